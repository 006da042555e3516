/*
 * Hands the given HTTP stack to Volley's BasicNetwork, which sends each request through it and
 * builds the network response.
 */
package belmevo.app.fundamental.NetworkCommunication;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;

/**
 * 通过给定的 HTTP 栈执行请求的 Volley Network
 */
public class NetworkAdapter extends BasicNetwork {
    public NetworkAdapter(HurlStack stack) {
        super(stack);
    }
}
