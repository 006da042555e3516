/*
 * Drives the social binding screen: it owns the four platform items, starts social logins, and
 * sends fetch, bind and unbind requests, keeping each switch in line with the server's answer. On
 * construction it either fetches the current bindings (request code 0) or restores the checked
 * switches from saved state. Turning a switch on runs bindSelected, which starts the platform
 * login. A successful AuthResult event then stores the token and sends the bind request (code 1).
 * Turning a switch off goes through the activity's dialog to the unbind request (code 2).
 * listenerEnabled lets changes made by code pass through onItemChecked without starting another
 * request.
 */
package belmevo.app.ui.user.usersocialbinding;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.auth.AuthResult;
import belmevo.app.auth.AuthInfo;
import belmevo.app.auth.LoginContext;
import belmevo.app.login.FacebookLogin;
import belmevo.app.login.GoogleLogin;
import belmevo.app.login.TencentLogin;
import belmevo.app.login.VkLogin;
import belmevo.app.backend.account.AccountRequests;
import belmevo.app.backend.account.PlatformInfo;
import belmevo.app.backend.account.UserInfo;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.fundamental.activity.DialogManager;
import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.resource2.CommonStrings;
import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.resource2.GlobalErrorCodeStrings;
import belmevo.app.resource2.UserErrorCode;
import belmevo.app.resource2.UserPSocialBind;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.dialog.text.TextDialogFragment;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserTextUtils;
import belmevo.app.ui.user.di.UserDependencies;
import belmevo.app.ui.user.usersignup.SignUpActivity;

public class UserSocialBindingViewModel extends ToolbarViewModel {
    /**
     * findItem returns items by fixed index, so the order in which the constructor adds them must
     * not change.
     */
    public final ObservableList<UserSocialBindingItem> items = new ObservableArrayList<>();
    private UserSocialBindingActivity activity;
    private LoginContext socialService;
    private AuthInfo loginInfo;
    /**
     * True when a new login may start. bindSelected clears it, and it is set again on a successful
     * AuthResult event or when the login class is not enabled.
     */
    private boolean requesting = true;
    /**
     * The platform of the switch last acted on, or -1 until then. Requests and reverts act on it,
     * and saveState writes nothing while it is -1.
     */
    public int platformType = -1;
    /**
     * When false, the next checked change is taken as set by code, and handling it only turns this
     * flag back on.
     */
    public boolean listenerEnabled = true;

    public UserSocialBindingViewModel(UserSocialBindingActivity activity, Bundle savedInstanceState) {
        this.activity = activity;
        socialService = UserDependencies.getInstance().getEventBus();
        title.set(UserPSocialBind.title.getValue());
        items.add(new UserSocialBindingItem(this, 2, UserSocialBindingItemEnum.Google));
        items.add(new UserSocialBindingItem(this, 0, UserSocialBindingItemEnum.FaceBook));
        items.add(new UserSocialBindingItem(this, 9, UserSocialBindingItemEnum.VK));
        items.add(new UserSocialBindingItem(this, 7, UserSocialBindingItemEnum.QQ));
        // Bindings are fetched unless the saved state holds a checked list. A recreated screen
        // re-applies the saved checked list instead, and those keys exist only if platformType
        // was set before saving.
        if (savedInstanceState != null && savedInstanceState.containsKey("checkedList")) {
            platformType = savedInstanceState.getInt("platformType", -1);
            listenerEnabled = savedInstanceState.getBoolean("calledCheckedListener");
            ArrayList<Integer> checkedList = savedInstanceState.getIntegerArrayList("checkedList");
            if (checkedList != null) {
                for (int platformType : checkedList) {
                    setChecked(true, platformType);
                }
            }
        } else {
            // Code 0 fetches the server's current bindings and checks their switches.
            selectCarrier(0);
        }
    }


    public void onItemChecked(boolean checked, int platformType) {
        // Example: setChecked(false, 9) clears the flag, the VK item calls back with false, and
        // this branch only sets the flag back to true, so no unbind dialog appears.
        if (!listenerEnabled) {
            listenerEnabled = true;
        } else {
            // Stored so that the request, the dialog result and any revert all act on this
            // platform.
            this.platformType = platformType;
            if (checked) {
                bindSelected();
            } else {
                //start解绑dialog
                activity.showUnbindDialog(platformType);
            }
        }

    }

