/*
 * Wraps the track record table for main-thread callers. It opens or migrates the database, serves
 * reads through prebuilt greenDAO queries and writes records in batches. Each successful insert or
 * update, and each delete, posts a TrackRecordChangeEvent on the EventBus. The event pairs the
 * records with the versions last written through this store, which recordCache keeps keyed by
 * track number. Records with modified state 4 are left out of every read except getRecord,
 * getAllRecords and loadAll, and addNumbers resets them to defaults.
 */
package belmevo.app.trackrecorddal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import de.greenrobot.dao.DaoException;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.WhereCondition;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.framework.Assert;

import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.environment.AppEnvironment;

/**
 * 对于单号的存储操作
 */
@MainThread
public class TrackRecordStore {
    public final static String TAG = TrackRecordStore.class.getName();
    private final EventBus eventBus;
    private TrackRecordDaoMaster daoMaster;
    private TrackRecordDaoSession daoSession;
    private TrackRecordDALModelDao trackRecordDao;
    private Query<TrackRecord> unfinishedQuery;
    private Query<TrackRecord> finishedQuery;
    private Query<TrackRecord> activeQuery;
    private Query<TrackRecord> allQuery;
    /**
     * Holds a clone of the last version written through this store for each track number, filled
     * from the whole table at start-up.
     */
    private Map<String, TrackRecord> recordCache;

    public List<TrackRecord> loadAll() {
        return daoSession.getTrackRecordDao().loadAll();
    }

    public TrackRecordStore(Context context) {
        this(context, null, "17Track.db");
    }

