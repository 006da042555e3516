package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.query;

import java.util.Set;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackRequestItem;

/**
 * Applied at the start of startQuery, before requests already in progress are dropped. Only the
 * returned set is queried.
 */
public interface ModelFilter {

    /**
     * 启动查询前的过滤
     *
     * @param models 被过滤的集合.
     * @return 请求集合
     */
    Set<TrackRequestItem> filter(Set<TrackRequestItem> models);
}
