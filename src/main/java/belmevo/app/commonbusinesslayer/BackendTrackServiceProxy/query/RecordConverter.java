package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.query;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackResponseItem;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackResult;
import belmevo.app.commonbusinesslayer.TrackChangeDetector;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.activity.TextFormatter;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.trackrecorddal.TrackRecordStore;

/**
 * 获得用于查询结果与数据库交互的类.
 */
public class RecordConverter {

    public static final String TAG = RecordConverter.class.getName();
    private final TrackRecordStore recordDao;

    /**
     * 创建查询结果和数据库的中间介.
     * 使用数据库访问点来获得相关的标签.
     * @param recordDao 数据库访问点.
     */
    public RecordConverter(TrackRecordStore recordDao) {
        this.recordDao = recordDao;
    }

    /**
     * 转换查询结果,给予数据库提供数据.
     * @param status 当前整体查询的状态码.
     * @param trackItems 查询返回的项目.
     * @return 更新后的数据库记录.
     */
    public List<TrackRecord> convertRecords(int status, List<TrackResponseItem> trackItems) {
        TrackRecord record;

        List<TrackRecord> records = new ArrayList<>();
        for (TrackResponseItem item : trackItems) {

            record = this.recordDao.getRecord(item.getTrackNo());
            // The record was deleted while the query ran, so it is skipped and left out of the
            // returned list.
            if (record == null) {
                //没有获得数据库记录
                //开启查询之后记录已被删除.
                //不存在跳过不用更新.
                Logger2.log(TAG, "历史记录已被删除 单号:%s", item.getTrackNo());
                continue;
            }

            records.add(record);

            //查询未成功时只更新状态
            if (status <= 0) {
                // The null check must come first because comparing the Integer with 1 unboxes it.
                if (record.getTrackRet() == null || record.getTrackRet() != 1) {
                    record.setTrackRet(status);
                }
                // Skipping here also skips setTrackStateType, so the special event is written only
                // on success.
                continue;
            } else {
                // 通知状态
                record.setTrackRet(1);

                // 填充数据
                TrackResult oldTrackResult = null;
                TrackResult result = item.getTrackResult();
                // 解析历史记录
                if (record.getTrackResult() != null) {
                    //从已经缓存的获得当前的
                    oldTrackResult = new Gson().fromJson(record.getTrackResult(), TrackResult.class);
                }

                if (result != null) {
                    // 把新的数据放入历史记录中
                    record.setTrackResult(new Gson().toJson(result, TrackResult.class));
                    //获得当前是否存在多物流
                    record.setPackageState(result.getSecondCarrierFlag());
                    record.setFirstCarrierId(result.getFirstCarrierId());
                    record.setSecondCarrierId(result.getSecondCarrierId());
                    //获得主物流商的最新数据
                    TrackResult.TrackEvent latestEvent = result.getLatestEvent();
                    if (latestEvent != null) {
                        record.setLatestEventDetail(latestEvent.getLocationText());
                        record.setLatestEventTime(latestEvent.getTime());
                    } else {
                        record.setLatestEventTime((String) null);
                        record.setLatestEventDetail((String) null);
                    }
                    record.setTrackTime(pickDate(result));
                    //根据结果更新事件
                   applyEvent(result,oldTrackResult,record);

                } else {
                    //未找到有效结果
                    record.setTrackResult((String) null);
                    record.setPackageState(0);
                    record.setFirstCarrierId(0);
                    record.setSecondCarrierId(0);
                    record.setLatestEventDetail((String) null);
                    record.setLatestEventTime((String) null);
                }
            }
            //特殊事件
            record.setTrackStateType(item.getSpecialEvent());
        }
        //批量更新
        this.recordDao.updateRecords(records);
        return records;
    }

