package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core;

import java.util.List;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackResponseItem;

/**
 * 后台跟踪结果的回调
 */
public interface QueryCallback {
    /**
     * @param query     发起回调的查询
     * @param newTracks 新返回的跟踪信息项，失败时为null
     * @param e         请求失败的原因，可能为null
     */
    void onResult(BackendTrackQuery query, List<TrackResponseItem> newTracks, Exception e);
}