    public void bind() {
        socialService.attach(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        socialService.onActivityResult(activity, requestCode, resultCode, data);
    }


    public void start() {
        if (!socialService.isRegistered(this)) {
            socialService.register(this);
        }
    }

    public void stop() {
        socialService.unregister(this);
    }

    public void onEventMainThread(AuthResult event) {
        // Events whose isSuccess is false change nothing here.
        if (event.isSuccess()) {
            requesting = true;
            // Code 0 carries the login info the bind request needs, which selectCarrier(1) then
            // sends. Every other code shows the same error toast and turns the switch back off.
            if (event.getCode() == 0) {
                loginInfo = event.getInfo();
                selectCarrier(1);
            } else if (event.getCode() == 1) {
                ToastUtil.showToast(activity, UserErrorCode.desc.lookupValue(String.valueOf(-10010502)));
                carrier.set(null);
                setChecked(false, platformType);
            } else {
                ToastUtil.showToast(activity, UserErrorCode.desc.lookupValue(String.valueOf(-10010502)));
                carrier.set(null);
                setChecked(false, platformType);
            }
        }
    }

    public void refreshAccount() {
        socialService.refreshAccount(activity);
    }

    public void bindSelected() {
        // Ignored while a login is already underway, so a second switch cannot start another
        // login.
        if (requesting) {
            requesting = false;
            UserSocialBindingItem e = findItem(platformType);
            Class loginClass;
            if (e != null) {
                // itemType decides which login class is started.
                switch (e.itemType) {
                    case QQ:
                        loginClass = TencentLogin.class;
                        break;
                    case FaceBook:
                        loginClass = FacebookLogin.class;
                        break;
                    case VK:
                        loginClass = VkLogin.class;
                        break;
                    case Google:
                        loginClass = GoogleLogin.class;
                        break;
                    default:
                        loginClass = GoogleLogin.class;
                }
                // If getLogger() does not report the class as enabled, a text dialog naming the
                // platform is shown instead, and requesting is reset so that another switch can
                // try.
                if (UserDependencies.getInstance().getLogger().isEnabled(loginClass)) {
                    socialService.login(activity, loginClass);
                } else {
                    String message = "{0} OAuth quick Login or Registration is temporarily unavailable. Please try another one, and we will fix the problem and update asap.";
                    message = message.replace("{0}", e.title.get());
                    DialogManager dialogManager = UserDependencies.getInstance().getClock();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", GlobalDialogStrings.titleInfo.getValue());
                    bundle.putString("message", message);
                    bundle.putBoolean("FINISH_ACTIVITY",false);
                    dialogManager.show(activity, TextDialogFragment.class, bundle, "text");
                    requesting=true;
                }
            }
        }
    }

    @Override
    public JsonRequest findCarrier(int code) {
        AccountRequests request = UserDependencies.getInstance().getNetworkClient();
        // The listeners answer for the platform this request was made for, even if another
        // switch is toggled meanwhile.
        final int platformType = this.platformType;
        // Code 0 fetches bindings, 1 binds with the stored social token, 2 unbinds. Any other code
        // returns null.
        if (code == 0) {
            //fetch social binding
            return request.fetchSocialBindings(new JsonRequest.ResponseCallback<List<PlatformInfo>>() {
                @Override
                public void onResponse(ResponseEnvelope<List<PlatformInfo>> response) {
                    // On success, each returned platform's switch is checked through setChecked,
                    // so no bind starts, and platform numbers that findItem does not know are
                    // skipped. A failed answer closes the screen after a toast.
                    if (response.getCode() == 0) {
                        //success
                        carrier.set(null);
                        List<PlatformInfo> platforms = response.getData();
                        for (PlatformInfo info : platforms) {
                            setChecked(true, info.getPlatformType());
                        }
                    } else {
                        //error
                        carrier.set(null);
                        ToastUtil.showToast(activity, CommonStrings.networkError.getValue());
                        activity.finish();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    //error
                    carrier.set(null);
                    ToastUtil.showToast(activity, CommonStrings.networkError.getValue());
                    activity.finish();
                }
            });
        } else if (code == 1) {
            //绑定
            if (loginInfo == null)
                return null;

            return request.loginWithSocialToken(loginInfo.provider, loginInfo.token, loginInfo.iconResId, loginInfo.extra, new JsonRequest.ResponseCallback<UserInfo>() {
                @Override
                public void onResponse(ResponseEnvelope<UserInfo> response) {
                    carrier.set(null);
                    if (response.getCode() == 0) {
                        // The last argument of logFeatureDuration is 1 on success and 0 on
                        // failure, here and in the other handlers.
                        UsageStats.logFeatureDuration("其它-我的账号", "绑定" + findItem(platformType).title.get(), 1);
                        ToastUtil.showToast(activity, GlobalErrorCodeStrings.desc.lookupValue("0"));
                    } else if (response.getCode() == -10010503) {
                        //需要注册,
                        // Show input activity
                        activity.startActivity(SignUpActivity.createIntent(activity, true));
                        setChecked(false, platformType);
                    } else {
                        UsageStats.logFeatureDuration("其它-我的账号", "绑定" + findItem(platformType).title.get(), 0);
                        ToastUtil.showToast(activity, UserTextUtils.getErrorMessage(response));
                        //失败 返回tab到原来的状态
                        setChecked(false, platformType);
                    }

                    // The account is refreshed after every answer from the server, whatever its
                    // code. The error listener below does not refresh it.
                    refreshAccount();

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    UsageStats.logFeatureDuration("其它-我的账号", "绑定" + findItem(platformType).title.get(), 0);
                    carrier.set(null);
                    ToastUtil.showToast(activity, CommonStrings.networkError.getValue());
                    //失败 返回tab到原来的状态
                    setChecked(false, platformType);
                }
            });

        } else if (code == 2) {
            // The switch already shows as off, so a failed answer or a network error turns it back
            // on.
            return request.unbindSocial(platformType, new JsonRequest.ObjectResponseListener() {
                @Override
                public void onResponse(ResponseEnvelope<Object> response) {
                    if (response.getCode() != 0) {
                        UsageStats.logFeatureDuration("其它-我的账号", "解绑" + findItem(platformType).title.get(), 0);
                        carrier.set(null);
                        ToastUtil.showToast(activity, UserTextUtils.getErrorMessage(response));
                        setChecked(true, platformType);
                        return;
                    }
                    UsageStats.logFeatureDuration("其它-我的账号", "解绑" + findItem(platformType).title.get(), 1);
                    carrier.set(null);
                    ToastUtil.showToast(activity, GlobalErrorCodeStrings.desc.lookupValue("0"));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    UsageStats.logFeatureDuration("其它-我的账号", "解绑" + findItem(platformType).title.get(), 0);
                    ToastUtil.showToast(activity, CommonStrings.networkError.getValue());
                    setChecked(true, platformType);
                }
            });
        }
        return null;
    }


    /**
     * The listener is disabled before the value is set, so the callback that follows is not read
     * as a user toggle. An unknown platformType changes no item and leaves the listener as it is.
     */
    public void setChecked(boolean flag, int platformType) {
        UserSocialBindingItem item = findItem(platformType);
        if (item != null) {
            //不接受监听
            listenerEnabled = false;
            item.checked.set(flag);
        }
    }

    @Nullable
    public UserSocialBindingItem findItem(int platformType) {
        // Maps each platform number to the index the constructor added it at: 2 to 0, 0 to 1, 9 to
        // 2 and 7 to 3. Any other number gives null.
        if (platformType == 2) {
            return items.get(0);
        } else if (platformType == 0) {
            return items.get(1);
        } else if (platformType == 9) {
            return items.get(2);
        } else if (platformType == 7) {
            return items.get(3);
        }
        return null;
    }

    public void saveState(Bundle outState) {
        // Nothing is saved until platformType has been set. Example: with Google and VK checked,
        // checkedList holds [2, 9].
        if (this.platformType != -1) {
            outState.putInt("platformType", platformType);
            outState.putBoolean("calledCheckedListener", listenerEnabled);
            ArrayList<Integer> checked = new ArrayList<>();
            for (UserSocialBindingItem e : items) {
                if (e.checked.get()) {
                    checked.add(e.platformType);
                }
            }
            outState.putIntegerArrayList("checkedList", checked);
        }
    }


    /**
     * Set for each item in the constructor and read by bindSelected to choose the login class.
     */
    public enum UserSocialBindingItemEnum {Google, FaceBook, VK, QQ}


}
