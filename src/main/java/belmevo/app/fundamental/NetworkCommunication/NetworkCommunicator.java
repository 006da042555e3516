/*
 * Fans out request completions: a queue passed to registerQueue reports each finished request
 * here, and onRequestFinished forwards it to every listener added at that moment.
 */
package belmevo.app.fundamental.NetworkCommunication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 把登记过的请求队列中每个结束的请求转告给所有监听者
 */
public class NetworkCommunicator implements RequestQueue.RequestFinishedListener<Object> {
    /**
     * Copy-on-write, so listeners may be added or removed from any thread, even during a
     * notification; adding the same listener twice keeps it once.
     */
    private final Set<RequestQueue.RequestFinishedListener> listeners = new CopyOnWriteArraySet<>();

    public void registerQueue(RequestQueue queue) {
        queue.addRequestFinishedListener(this);
    }

    public void addRequestFinishedListener(RequestQueue.RequestFinishedListener listener) {
        listeners.add(listener);
    }

    public void removeRequestFinishedListener(RequestQueue.RequestFinishedListener listener) {
        listeners.remove(listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onRequestFinished(Request<Object> request) {
        // The loop walks a snapshot, so a listener removed while it runs may still receive this
        // request.
        for (RequestQueue.RequestFinishedListener listener : listeners) {
            listener.onRequestFinished(request);
        }
    }
}
