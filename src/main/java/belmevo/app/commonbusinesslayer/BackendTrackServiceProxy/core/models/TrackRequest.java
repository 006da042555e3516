/*
 * Builds the signed body of a backend tracking request. The constructor stores a guid and a list
 * of items, then at once derives a token by signing a string made from the guid and each item's
 * number and carrier fields. toJson serializes token, guid and data through Gson under their
 * SerializedName keys. The token is computed only once, so later changes to the list are not
 * reflected in it.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.RequestSigner;
import belmevo.app.commonbusinesslayer.OperationType;
import belmevo.app.fundamental.analytics.StatsReporter;

public class TrackRequest extends Object {
    @SerializedName("token")
    private String token;
    @SerializedName("guid")
    private String guid;
    @SerializedName("data")
    private List<TrackRequestItem> data;

    public TrackRequest(String guid, List<TrackRequestItem> data) {
        this.guid = guid;
        this.data = data;
        // Must run after guid and data are assigned; data must be non-null because buildSignSource
        // iterates over it.
        generateToken();
    }

    public String toJson() {
        final Gson gson = new Gson();

        String json = gson.toJson(this, TrackRequest.class);

        return json;
    }

    private void generateToken() {
        String signSource = buildSignSource();
        token = RequestSigner.sign(signSource);
    }

    /**
     * Each list gets one entry per item, so positions stay aligned across the lists; an empty
     * number is reported and kept as an empty entry. The three joined lists are concatenated with
     * no separator between them. For example, guid "g" with items ("A1","100") and ("B2",null)
     * gives numbers "A1,B2" and first carriers "100,0", so the result starts "gA1,B2100,0".
     */
    private String buildSignSource() {
        List<String> numberList = new ArrayList<>();
        List<String> firstCarrierList = new ArrayList<>();
        List<String> secondCarrierList = new ArrayList<>();

        for(TrackRequestItem item : data) {
            // 统计待签名的单号
            String number = item.getNumber();
            if (TextUtils.isEmpty(number)) {
                StatsReporter.reportError(OperationType.BACKEND_TRACK, 3, "单号为空");
                number = "";
            }
            numberList.add(number);

            // 统计一承运商
            String firstCarrier = item.getFirstCarrier();
            if (TextUtils.isEmpty(firstCarrier)) {
                firstCarrier = "0";
            }
            firstCarrierList.add(firstCarrier);
            // 统计二承运商
            String secondCarrier = item.getSecondCarrier();
            if (!TextUtils.isEmpty(secondCarrier)) {
                secondCarrier = "0";
            }
            secondCarrierList.add(secondCarrier);
        }

        String numberStr = TextUtils.join(",", numberList.toArray());
        String firstCarrierStr = TextUtils.join(",", firstCarrierList.toArray());
        String secondCarrierStr = TextUtils.join(",", secondCarrierList.toArray());

        return guid + numberStr + firstCarrierStr + secondCarrierStr;
    }
}
