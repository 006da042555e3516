/*
 * Lazily creates one receiver, registers it with the application for connectivity broadcasts, and
 * reposts each broadcast as a string event on its own EventBus, which reaches subscribers added
 * through register.
 */
package belmevo.app.fundamental.NetworkCommunication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import de.greenrobot.event.EventBus;

import belmevo.app.fundamental.environment.AppEnvironment;

/**
 * 网络连接变化时向登记者发送 "NETWORK_CHANGE_EVENT" (由 onEventMainThread(String) 接收)
 */
public class NetworkReceiver extends BroadcastReceiver {
    private static final String NETWORK_CHANGE_EVENT = "NETWORK_CHANGE_EVENT";

    private static NetworkReceiver instance;
    /**
     * A private bus rather than the default one, so only subscribers registered here see the
     * event.
     */
    private final EventBus eventBus = new EventBus();

    /**
     * The first call registers the receiver for connectivity changes with the application.
     */
    public static synchronized NetworkReceiver getInstance() {
        if (instance == null) {
            instance = new NetworkReceiver();
            AppEnvironment.getContext().registerReceiver(instance, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        return instance;
    }

    public void register(Object subscriber) {
        eventBus.register(subscriber);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every connectivity broadcast posts the same string, so subscribers learn only that
        // something changed and must query the state themselves.
        eventBus.post(NETWORK_CHANGE_EVENT);
    }
}
