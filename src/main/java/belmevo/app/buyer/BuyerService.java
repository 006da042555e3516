/*
 * Buyer-side request manager that adds nothing to BackendRequestManager and only forwards the
 * context, request headers and network communicator to it.
 */
package belmevo.app.buyer;

import android.content.Context;

import belmevo.app.backend.request.BackendRequestManager;
import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;

public class BuyerService extends BackendRequestManager {


    public BuyerService(Context context, RequestHeaders requestHeaders, NetworkCommunicator networkCommunicator) {
        super(context, requestHeaders, networkCommunicator);
    }
}
