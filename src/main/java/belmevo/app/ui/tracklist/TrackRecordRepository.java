/*
 * Wraps the local TrackRecordStore for the list screens. It reads records by filter or by number,
 * and it enforces a limit of 40 unfinished records when numbers are added or restored. It also
 * applies in-place changes: logical delete, archive state, read mark, remark, timestamp and
 * translate flag. Each mutator loads the records, changes them, writes them back and returns them.
 * It returns null when the lookup found nothing or the limit was hit, so callers must handle null.
 * Limit breaches reach the user as a toast from a localized message whose {0} and {1} placeholders
 * get the current count and the remaining room.
 */
package belmevo.app.ui.tracklist;

import android.content.Context;
import android.support.annotation.Nullable;

import java.util.Date;
import java.util.List;

import belmevo.app.resource2.BuyerErrorCodeStrings;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.trackrecorddal.TrackRecordStore;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.track.di.TrackDependencies;

/**
 * 提供本地数据操作封装
 */
public class TrackRecordRepository {

    private TrackRecordStore dao = TrackDependencies.getInstance().getTrackRecordDal();

    //根据状态获取记录
    public List<TrackRecord> getRecordsByStatus(int filter) {
        List<TrackRecord> trackRecords;
        // Filter 0 and any unknown value both give active records, 1 gives unfinished and 2 gives
        // finished records.
        switch (filter) {
            case 0:
                trackRecords = dao.getActiveRecords();
                break;
            case 1:
                trackRecords = dao.getUnfinishedRecords();
                break;
            case 2:
                trackRecords = dao.getFinishedRecords();
                break;
            default:
                trackRecords = dao.getActiveRecords();
                break;
        }
        return trackRecords;
    }

    //根据运单号获取
    @Nullable
    public TrackRecord getRecordByNumber(String trackNo) {
        return dao.getActiveRecord(trackNo);
    }

    //根据运单号获取多个记录
    @Nullable
    public List<TrackRecord> getRecordsByNumbers(List<String> trackNos) {
        return dao.getRecordsByNumbers(trackNos);
    }

    //添加多个记录,如果记录数超过限制，则给出提示
    @Nullable
    public List<TrackRecord> addRecords(List<String> trackNos) {
        Context context = TrackDependencies.getInstance().getContext();
        //添加之前，查看当前条数是否达到40
        int currentSize = dao.getUnfinishedRecords().size();
        //总数减去重复的，才是增加条数
        int inserted = 0;
        for (String trackNo : trackNos) {
            // A number that is already an active record is not counted as new, though it is still
            // passed to addNumbers; a number repeated in the list counts once per occurrence.
            if (dao.getActiveRecord(trackNo) != null)
                inserted++;
        }
        // Example: with 38 unfinished records and 5 numbers of which 2 are already active, 5 - 2 +
        // 38 = 41 exceeds 40, so the toast shows 38 and 2 and nothing is added.
        if (trackNos.size() - inserted + currentSize > 40) {
            ToastUtil.showToast(context, BuyerErrorCodeStrings.desc.lookupValue("-11010104").replace("{0}", "" + currentSize).replace("{1}", "" + (40 - currentSize)));
            return null;
        }
        return dao.addNumbers(trackNos);
    }

    //批量逻辑删除运单号
    @Nullable
    public List<TrackRecord> deleteRecords(List<String> trackNos) {
        List<TrackRecord> trackRecords = dao.getRecordsByNumbers(trackNos);
        if (trackRecords != null) {
            for (TrackRecord record : trackRecords) {
                // Marks each record in place rather than removing it, and the batch is written
                // with one updateRecords call.
                record.setTrackNoModifiedState(4);
            }
            dao.updateRecords(trackRecords);
        } else {
            return null;
        }
        return trackRecords;
    }

    //批量恢复删除
    @Nullable
    public List<TrackRecord> reactivateRecords(List<String> trackNos) {
        List<TrackRecord> trackRecords = null;
        //检查添加之后是否超过了40
        int currentSize = dao.getUnfinishedRecords().size();
        // Unlike addRecords, every requested number counts here: 36 unfinished plus 5 numbers is
        // 41, so the request is refused and null is returned.
        if (trackNos.size() + currentSize > 40) {
            ToastUtil.showToast(TrackDependencies.getInstance().getContext(), BuyerErrorCodeStrings.desc.lookupValue("-11010106").replace("{0}", "" + currentSize).replace("{1}", "" + (40 - currentSize)));
        } else {
            trackRecords = dao.getRecordsByNumbers(trackNos);
            if (trackRecords != null) {
                for (TrackRecord record : trackRecords) {
                    // The timestamp here and in the methods below is the device clock at call
                    // time.
                    record.setLastUpdateTime(new Date(System.currentTimeMillis()));
                    record.setIsArchived(false);
                }
                dao.updateRecords(trackRecords);
            }
        }
        return trackRecords;
    }

    //订阅
    @Nullable
    public List<TrackRecord> subscribeRecords(List<String> trackNos) {
        List<TrackRecord> records = dao.getRecordsByNumbers(trackNos);
        if (records != null) {
            for (TrackRecord record : records) {
                record.setLastUpdateTime(new Date(System.currentTimeMillis()));
                // Archived is set to true here, while reactivateRecords sets it to false; the
                // record is also marked read.
                record.setIsArchived(true);
                record.setHasRead(true);
            }
            dao.updateRecords(records);
        }

        return records;
    }

    //备注/更新
    @Nullable
    public TrackRecord updateRecordRemark(String trackNo, String remark) {
        // When no record matches trackNo, this and the single-record methods below write nothing
        // and return null.
        TrackRecord trackRecord = dao.getRecord(trackNo);
        if (trackRecord != null) {
            trackRecord.setTrackNoAlias(remark);
            dao.updateRecord(trackRecord);
        }
        return trackRecord;
    }

    //查看
    @Nullable
    public TrackRecord markRecordRead(String trackNo) {
        TrackRecord trackRecord = dao.getRecord(trackNo);
        if (trackRecord != null) {
            trackRecord.setHasRead(true);
            dao.updateRecord(trackRecord);
        }
        return trackRecord;
    }

    //刷新
    @Nullable
    public TrackRecord touchRecord(String trackNo) {
        TrackRecord trackRecord = dao.getRecord(trackNo);
        if (trackRecord != null) {
            trackRecord.setLastUpdateTime(new Date(System.currentTimeMillis()));
            dao.updateRecord(trackRecord);
        }
        return trackRecord;
    }

    //设置翻译结果页面展示标志
    @Nullable
    public TrackRecord setRecordFlag(String trackNo, boolean flag) {
        TrackRecord record = dao.getRecord(trackNo);
        if (record != null) {
            record.setShowTranslateResult(flag);
            dao.updateRecord(record);
        }

        return record;
    }

}
