/*
 * Sends the device-info request to the account server and remembers whether one has succeeded.
 * Every entry point goes through updateDevice, which sends only when the request field holds no
 * uncanceled request. The success handler, the error listener and cancelUpdate each clear that
 * field, so a later call can send again. A response with code 0 sets deviceUpdated and posts a
 * DeviceUpdatedEvent; any other code, or a network error, is only logged.
 */
package belmevo.app.backend.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import de.greenrobot.event.EventBus;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.fundamental.analytics.Logger2;

public class DeviceUpdater {

    public static final String TAG = DeviceUpdater.class.getName();

    /**
     * 设备已经更新
     */
    boolean deviceUpdated = false;
    private AccountRequests userApi;
    private UserHttpClient httpClient;
    private RequestHeaders configuration;
    private EventBus eventBus;
    /**
     * 正在更改设备信息的请求
     */
    private JsonRequest request;

    DeviceUpdater(UserHttpClient httpClient, AccountRequests userApi, RequestHeaders configuration, EventBus eventBus) {
        this.httpClient = httpClient;
        this.userApi = userApi;
        this.configuration = configuration;
        // A null bus becomes a fresh EventBus rather than a shared one, so the DeviceUpdatedEvent
        // posted here reaches only subscribers registered on that very instance.
        this.eventBus = eventBus == null ? new EventBus() : eventBus;
    }

    DeviceUpdater(UserHttpClient httpClient, AccountRequests userApi, RequestHeaders configuration) {
        this(httpClient, userApi, configuration, null);
    }

    /**
     * 发送更新设备请求 已有请求正在执行时不发送
     *
     * @return 是否发送了新的请求
     */
    boolean updateDevice() {
        // A request that is still held but already canceled does not block a new send;
        // cancelUpdate also clears the field, so this case is rare.
        if (request != null && !request.isCanceled()) {
            Logger2.debug(TAG, "有更新设备信息请求正在执行,不发送请求");
            return false;
        }

        request = userApi.submitDeviceInfo(new JsonRequest.ResponseCallback() {
            @Override
            public void onResponse(Object responseEnvelope) {
                // The callback receives an Object, and the cast is checked only against the raw
                // ResponseEnvelope type, so any other type throws ClassCastException here.
                onResponseEnvelope((ResponseEnvelope<Map>) responseEnvelope);
            }

            public void onResponseEnvelope(ResponseEnvelope<Map> response) {
                handleUpdateDeviceResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Clearing the field lets the next updateDevice call retry; deviceUpdated keeps
                // its current value.
                request = null;
                Logger2.debug(TAG, "更新设备信息失败 error:%s", error);
            }
        });
        httpClient.send(request);

        return true;
    }

    private void handleUpdateDeviceResponse(ResponseEnvelope<Map> response) {
        int code = response.getCode();
        // The field is cleared before the code is checked, so a non-zero code also allows a new
        // attempt.
        request = null;
        if (code == 0) {
            deviceUpdated = true;
            configuration.getHeader("did");
            eventBus.post(new UserEvents.DeviceUpdatedEvent());
        } else
            Logger2.debug(TAG, "更新设备信息失败 code:%d", response.getCode());
    }

    /**
     * 没有进行过更新设备的请求 则发送请求
     *
     * @return 是否发送了新的请求
     */
    boolean updateDeviceIfNeeded() {
        if (deviceUpdated) return false;

        return updateDevice();
    }


    /**
     * 强制更新设备请求
     *
     * @return 是否发送了新的请求
     */
    boolean forceUpdateDevice() {
        // If a request is already in flight, updateDevice still returns false, and the flag stays
        // false until that request answers with code 0.
        deviceUpdated = false;

        return updateDevice();
    }

    /**
     * 取消更新设备 正在执行的请求会被取消
     */
    public void cancelUpdate() {
        if (request != null) {
            request.cancel();
            request = null;
        }
    }
}
