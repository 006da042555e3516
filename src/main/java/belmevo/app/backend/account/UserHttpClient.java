/*
 * Account-side request sender: a BackendRequestManager subclass that adds nothing except a
 * constructor passing the context, headers and network communicator through unchanged.
 * DeviceUpdater and UserInfoStore send their requests through it.
 */
package belmevo.app.backend.account;

import android.content.Context;

import belmevo.app.backend.request.BackendRequestManager;
import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;

public class UserHttpClient extends BackendRequestManager {
    public UserHttpClient(Context context, RequestHeaders configuration,
                          NetworkCommunicator networkCommunication) {
        super(context, configuration,networkCommunication);
    }
}