    public TrackRecordStore(Context context, EventBus eventBus, @NonNull String databaseName) {
        // Without a bus passed in, a private EventBus is created, so only objects handed to
        // register receive the events.
        this.eventBus = eventBus == null ? new EventBus() : eventBus;
        try {

            SQLiteOpenHelper helper = new TrackRecordDaoMaster.UpgradeOpenHelper
                    (context, databaseName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new TrackRecordDaoMaster(db);
        } catch (SQLiteException exception) {
            Logger2.error(TAG, "创建数据库帮助类出错 exception:%s", exception.toString());
            // If the database cannot be opened, the file is deleted and the process exits, so the
            // next start creates a new database.
            AppEnvironment.getContext().deleteDatabase(databaseName);
            System.exit(0);
        }
        daoSession = daoMaster.newSession();
        trackRecordDao = daoSession.getTrackRecordDao();
        // Every query but allQuery drops rows with modified state 4, and all of them list the
        // newest LastUpdateTime first.
        final WhereCondition trackNoStatusNotEqual4 = TrackRecordDALModelDao.Properties.TrackNoModifiedState.notEq(4);
        final Property orderBy = TrackRecordDALModelDao.Properties.LastUpdateTime;
        final Property isArchiveProperty = TrackRecordDALModelDao.Properties.IsArchived;
        unfinishedQuery = trackRecordDao.queryBuilder()
                .where(isArchiveProperty.eq(false)).where(trackNoStatusNotEqual4).orderDesc(orderBy).build();
        finishedQuery = trackRecordDao.queryBuilder()
                .where(isArchiveProperty.eq(true)).where(trackNoStatusNotEqual4).orderDesc(orderBy).build();
        activeQuery = trackRecordDao.queryBuilder().where(trackNoStatusNotEqual4).orderDesc(orderBy).build();
        allQuery = trackRecordDao.queryBuilder().orderDesc(orderBy).build();
        recordCache = new HashMap<>();
        try {

            // Priming the cache from every stored row lets the first update or delete of an
            // existing record report its stored version.
            updateCache(trackRecordDao.loadAll());
        } catch (SQLiteException exception) {
            Logger2.error(TAG, "创建数据库帮助类出错 exception:%s", exception.toString());
            AppEnvironment.getContext().deleteDatabase(databaseName);
            System.exit(0);
        }
        Assert.assertNotNull(daoSession);
        Assert.assertNotNull(trackRecordDao);
    }

    /**
     * Resets every tracking field in place and returns the same object. The track number is kept,
     * modified state becomes 1, state type 2, and LastUpdateTime is now.
     */
    public TrackRecord setDefaultValues(TrackRecord model) {

        model.setFirstCarrierId(0);
        model.setSecondCarrierId(0);
        model.setTrackNoAlias((String) null);
        model.setPackageState(0);
        model.setTrackRet((Integer) null);
        model.setLatestEventDetail((String) null);
        model.setLatestEventTime((String) null);
        model.setMultiMatchCarrier((String) null);
        model.setTrackResult((String) null);
        model.setTrackStateType(2);
        model.setHasRead(true);
        model.setLastUpdateTime(new Date(System.currentTimeMillis()));
        model.setTrackTime((Date) null);
        model.setTrackNoModifiedState(1);
        model.setServerLastModifiedTime((Date) null);
        model.setTranslateResult(null);
        model.setShowTranslateResult(false);
        model.setIsArchived(false);
        return model;
    }


    /**
     * 添加新的单号，已存在且修改状态为4的单号会被重置为默认值<br/>
     * 具体步骤：<br/>
     * (1) 忽略空单号<br/>
     * (2) 在数据库查询同名单号的记录, 如果不存在则新建一条<br/>
     *
     * @param trackNoList 单号
     * @return 包含插入模型的列表
     */
    public List<TrackRecord> addNumbers(List<String> trackNoList) {
        List<TrackRecord> list = new ArrayList<>();
        // A number listed twice yields two new models with the same key; insertOrReplace keeps the
        // later one, but both appear in the returned list.
        for (String trackNo : trackNoList) {
            if (TextUtils.isEmpty(trackNo)) {
                continue;
            }
            TrackRecord model = trackRecordDao.load(trackNo);
            if (model == null) {
                model = new TrackRecord();
                model.setTrackNo(trackNo);
                setDefaultValues(model);
            } else {
                // Existing records not in state 4 are passed on unchanged and simply rewritten by
                // the insert.
                if (model.getTrackNoModifiedState() == 4) {
                    setDefaultValues(model);
                }
            }
            list.add(model);
        }
        return insertRecords(list);
    }


    /**
     * 插入多条单号
     */
    public List<TrackRecord> insertRecords(List<TrackRecord> list) {

        // An empty list is returned as is, with no event and no database call.
        if (list.size() == 0) {
            return list;
        }
        // The event must be built before updateCache, or the previous version would already be
        // overwritten. It is posted only after the write below succeeds.
        Logger2.debug(TAG, "插入单号 %s", list);
        try {
            // insertOrReplace lets numbers already in the table be overwritten instead of failing
            // on the key.
            trackRecordDao.insertOrReplaceInTx(list);
            postChangeEvent(1, list);
            updateCache(list);
        } catch (SQLiteException exception) {
            Logger2.error(TAG, "数据库操作失败 %s", exception);
            // On failure the caller gets a new empty list, no event is posted and the cache keeps
            // its old entries.
            return new ArrayList<>();
        }
        return list;
    }


    /**
     * 更新单号
     *
     * @param record 待更新单号
     */
    public void updateRecord(TrackRecord record) {
        List<TrackRecord> modelList = new ArrayList<TrackRecord>();
        modelList.add(record);
        updateRecords(modelList);
    }


    /**
     * 更新多条单号
     */
    public void updateRecords(List<TrackRecord> list) {
        // Works on a copy, so the caller's list is left untouched while records with no stored row
        // are filtered out.
        List<TrackRecord> updateList = new ArrayList<>(list);
        for (TrackRecord model : list) {
            //去除数据库中不存在的单号
            if (trackRecordDao.load(model.getTrackNo()) == null) {
                updateList.remove(model);
            }
        }
        if (updateList.isEmpty()) {
            return;
        }
        Logger2.debug(TAG, "更新单号 %s", list);
        try {
            trackRecordDao.updateInTx(updateList);
            // Type 2 is posted only for records that exist in the table, and only after updateInTx
            // succeeds.
            postChangeEvent(2, updateList);
            updateCache(updateList);
        } catch (SQLiteException exception) {
            Logger2.error(TAG, "数据库操作失败 %s", exception);
        }
    }


    /**
     * 删除单号
     */
    public void deleteRecords(List<TrackRecord> list) {
        // The event goes out before the delete, while the cache still holds each record's last
        // version to pair with. It is posted even if deleteInTx then fails.
        postChangeEvent(4, list);
        Logger2.debug(TAG, "删除单号 %s", list.toString());
        try {
            trackRecordDao.deleteInTx(list);
            for (TrackRecord record : list) {
                recordCache.remove(record.getTrackNo());
            }

        } catch (SQLiteException exception) {
            Logger2.error(TAG, "数据库操作失败 %s", exception);
        }
    }


    /**
     * 根据单号从数据库获取模型
     */
    @Nullable
    public TrackRecord getRecord(String trackNo) {
        TrackRecord queryResult;
        // Empty or null numbers return null without touching the database.
        if (TextUtils.isEmpty(trackNo)) {
            queryResult = null;
        } else {
            if (trackRecordDao == null) {
                throw new RuntimeException();
            }
            queryResult = trackRecordDao.load(trackNo);
        }
        return queryResult;
    }

    @Nullable
    public TrackRecord getActiveRecord(String trackNo) {
        TrackRecord model = getRecord(trackNo);
        // State 4 records are reported as absent, the same as missing ones.
        if (model == null || model.getTrackNoModifiedState() == 4) {
            return null;
        }
        return model;
    }


    /**
     * 根据多个单号从数据库获取模型
     */
    @Nullable
    public List<TrackRecord> getRecordsByNumbers(List<String> list) {
        List<TrackRecord> modelList = new ArrayList<>();
        for (String trackNo : list) {
            TrackRecord model = getActiveRecord(trackNo);
            if (model != null) {
                modelList.add(model);
            }
        }
        // Returns null, not an empty list, when none of the numbers has an active record.
        return modelList.size() > 0 ? modelList : null;
    }

    public List<TrackRecord> executeQuery(Query<TrackRecord> query) {
        try {
            // greenDAO queries are bound to the thread that built them; forCurrentThread gives the
            // calling thread its own instance.
            return query.forCurrentThread().list();
        } catch (SQLiteException ex) {
            Logger2.error(TAG, "查询数据异常 error:%s,query:%s", ex, query.toString());
            // A failed query reads as no rows.
            return new ArrayList<>();
        }
    }

    /**
     * 加载所有单号
     */
    public List<TrackRecord> getAllRecords() {
        return executeQuery(allQuery);
    }


    /**
     * 加载所有有效单号
     */
    public List<TrackRecord> getActiveRecords() {
        return executeQuery(activeQuery);
    }


    /**
     * 加载所有我的单号
     */
    public List<TrackRecord> getUnfinishedRecords() {
        return executeQuery(unfinishedQuery);
    }

    /**
     * 加载所有已完成单号
     */
    public List<TrackRecord> getFinishedRecords() {
        return executeQuery(finishedQuery);
    }

    public void register(Object object){
        // EventBus rejects registering the same subscriber twice, so repeat calls are skipped.
        if (!eventBus.isRegistered(object)){
            eventBus.register(object);
        }
    }

    private void postChangeEvent(int type, List<TrackRecord> list) {
        HashMap<TrackRecord, TrackRecord> map = new HashMap<>();
        for (TrackRecord record : list) {
            try {
                // The value is the cached clone from before this write, or null for a number not
                // yet cached. A DaoException for one record leaves that record out of the map.
                map.put(record, recordCache.get(record.getTrackNo()));
            }catch (DaoException ex){
               //ignore
            }
        }
        // The list is copied so later changes to the caller's list do not alter the event.
        TrackRecordChangeEvent event = new TrackRecordChangeEvent(type, new ArrayList<>(list), map);
        eventBus.post(event);
    }

    private void updateCache(List<TrackRecord> list) {
        for (TrackRecord record : list) {
            // Each entry holds record.clone() instead of the caller's object, giving
            // postChangeEvent a separate instance to report as the previous version.
            recordCache.put(record.getTrackNo(), (TrackRecord) record.clone());
        }
    }
}