    /**
     *通过解析查询结果来更新查询事件
     * @param result 查询结果
     * @param oldTrackResult 以前的查询结果
     * @param record 用于更新的记录
     */
    private static void applyEvent(TrackResult result, TrackResult oldTrackResult, TrackRecord record) {
        // Marks the record unread when TrackChangeDetector reports a change. It keeps the unread
        // hash and time in step with the newest event.
        Integer event = null;
        int oldFirstCarrierId = 0;
        int oldSecondCarrierId = 0;
        boolean oldFirstExists = false;
        boolean oldSecondExists = false;
        if (result != null) {
            //获取物流轨迹
            TrackResult.TrackEvent tmp = result.getLatestEvent();
            if (tmp != null) {
                // The history status counts as the event only when a latest event exists;
                // otherwise event stays null.
                event = result.getHistoryStatus();
            }
            int newFirstCarrierId = result.getFirstCarrierId();
            int newSecondCarrierId = result.getSecondCarrierId();
            Date trackTime = pickDate(result);
            boolean newFirstExists =TrackChangeDetector.hasItems(result.getFirstCarrierEvents());
            boolean newSecondExists = TrackChangeDetector.hasItems(result.getSecondCarrierEvents());

            if (oldTrackResult != null) {
                oldFirstCarrierId = oldTrackResult.getFirstCarrierId();
                oldSecondCarrierId = oldTrackResult.getSecondCarrierId();
                oldFirstExists = TrackChangeDetector.hasItems(oldTrackResult.getFirstCarrierEvents());
                oldSecondExists = TrackChangeDetector.hasItems(oldTrackResult.getSecondCarrierEvents());
            }

            boolean isChanged = TrackChangeDetector.isStatusChanged(record.getLatestUnreadEventHash(),
                    record.getLatestUnreadTrackTime(), oldFirstCarrierId, oldSecondCarrierId, oldFirstExists, oldSecondExists,
                    event, trackTime, newFirstCarrierId, newSecondCarrierId, newFirstExists, newSecondExists);

            if (isChanged) {
                //StatusChanged需要将hasRead Flag先设置为false;
                record.setHasRead(false);
            }

            // A carrier change clears the stored unread marker, so the check below stores the new
            // event.
            if (newFirstCarrierId != oldFirstCarrierId || newSecondCarrierId != oldSecondCarrierId) {
                // 清除对于旧快递单号的 最后 未读事件.
                record.setLatestUnreadEventHash((Integer) null);
                record.setLatestUnreadTrackTime((Date) null);
            }

            //精髓，更新oldUnreadHash及LatestUnreadTrackTime 仅当
            //1.isChanged为true 或 2.该Item LatestUnreadHash为空或为0(缓存中不存在事件记录)
            //最后再加一重event有效性检查，如果event无效,则跳过更新
            if (isChanged || record.getLatestUnreadEventHash() == null || record.getLatestUnreadEventHash() == 0) {
                if (event != null && event != 0) {
                    record.setLatestUnreadEventHash(event);
                    record.setLatestUnreadTrackTime(trackTime);
                }
            }
        }
    }

    /**
     * 选取日期,如果都有效，取较大的日期.
     * @param result 查询结果
     * @return 选取的日期
     */
    private static Date pickDate(TrackResult result) {
        Date trackDate = null;
        if (result != null) {
            Date firstTime = TextFormatter.parseDate(result.getFirstCarrierLastCollectionTime());
            Date secondTime = TextFormatter.parseDate(result.getSecondCarrierLastCollectionTime());
            long firstTimeValue = firstTime.getTime();
            long secondTimeValue = secondTime.getTime();
            long defaultValue = TextFormatter.DEFAULT_DATE.getTime();
            boolean firstTimeExist = firstTimeValue != defaultValue;
            boolean secondTimeExist = secondTimeValue != defaultValue;
            if (firstTimeExist && secondTimeExist) {
                trackDate = firstTimeValue > secondTimeValue ? firstTime : secondTime;
            } else {
                if (secondTimeExist) {
                    trackDate = secondTime;
                } else if (firstTimeExist) {
                    trackDate = firstTime;
                } else {
                    trackDate = null;
                }
            }
        }
        return trackDate;
    }
}
