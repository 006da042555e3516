/*
 * Callback that TrackListPresenter uses to push query results to the list screen; records arrive
 * before the matching track numbers, status code and query models.
 */
package belmevo.app.ui.tracklist;

import java.util.List;
import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackRequestItem;
import belmevo.app.trackrecorddal.TrackRecord;

/**
 * 请求监听，包括请求状态和record更新
 */
public interface TrackListListener {
    void onTrackIdsUpdated(List<String> trackNos, int statusCode, Map<String, TrackRequestItem> items);

    void onRecordsUpdated(List<TrackRecord> records);
}
