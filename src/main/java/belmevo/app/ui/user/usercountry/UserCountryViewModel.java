/*
 * Builds the country list for the picker and saves the chosen country to the current user.
 * loadCountries fills items with one row per country key and records where each first-letter
 * section starts, and the activity reads these before it creates its adapter. A choice from the
 * search screen arrives through handleResult, which passes the id through selectCountry to the
 * base class. findCarrier builds the network request that sends the user's nickname together with
 * that id. On success it updates the stored user, returns the country name to the caller and
 * closes the activity.
 */
package belmevo.app.ui.user.usercountry;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.backend.account.UserInfo;
import belmevo.app.backend.account.UserManager;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.resource.ResourceHelper;
import belmevo.app.resource2.CommonStrings;
import belmevo.app.resource2.GlobalErrorCodeStrings;
import belmevo.app.resource2.GlobalWDCountry;
import belmevo.app.resource2.UserPBaseInfo;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserTextUtils;
import belmevo.app.ui.user.di.UserDependencies;

/**
 * View model for the country list; saves the chosen country to the current user
 */
public class UserCountryViewModel extends ToolbarViewModel {

    /**
     * Section starts and their letters are rebuilt by loadCountries, and the two arrays always
     * have the same length.
     */
    public int[] sectionPositions;
    public Character[] sectionLetters;
    public ObservableList<Object> items = new ObservableArrayList<>();
    private final UserManager userModel;
    private UserCountryActivity activity;

    /**
     * Id of the country being chosen; it starts as the current user's country and is replaced by
     * selectCountry.
     */
    private int countryId;

    public UserCountryViewModel(UserCountryActivity activity) {
        title.set(UserPBaseInfo.labCountry.getValue());

        userModel = UserDependencies.getInstance().getRequestSender();

        this.activity = activity;
        this.countryId = userModel.getCurrentUser().getCountry();
    }


    @Override
    public JsonRequest findCarrier(int carrierId) {
        // The request sends the current nickname unchanged, together with countryId, which is the
        // value being changed.
        JsonRequest request = UserDependencies.getInstance().getNetworkClient().changeNickname(userModel.getCurrentUser().getNickname(), countryId, new JsonRequest.ObjectResponseListener() {
            @Override
            public void onResponse(ResponseEnvelope<Object> response) {
                handleResponse((ResponseEnvelope<Object>) response);
            }

            public void handleResponse(ResponseEnvelope<Object> envelope) {


                // The carrier field is cleared on every outcome: success, server error and network
                // error alike.
                carrier.set(null);
                // Code 0 means success; any other code shows the error message taken from the
                // envelope.
                if (0 == envelope.getCode()) {
                    // The last argument logs 1 for success and 0 for failure.
                    UsageStats.logFeatureDuration("\u5176\u5b83-\u6211\u7684\u8d26\u53f7", "\u4fee\u6539\u56fd\u5bb6", 1L);
                    UserInfo u = userModel.getCurrentUser();
                    u.setCountry(countryId);
                    userModel.updateUser(u);

                    // The activity's own launch intent is reused as the result data, now carrying
                    // the chosen country's display name.
                    final Intent data = activity.getIntent();
                    data.putExtra("CountryName", GlobalWDCountry.name.lookupValue(ResourceHelper.toCountryCode(countryId)));

                    // -1 is Activity.RESULT_OK, so the caller sees a successful choice.
                    activity.setResult(-1, data);
                    activity.finish();
                    ToastUtil.showToast(activity, GlobalErrorCodeStrings.desc.lookupValue("0"));
                } else {
                    UsageStats.logFeatureDuration("\u5176\u5b83-\u6211\u7684\u8d26\u53f7", "\u4fee\u6539\u56fd\u5bb6", 0L);

                    ToastUtil.showToast(activity, UserTextUtils.getErrorMessage(envelope));
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                UsageStats.logFeatureDuration("\u5176\u5b83-\u6211\u7684\u8d26\u53f7", "\u4fee\u6539\u56fd\u5bb6", 0L);
                carrier.set(null);
                ToastUtil.showToast(activity, CommonStrings.networkError.getValue());

            }
        });
        return request;
    }

    public void loadCountries() {
        items.clear();

        List<Integer> sectionPos = new ArrayList<>();
        List<String> sectionLet = new ArrayList<>();
        String currLetter = "";
        int pos = 0;

        // Rows follow the order of the table keys, and a new section starts whenever a key's first
        // letter differs from the previous key's. Keys must therefore already be grouped by
        // letter, or the same letter appears as several sections.
        List<String> allCodes = UserDependencies.getInstance().getConfigStore().getTable(GlobalWDCountry.class).getKeys();
        String strCode = ResourceHelper.toCountryCode(countryId);

        for (String code : allCodes) {
            String firstCode = GlobalWDCountry.firstCode.lookupValue(code);

            if (!TextUtils.equals(currLetter, firstCode)) {
                currLetter = firstCode;

                // calculate section positions
                sectionPos.add(pos);
                sectionLet.add(currLetter);

                // pos counts one slot per section start plus one per row. For first letters A, A,
                // B the starts are 0 and 3, while items receives three rows.
                pos += 1;
            }

            // insert a new row item
            CountryRowItem ri = new CountryRowItem(UserCountryViewModel.this, Integer.parseInt(code), TextUtils.equals(code, strCode));
            // The name holds the section letter, which CountryAdapter uses for header ids and
            // header text.
            ri.setName(currLetter);
            items.add(ri);

            pos += 1;
        }

        // copy to integer array
        this.sectionPositions = new int[sectionPos.size()];
        for (int i = 0; i < sectionPos.size(); ++i) {
            this.sectionPositions[i] = sectionPos.get(i);
        }

        // copy to character array
        this.sectionLetters = new Character[sectionLet.size()];
        for (int i = 0; i < sectionLet.size(); ++i) {
            // Only the first character of each letter string is kept.
            this.sectionLetters[i] = sectionLet.get(i).charAt(0);
        }
    }

    public void selectCountry(int countryId) {
        this.countryId = countryId;
        // countryId is set first so that any request findCarrier builds afterwards carries the new
        // id.
        selectCarrier(0);
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 19654 matches the request code the activity uses to open the search screen.
            case 19654: {
                // -1 is Activity.RESULT_OK; any other result, such as a cancelled search, leaves
                // the country unchanged.
                if (resultCode == -1) {
                    // If the result has no countryId extra, the current id is used again.
                    int rawId = data.getIntExtra("countryId", countryId);
                    selectCountry(rawId);
                }
            }
        }
    }

}
