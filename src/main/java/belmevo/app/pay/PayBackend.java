/*
 * A request manager for payment calls that reuses BackendRequestManager as is, except that it
 * hands the parent a TrustedHurlStack as its HTTP stack.
 */
package belmevo.app.pay;

import android.content.Context;

import belmevo.app.backend.request.BackendRequestManager;
import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;
import belmevo.app.network.ssl.TrustedHurlStack;

/**
 * 支付Backend
 */
public class PayBackend extends BackendRequestManager {
    public PayBackend(Context context, RequestHeaders headersProvider, NetworkCommunicator networkQueue) {
        super(context, headersProvider, networkQueue, new TrustedHurlStack());
    }
}
