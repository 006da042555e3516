/*
 * Gson model of a payment query response, holding a list of payments that each carry a payment
 * number and an integer code.
 */
package belmevo.app.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentQueryResult {
    @SerializedName("Payments")
    private List<PaymentStatus> payments;

    /**
     * Null when the response JSON has no "Payments" key, because Gson leaves the field unset.
     */
    public List<PaymentStatus> getPayments() {
        return payments;
    }

    public class PaymentStatus{
        @SerializedName("PaymentNo")
        private String paymentNo;

        @SerializedName("Code")
        private int code;

        public int getCode() {
            return code;
        }

        public String getPaymentNo() {
            return paymentNo;
        }
    }


}
