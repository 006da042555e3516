/*
 * Coordinates sign-in state: it drives a DeviceUpdater and a UserInfoStore and watches every
 * finished network request. Construction adds the listeners, restores the cached user, forces a
 * device update and fetches the user if one is signed in. Any JsonRequest whose envelope carries a
 * UserInfo updates the store, and the change is handled as a new login when the role or email
 * differs. A -6 code while signed in forces a logout. Login and logout each cancel pending
 * requests, post a UserStateChangedEvent and force a fresh device update.
 */
package belmevo.app.backend.account;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import de.greenrobot.event.EventBus;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;
import belmevo.app.fundamental.NetworkCommunication.NetworkReceiver;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.environment.AppEnvironment;

public class UserManager implements RequestQueue.RequestFinishedListener {

    public static final String TAG = UserManager.class.getName();
    JsonRequest currentRequest;
    RequestHeaders configuration;
    private AccountRequests userApi;
    private EventBus eventBus;
    private DeviceUpdater deviceUpdater;
    private UserInfoStore userInfoStore;
    private NetworkCommunicator networkCommunication;

    public UserManager(AccountRequests userApi,
                       RequestHeaders configuration,
                       DeviceUpdater autoDevice,
                       UserInfoStore userInfoStore,
                       NetworkCommunicator networkCommunication) {
        this(userApi, configuration, autoDevice, userInfoStore, networkCommunication, null);
    }

    public UserManager(AccountRequests userApi,
                       RequestHeaders configuration,
                       DeviceUpdater deviceUpdater,
                       UserInfoStore userInfoStore,
                       NetworkCommunicator networkCommunication,
                       EventBus eventBus) {
        this.userApi = userApi;
        // A null bus falls back to a private EventBus, so a UserStateChangedEvent reaches only
        // objects added through register().
        this.eventBus = eventBus == null ? new EventBus() : eventBus;
        this.configuration = configuration;
        this.deviceUpdater = deviceUpdater;
        this.userInfoStore = userInfoStore;
        this.networkCommunication = networkCommunication;

        init();
    }

    /**
     * The cache is loaded before isLoggedIn is checked, so a restored user with role 4 triggers an
     * immediate fetch. The finished-request listener is added first, so onRequestFinished sees
     * that fetch's response.
     */
    private void init() {
        networkCommunication.addRequestFinishedListener(this);
        userInfoStore.load();
        NetworkReceiver.getInstance().register(this);

        deviceUpdater.forceUpdateDevice();

        if (isLoggedIn()) userInfoStore.fetchUserInfo();
    }

    private void onLoginSuccess(UserInfo newUser) {
        Logger2.debug(TAG, "登录成功");
        cancelRequests();

        // -1 stands for no previous user; the old role is read before updateUser replaces the
        // model.
        int lastPlatform = -1;
        if (getCurrentUser() != null) lastPlatform = getCurrentUser().getRole();

        int newPlatform = newUser.getRole();

        // Passing true sets the store's loading flag, which blocks later fetchUserInfo calls until
        // clear() runs.
        userInfoStore.updateUser(newUser, true);
        postUserStateChanged(lastPlatform, newPlatform, true, 1);

        deviceUpdater.forceUpdateDevice();
    }

    private boolean isUserChanged(UserInfo userModel) {
        UserInfo current = getCurrentUser();
        int lastPlatform = current != null ? current.getRole() : -1;
        int newPlatform = userModel != null ? userModel.getRole() : -1;
        // The placeholders differ so that a null-versus-null comparison counts as a change: with
        // no current user and a null argument, both roles are -1, but "last" differs from "new",
        // so the result is true.
        String lastUser = current != null ? current.getEmail() : "last";
        String newUser = userModel != null ? userModel.getEmail() : "new";

        // Example: current role 4 with email A and incoming role 4 with email A gives false; a
        // different email or a different role gives true.
        boolean changed = newPlatform != lastPlatform || !TextUtils.equals(lastUser, newUser);
        return changed;
    }

    public void logout() {
        logout(false);
    }

    /**
     * Whether the device is on a mobile (cellular) network now.
     */
    public boolean isUseMobile() {
        ConnectivityManager manager = (ConnectivityManager) AppEnvironment.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public void forceUpdateDevice() {
        deviceUpdater.forceUpdateDevice();
    }

    private void logout(boolean loginOutside) {
        Logger2.debug(TAG, "登出调用");
        cancelRequests();

        int lastPlatform = -1;
        if (getCurrentUser() != null) lastPlatform = getCurrentUser().getRole();
        int newPlatform = -1;

        // Computed before clear() empties the store, because afterwards the current user would
        // also be null.
        boolean userChange = isUserChanged(null);
        userInfoStore.clear();
        // Without the uid header, fetchUserInfo sends nothing and onRequestFinished ignores later
        // UserInfo payloads.
        configuration.removeHeader("uid");
        // State 2 marks a logout forced by the server's -6 code, and state 1 marks one requested
        // through logout().
        postUserStateChanged(lastPlatform, newPlatform, userChange, loginOutside ? 2 : 1);
        deviceUpdater.forceUpdateDevice();
    }

    private void cancelRequests() {
        if (currentRequest != null) {
            currentRequest.cancel();
            currentRequest = null;
        }
        userInfoStore.cancelRequest();
        deviceUpdater.cancelUpdate();
    }

    @Override
    public void onRequestFinished(@NonNull Request request) {
        // Called for every finished request on the shared queue; only a JsonRequest carries a
        // parsed envelope.
        if (!(request instanceof JsonRequest)) return;

        ResponseEnvelope response = ((JsonRequest) request).getResponseEnvelope();
        if (response == null) return;

        if (response.getCode() == -6 && isLoggedIn()) {
            Logger2.debug(TAG, "服务器返回-6");
            // This logout removes the uid header, so the UserInfo branch below is skipped for the
            // same response.
            logout(true);
        }

        Object data = response.getData();
        if (data != null && data instanceof UserInfo && !TextUtils.isEmpty(configuration.getHeader("uid"))) {
            UserInfo userModel = (UserInfo) data;
            // A changed identity takes the full login path, which cancels requests and posts an
            // event; an unchanged one only refreshes the stored model.
            if (isUserChanged(userModel)) onLoginSuccess(userModel);
            else userInfoStore.updateUser(userModel, true);
        }
    }

    private void postUserStateChanged(int lastPlatform, int newPlatform, boolean userChange, int state) {
        UserStateChangedEvent userStateChangedEvent = new UserStateChangedEvent(lastPlatform, newPlatform, userChange, state);
        Logger2.debug(TAG, "发送用户状态变更通知 %s", userStateChangedEvent);
        eventBus.post(userStateChangedEvent);
    }

    public void register(Object o) {
        if (!eventBus.isRegistered(o)) eventBus.register(o);
    }

    public boolean isLoggedIn() {
        UserInfo user = getCurrentUser();
        // 角色 4 为已登录用户
        return user != null && user.getRole() == 4;
    }

    public UserInfo getCurrentUser() {
        return userInfoStore.getUser();
    }

    public void updateUser(UserInfo model) {
        // Passing false leaves the store's loading flag untouched, unlike the login path.
        userInfoStore.updateUser(model, false);
    }

    public void onEventMainThread(String message) {
        // Other messages are ignored. On a network change the device update is retried only if
        // none has succeeded yet, and the user fetch applies its own uid, loading and in-flight
        // checks.
        if (message.equals("NETWORK_CHANGE_EVENT")) {
            deviceUpdater.updateDeviceIfNeeded();
            userInfoStore.fetchUserInfo();
        }
    }

}
