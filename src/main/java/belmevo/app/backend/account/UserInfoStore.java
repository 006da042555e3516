/*
 * Keeps the current UserInfo in memory and mirrors it to AppPreferences as JSON, posting a
 * UserInfoUpdatedEvent on every change. load restores the cached user, updateUser replaces it, and
 * clear wipes both copies. fetchUserInfo only sends the account-info request; its success callback
 * stores nothing, and the returned user reaches this store when UserManager.onRequestFinished
 * calls updateUser. After each change the analytics user id is set from the model's gid, or to
 * null when there is no model.
 */
package belmevo.app.backend.account;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.fundamental.analytics.Logger2;

/**
 * 用户信息存储数据
 *
 */
public class UserInfoStore {
    public static final String TAG = UserInfoStore.class.getName();
    private UserHttpClient httpClient;
    private AccountRequests userApi;
    private AppPreferences userCache;
    private RequestHeaders configuration;
    private UserInfo userModel;
    private JsonRequest request;
    /**
     * Becomes true only through updateUser(model, true) and false only through clear(); while it
     * is true, fetchUserInfo sends nothing.
     */
    private boolean loading = false;
    private EventBus eventBus;

    UserInfoStore(UserHttpClient httpClient, AccountRequests userApi, RequestHeaders configuration, AppPreferences userCache, EventBus eventBus) {
        this.httpClient = httpClient;
        this.userApi = userApi;
        this.configuration = configuration;
        this.userCache = userCache;
        // Unlike DeviceUpdater, a null bus here falls back to the process-wide default EventBus.
        this.eventBus = eventBus == null ? EventBus.getDefault() : eventBus;
    }

    UserInfoStore(UserHttpClient httpClient, AccountRequests userApi, RequestHeaders configuration, AppPreferences userCache) {
        this(httpClient, userApi, configuration, userCache, null);
    }

    /**
     * UserManager.init calls this before it issues any fetch. A parse failure is logged and leaves
     * userModel unchanged, which is null on a fresh store.
     */
    void load() {
        String lastUserModel = this.userCache.getUserModel();
        if (!TextUtils.isEmpty(lastUserModel))
            try {
                this.userModel = new Gson().fromJson(userCache.getUserModel(), UserInfo.class);
            } catch (Exception | IncompatibleClassChangeError e) {
                Logger2.error(TAG, "解析异常 错误类型:%s 输入文本:%s", e, lastUserModel);
            }

        logUserInfo();
    }

    boolean fetchUserInfo() {
        if (loading) return false;
        if (request != null && !request.isCanceled()) return false;
        // A missing or empty uid header means no request is sent and the method returns false.
        if (TextUtils.isEmpty(configuration.getHeader("uid"))) return false;

        request = userApi.fetchAccountInfo(new JsonRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                onResponseEnvelope((ResponseEnvelope<UserInfo>) response);
            }

            public void onResponseEnvelope(ResponseEnvelope<UserInfo> response) {
                // This only frees the slot for the next fetch; UserManager.onRequestFinished
                // handles the returned data.
                request = null;
            }

        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        request = null;
                        Logger2.debug(TAG, "获得用户信息失败 %s", volleyError);
                    }
                });
        httpClient.send(request);

        return true;
    }

    /**
     * model must not be null, since toJson and getEmail are called on it. Passing false leaves
     * the loading flag unchanged.
     */
    void updateUser(UserInfo model, boolean loading) {
        Logger2.debug(TAG, "用户模型更新 %s", model);
        // The cache and the field are written before the event is posted, so subscribers that call
        // getUser see the new model.
        userCache.setUserModel(model.toJson());
        this.userModel = model;
        eventBus.post(new UserEvents.UserInfoUpdatedEvent());
        if (loading) this.loading = true;
        logUserInfo();

        userCache.setLastUserEmail(model.getEmail());
    }

    private void logUserInfo() {
        if (userModel != null) {
            Logger2.setUserId(userModel.getGid());
        } else {
            Logger2.setUserId(null);
        }
    }

    UserInfo getUser() {
        return this.userModel;
    }

    public void cancelRequest() {
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    public void clear() {
        this.userModel = null;
        this.userCache.setUserModel(null);
        eventBus.post(new UserEvents.UserInfoUpdatedEvent());
        // Resetting the flag lets fetchUserInfo send again once a user is stored with loading left
        // false.
        this.loading = false;
        logUserInfo();
    }

    public void register(Object subscriber) {
        eventBus.register(subscriber);
    }
}
