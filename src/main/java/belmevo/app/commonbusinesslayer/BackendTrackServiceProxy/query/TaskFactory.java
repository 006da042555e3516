package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.query;

import android.os.Handler;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackConfig;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackQuery;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.QueryCallback;
import belmevo.app.fundamental.NetworkCommunication.NetworkManager;

/**
 *供TrackQueryManager创建查询任务的工厂类.
 */
public class TaskFactory {
    /**
     * Every task shares this Handler, network and settings.
     */
    private final NetworkManager network;
    private final Handler handler;
    private final BackendTrackConfig settings;

    /**
     * 创建查询任务工厂.
     * @param network 网络访问
     * @param handler 任务使用的Handler
     * @param setting 配置服务
     */
    public TaskFactory(NetworkManager network, Handler handler, BackendTrackConfig setting) {
        this.network = network;
        this.handler = handler;
        this.settings = setting;
    }
    /**
     * 创建新的任务.
     * @param key 标志任务性质的消息.
     * @param queryCallback 查询回调.
     * @return Backend查询对象.
     */
    public BackendTrackQuery createTask(String key, QueryCallback queryCallback) {
        // Returns a new, unstarted task. The caller starts it and keeps it for cleanup and reset.
        return new BackendTrackQuery(key, this.handler, this.network, queryCallback, this.settings);
    }
}
