package belmevo.app.backend.msg;

import android.content.Context;

import belmevo.app.backend.request.BackendRequestManager;
import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;

/**
 * Adds nothing of its own. Construction is passed straight to BackendRequestManager.
 */
public class MsgRequestManager extends BackendRequestManager {

    public MsgRequestManager(Context context, RequestHeaders requestHeaders, NetworkCommunicator networkCommunicator) {
        super(context, requestHeaders, networkCommunicator);
    } 
}
