/*
 * Maps a Volley error to a negative result code for BackendTrackQuery and reports the failure to
 * StatsReporter. Parse errors are reported with 1 as the second argument, other errors with 0.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;

import java.net.UnknownHostException;

import belmevo.app.commonbusinesslayer.OperationType;
import belmevo.app.fundamental.NetworkCommunication.NetworkManager;
import belmevo.app.fundamental.analytics.StatsReporter;
import belmevo.app.fundamental.environment.AppEnvironment;

public class NetworkErrorClassifier {
    public static int classifyError(VolleyError error) {
        final int errorCode;
        ConnectivityManager cm = (ConnectivityManager) AppEnvironment.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network takes precedence over the error type: a BackendTrackTimeoutError while
        // offline still yields -999, not -995.
        if (info == null) {
            errorCode = -999;
        } else if (error instanceof BackendTrackTimeoutError) {
            errorCode = -995;
        } else if (error instanceof ParseError) {
            errorCode = -996;
        } else if (error.getCause() != null && error.getCause() instanceof UnknownHostException) {
            errorCode = -997;
        } else {
            errorCode = -999;
        }

        switch (errorCode) {
            case -997:
                // The availability check runs on its own thread, so classifyError returns -997
                // without waiting; with a network available it reports an unreachable-domain
                // error, otherwise the exception.
                new Thread() {
                    @Override
                    public void run() {
                        if (NetworkManager.isNetworkAvailable()) {
                            StatsReporter.reportError(OperationType.BACKEND_TRACK, 0, "域名无法访问");
                        }else{
                            StatsReporter.reportException(OperationType.BACKEND_TRACK, 0, error);
                        }
                    }
                }.start();
                break;
            case -996:
                StatsReporter.reportException(OperationType.BACKEND_TRACK, 1, error);
                break;
            // Both -999 and -995 land here.
            default:
                StatsReporter.reportException(OperationType.BACKEND_TRACK, 0, error);
                break;
        }
        return errorCode;
    }
}
