/*
 * Value object that Gson serialises with capitalised JSON keys; its provider id, type, currency,
 * SKU and custom data are set only through the constructor, and it has no getters.
 */
package belmevo.app.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentInfo {
    @SerializedName("ProviderId")
    private int providerId;

    @SerializedName("Type")
    private int type;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Sku")
    private String sku;

    @SerializedName("CustomData")
    private String customData;


    public PaymentInfo(int providerId,int type,String currency,String sku,String customData){
        this.providerId = providerId;
        this.type = type;
        this.currency = currency;
        this. sku = sku;
        this. customData = customData;
    }
}
