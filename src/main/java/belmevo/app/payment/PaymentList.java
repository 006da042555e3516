/*
 * Gson model of a provider id together with a list of payment entries, each holding a payment
 * number, a free-form extra value and a local tag.
 */
package belmevo.app.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentList {
    @SerializedName("Payments")
    private List< PaymentDetail> payments;

    /**
     * Set only by the constructor; the payments list can be replaced afterwards through
     * setPayments.
     */
    @SerializedName("ProviderId")
    private int providerId;

    public void setPayments(List<PaymentDetail> payments) {
        this.payments = payments;
    }

    public List<PaymentDetail> getPayments() {
        return payments;
    }

    public PaymentList(int providerId) {
        this.providerId = providerId;
    }

    public int getProviderId() {
        return providerId;
    }

    public static class PaymentDetail{

        @SerializedName("PaymentNo")
        private String paymentNo;

        @SerializedName("Extra")
        private Object extra;

        /**
         * transient, so Gson leaves it out of JSON; it exists only on the device and is null in
         * any instance Gson builds.
         */
        private transient String localTag;

        public PaymentDetail(String paymentNo,Object extra,String localTag){
            this.paymentNo = paymentNo;
            this. extra = extra;
            this.localTag = localTag;
        }

        public String getPaymentNo(){
            return paymentNo;
        }

        public Object getExtra(){
            return extra;
        }

        public String getLocalTag(){
            return localTag;
        }
    }
}
