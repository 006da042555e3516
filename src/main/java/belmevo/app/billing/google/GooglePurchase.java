/*
 * Holds a Google purchase's original JSON and its signature as a pair fixed in the constructor.
 */
package belmevo.app.billing.google;

import com.google.gson.annotations.SerializedName;

/**
 * 谷歌支付返回的购买信息(INAPP_PURCHASE_DATA 原始 json 及其签名), 随 PaymentList 提交给服务端验证
 */
public class GooglePurchase {
    @SerializedName("OriginalJson")
    private final String originalJson;

    /**
     * Gson reads the field directly, so the signature is still written under the key "Signature"
     * though it has no getter.
     */
    @SerializedName("Signature")
    private final String signature;

    public GooglePurchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
