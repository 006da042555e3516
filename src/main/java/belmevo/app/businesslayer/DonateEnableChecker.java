/*
 * Decides whether a donation prompt may be shown by fetching a remote text flag, but only when the
 * app has been launched more than eight times and donation is still enabled in the stored track
 * state. The checker is its own Volley success and error listener. Both callbacks set a three-way
 * state that runWhenAllowed reads. An action requested before the answer arrives is held and runs
 * only if the reply is exactly "true".
 */
package belmevo.app.businesslayer;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import belmevo.app.fundamental.NetworkCommunication.NetworkManager;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.ui.track.preferences.TrackScreenState;

public class DonateEnableChecker implements Response.ErrorListener, Response.Listener<String> {
    public static final String TAG = DonateEnableChecker.class.getName();
    private final TrackScreenState trackState;
    // 0: waiting for the response, 1: donation allowed, -1: donation not allowed
    private int state = 0;
    private Runnable pendingAction;

    public DonateEnableChecker(TrackScreenState trackState, NetworkManager requestQueue) {
        this.trackState = trackState;
        // A launch count of 9 or more is needed. Otherwise no request is sent, state stays 0 and
        // runWhenAllowed only ever stores the action.
        if (trackState.getLaunchCount() > 8 && trackState.isDonateEnabled()) {
            Logger2.debug(TAG, "发送捐赠判断请求 第n次打开 %d", trackState.getLaunchCount());
            StringRequest request = new StringRequest("https://www.parcelwatch.example/appres/android/donateenable.txt", this, this);
            requestQueue.addRequest(request);
        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger2.debug(TAG, "网络错误 %s", error);
        state = -1;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        // The comparison is exact and case-sensitive, so "True" or "true" with a trailing newline
        // counts as not allowed.
        if (response.equals("true")) {
            Logger2.debug(TAG, "允许捐赠显示");
            state = 1;
            if (pendingAction != null) {
                pendingAction.run();
            }
        } else {
            Logger2.debug(TAG, "不允许捐赠显示");
            state = -1;
        }
    }

    /**
     * Also persists the disabled flag, so later checkers built from this track state skip the
     * request.
     */
    public void disableDonate() {
        state = -1;
        trackState.setDonateEnabled(false);
    }

    public void runWhenAllowed(Runnable doShowDonate) {
        switch (state) {
            case 0: {
                // Only one action is kept; a second call made while waiting replaces the first.
                pendingAction = doShowDonate;
                break;
            }
            case 1: {
                doShowDonate.run();
                break;
            }
            case -1: {
                break;
            }
        }
    }
}
