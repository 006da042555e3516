/*
 * Builds the account-information rows and handles their actions. The constructor reads the current
 * user once and adds four rows in a fixed order: nickname, country, password and social. That
 * makes index 0 the nickname row, which the nickname response updates by position. openItem sends
 * a row's kind either to the nickname dialog or to another activity. findCarrier sends a nickname
 * change using newNickname, which the activity sets just before. On success the new nickname is
 * written to the stored user, to nickname and to the first row. Success and both failure paths
 * each log a usage stat.
 */
package belmevo.app.ui.user.userinformation;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import belmevo.app.backend.account.UserInfo;
import belmevo.app.backend.account.UserManager;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.fundamental.activity.DialogManager;
import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.resource.ResourceHelper;
import belmevo.app.resource2.CommonStrings;
import belmevo.app.resource2.GlobalErrorCodeStrings;
import belmevo.app.resource2.GlobalNavigationStrings;
import belmevo.app.resource2.GlobalWDCountry;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.UserPBaseInfo;
import belmevo.app.resource2.UserPSecurity;
import belmevo.app.resource2.UserPSocialBind;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.UserTextUtils;
import belmevo.app.ui.user.di.UserDependencies;
import belmevo.app.ui.user.userchangepassword.UserChangePasswordActivity;
import belmevo.app.ui.user.usercountry.UserCountryActivity;
import belmevo.app.ui.user.usernickname.UserNickNameChangeFragment;
import belmevo.app.ui.user.usersocialbinding.UserSocialBindingActivity;

public class UserInformationViewModel extends ToolbarViewModel
{

    //--------------------------------------------------------------------------------------------
    // 数据
    //--------------------------------------------------------------------------------------------

    //列表
    public final ObservableList<UserInformationItem> items = new ObservableArrayList<>();

    //昵称
    public final ObservableField<String> nickname = new ObservableField<>("");

    /**
     * Kept as a field so the activity can update this row when a country comes back from the
     * picker.
     */
    public UserInformationItem countryItem;

    /**
     * Set by the activity from the nickname dialog before the change request is sent.
     */
    public String newNickname;


    //---------------------------------------------------------------------------------------------
    // 依赖
    //---------------------------------------------------------------------------------------------
    private UserInformationActivity activity;
    private final UserManager userStore;
    private final DialogManager navigator;


    //--------------------------------------------------------------------------------------------
    //   逻辑
    //--------------------------------------------------------------------------------------------

    public UserInformationViewModel(UserInformationActivity activity)
    {
        this.activity = activity;
        title.set(GlobalNavigationStrings.userUser.getValue());
        // Both dependencies come from the shared UserDependencies instance. userStore supplies and
        // saves the current user, and navigator shows and dismisses the nickname dialog by its
        // tag.
        userStore = UserDependencies.getInstance().getRequestSender();
        navigator = UserDependencies.getInstance().getClock();


        // The user is read once here. After that, these rows change only through the nickname
        // response and the country result.
        UserInfo currentUser = userStore.getCurrentUser();
        // 昵称
        nickname.set(TextUtils.isEmpty(currentUser.getNickname()) ? UserPBaseInfo.setNickname
                .getValue() : currentUser.getNickname());
        // An empty nickname shows the setNickname prompt instead, so an empty string puts that
        // prompt text in both nickname and the row.
        UserInformationItem nicknameItem = new UserInformationItem(this,
                UserInformationItemEnum.nickname);
        nicknameItem.label.set(UserPBaseInfo.labNickname.getValue());
        nicknameItem.value.set(nickname.get());
        items.add(nicknameItem);

        //国家地区
        boolean allCountry = UserDependencies.getInstance().getConfigStore()
                .getTable(GlobalWDCountry.class).getKeys()
                .contains(ResourceHelper.toCountryCode(currentUser.getCountry()));
        // allCountry is true only when the user's country code is a key of the GlobalWDCountry
        // table. Any other code shows the setCountry prompt, so lookupValue is called only with a
        // known key.
        countryItem = new UserInformationItem(this,
                UserInformationItemEnum.country);
        countryItem.label.set(UserPBaseInfo.labCountry.getValue());
        String country = !allCountry ? UserPBaseInfo.setCountry.getValue()
                : GlobalWDCountry.name.lookupValue(ResourceHelper.toCountryCode(currentUser.getCountry()));
        countryItem.value.set(country);
        items.add(countryItem);

        //修改密码
        UserInformationItem passwordItem = new UserInformationItem(this,
                UserInformationItemEnum.password);
        passwordItem.label.set(UserPSecurity.title.getValue());
        passwordItem.value.set(GlobalWord.otherPassword.getValue());
        items.add(passwordItem);

        //社交登录
        UserInformationItem socialItem = new UserInformationItem(this, UserInformationItemEnum.social);
        socialItem.label.set(UserPSocialBind.title.getValue());
        socialItem.value.set(UserPSocialBind.description.getValue());
        items.add(socialItem);

    }


