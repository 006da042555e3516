/*
 * Connects the list screen to the tracking query manager. Records are turned into request items
 * and submitted, and cancellations go by track number. Results come back through
 * onEventMainThread, which forwards them to the TrackListListener. The query manager and record
 * store are taken from the TrackDependencies singleton at construction. register and unregister
 * hand this presenter to and from the query manager.
 */
package belmevo.app.ui.tracklist;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackRequestItem;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.query.QueryResultEvent;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.query.TrackQueryManager;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.trackrecorddal.TrackRecordStore;
import belmevo.app.ui.track.di.TrackDependencies;

/**
 * 主要处理查询服务，包括添加request、取消、结果获取
 */
public class TrackListPresenter {
    private TrackQueryManager backend;
    private TrackListListener listener;
    private TrackRecordStore recordDao;

    public TrackListPresenter(TrackListListener listener) {
        TrackDependencies trackDependencies = TrackDependencies.getInstance();
        backend = trackDependencies.getTrackServiceProxy();
        recordDao = trackDependencies.getTrackRecordDal();

        this.listener = listener;
    }

    public void register() {
        backend.register(this);
    }

    public void unregister() {
        backend.unregister(this);
    }

    public void refresh() {
        // Passes null for the track list, so the listener must accept an update that carries only
        // the current status and query models.
        listener.onTrackIdsUpdated(null,backend.getStatus(),backend.getQueryModels());
    }


    //提交查询
    public void submitRecords(List<TrackRecord> records) {
        Set<TrackRequestItem> items = new HashSet<>();
        for (int i = 0; i < records.size(); i++) {
            TrackRecord trackRecord = records.get(i);
            // Carrier ids are sent as decimal strings, so carrier 3 becomes "3".
            TrackRequestItem item = new TrackRequestItem(trackRecord.getTrackNo(), String.valueOf(trackRecord.getFirstCarrierId()), String.valueOf(trackRecord.getSecondCarrierId()));
            items.add(item);
        }

        backend.startQuery(items);
    }

    //获取查询状态
    public void onEventMainThread(QueryResultEvent event) {
        if(listener!=null){
            //结果更新，重新填充列表
            listener.onRecordsUpdated(event.getRecords());
            List<String> list = new ArrayList<>();
            // Track numbers are collected in record order, so the listener can pair both lists by
            // index.
            for (TrackRecord trackRecord : event.getRecords()) {
                list.add(trackRecord.getTrackNo());
            }
            listener.onTrackIdsUpdated(list,event.getStatus(),backend.getQueryModels());
        }
    }

    //验证码fetch, 同上
    public void fetchRecords(List<String> trackNos) {
        List<TrackRecord> records = new ArrayList<>();
        for (String trackNo : trackNos) {
            TrackRecord record = recordDao.getRecord(trackNo);
            // Numbers missing from the store are logged and skipped, and the rest are still
            // submitted, even when the list ends up empty.
            if (record != null) {
                records.add(record);
            } else {
                Logger2.logEvent("特殊事件", "验证码回来后查找不到返回的单号");
            }
        }
        submitRecords(records);
    }

    //单条
    public void submitNewRecord(String trackNo, int firstCarrierId, int secondCarrierId) {
        List<TrackRecord> records = new ArrayList<>();
        // The record only carries the request and is not saved to the record store.
        TrackRecord trackRecord = new TrackRecord();
        trackRecord.setTrackNo(trackNo);
        trackRecord.setFirstCarrierId(firstCarrierId);
        trackRecord.setSecondCarrierId(secondCarrierId);
        records.add(trackRecord);

        submitRecords(records);
    }

    //移除多条
    public void removeRecords(List<String> trackNos) {
        Set<String> newSingleTrackNos = new HashSet<>();
        // Copying into a set drops repeated track numbers before the cancel request.
        newSingleTrackNos.addAll(trackNos);
        backend.cancelQuery(newSingleTrackNos);
    }
}
