/*
 * Gson model of a response that wraps a single payment object holding its payment number.
 */
package belmevo.app.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentResult {
    @SerializedName("Payment")
    private Payment payment;

    /**
     * Throws NullPointerException when the response had no "Payment" object.
     */
    public String getPaymentNo(){
        return payment.getPaymentNo();
    }

    public class Payment{
        @SerializedName("PaymentNo")
        private String paymentNo;

        public String getPaymentNo() {
            return paymentNo;
        }
    }

}