    @Override public JsonRequest findCarrier(int buttonID)
    {
        // Sends newNickname together with the user's country, both read when the request is built.
        JsonRequest nickNameChangeRequest = UserDependencies.getInstance().getNetworkClient()
                .changeNickname(newNickname, userStore.getCurrentUser().getCountry(),
                        new JsonRequest.ObjectResponseListener()
                        {
                            @Override public void onResponse(ResponseEnvelope<Object> response)
                            {
                                handleResponse((ResponseEnvelope) response);
                            }

                            public void handleResponse(ResponseEnvelope<Object> e)
                            {
                                // Cleared first on each parsed response. The network error
                                // listener clears it as well.
                                carrier.set(null);
                                if (e.getCode() == 0)
                                {
                                    // Logs 1 for success. The server-error path and the
                                    // network-error path each log 0 under the same labels.
                                    UsageStats.logFeatureDuration("其它-我的账号",
                                            "修改昵称", 1l);
                                    // The stored user is updated first, then the change is copied
                                    // to nickname and to row 0.
                                    UserInfo currentUser = userStore.getCurrentUser();
                                    currentUser.setNickname(newNickname);
                                    userStore.updateUser(currentUser);
                                    nickname.set(newNickname);
                                    // Reaches the nickname row by position 0, which depends on the
                                    // constructor's add order. An empty new nickname shows the
                                    // prompt text, as in the constructor.
                                    items.get(0).value.set(TextUtils.isEmpty(newNickname) ? UserPBaseInfo.setNickname.getValue() : newNickname);
                                    // The success toast uses the description stored under code
                                    // "0".
                                    ToastUtil.showToast(activity,
                                            GlobalErrorCodeStrings.desc.lookupValue("0"));
                                }
                                else
                                {
                                    UsageStats.logFeatureDuration("其它-我的账号",
                                            "修改昵称", 0l);
                                    ToastUtil.showToast(activity,
                                            UserTextUtils.getErrorMessage(e));
                                }
                                // Dismisses the dialog by the same tag openItem used to show it.
                                // This runs after both success and a server-reported error. The
                                // network error listener does not dismiss it.
                                navigator.dismiss(activity, "NICKNAMECHANGE");
                            }
                        }, new Response.ErrorListener()
                        {
                            @Override public void onErrorResponse(VolleyError error)
                            {
                                UsageStats.logFeatureDuration("其它-我的账号",
                                        "修改昵称", 0l);
                                carrier.set(null);
                                ToastUtil.showToast(activity,
                                        CommonStrings.networkError.getValue());
                            }
                        }
                );
        return nickNameChangeRequest;
    }



    /**
     * One kind per row the constructor adds; openItem switches on it.
     */
    public enum UserInformationItemEnum
    {
        nickname,  //昵称
        country,  //国家地区
        password, //修改密码
        social,//社交登录
    }

    /**
     * The nickname case returns early after showing the dialog. Every other case ends at the
     * shared slide transition at the bottom.
     */
    public void openItem(UserInformationItemEnum itemType)
    {
        switch (itemType)
        {
            case nickname:
                UserInfo currentUser = userStore.getCurrentUser();
                Bundle bundle = new Bundle();
                // The current nickname goes in as OLD_ALIAS, or an empty string when it is null or
                // empty, so the dialog never receives null.
                bundle.putString("OLD_ALIAS", TextUtils.isEmpty(currentUser.getNickname()) ? "" : currentUser.getNickname());
                navigator.show(activity,
                        UserNickNameChangeFragment.class, bundle, "NICKNAMECHANGE");
                // A dialog opens here, so no activity transition
                return;
            case country:
                Intent intent = new Intent(activity, UserCountryActivity.class);
                // 10002 is the request code the activity's onActivityResult matches to update the
                // country row.
                activity.startActivityForResult(intent, 10002);
                break;
            case password:
                Intent intent2 = new Intent(activity, UserChangePasswordActivity.class);
                // Started without asking for a result, so this screen refreshes nothing when the
                // password screen closes.
                activity.startActivity(intent2);
                break;
            case social:
                Intent intent3 = new Intent(activity, UserSocialBindingActivity.class);
                // The social case runs on into the empty default and reaches the same transition
                // as the country and password cases.
                activity.startActivity(intent3);
            default:
        }
        // Applied right after the start call, so the opened screen slides in from the right.
        activity.overridePendingTransition(UserResources.anim.slide_in_right,
                UserResources.anim.slide_out_left);

    }
}
