package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.query;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import de.greenrobot.event.EventBus;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackConfig;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackQuery;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.QueryCallback;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackRequestItem;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackResponseItem;
import belmevo.app.commonbusinesslayer.OperationType;
import belmevo.app.fundamental.NetworkCommunication.NetworkManager;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.analytics.StatsReporter;
import belmevo.app.fundamental.activity.BackgroundTaskRunner;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.trackrecorddal.TrackRecordStore;

/**
 * 管理查询事务.
 */
public class TrackQueryManager implements QueryCallback {
    /**
     * Each get() builds a new manager, with its own TaskFactory, RecordConverter and private
     * EventBus.
     */
    public static final String TAG = TrackQueryManager.class.getName();
    /**
     * 当前正在执行的任务.
     */
    Set<BackendTrackQuery> queries = new HashSet<>();
    private final TaskFactory taskFactory;
    private final EventBus eventBus;
    /**
     * 启动查询前对模型进行过滤.
     */
    private final ModelFilter filter;

    /**
     * 当前的状态.
     */
    private int status = 999;
    /**
     * Holds one request per tracking number while that number is in progress. Status meanings: 999
     * when idle or all numbers returned, 1 while numbers are pending, -100 after stop or when a
     * cancel empties the map, and the task's result code (<= 0) after a failure.
     */
    private final Map<String, TrackRequestItem> queryModels = new HashMap<>();
    private final TrackRecordStore recordDao;
    private final BackendTrackConfig settings;
    private RecordConverter converter;

    /**
     * 获取启动的事务中包含的模型的副本.
     *
     * @return 事务包含的模型.
     */
    public Map<String, TrackRequestItem> getQueryModels() {
        return new HashMap<>(this.queryModels);
    }

    /**
     * @param network  网络模块
     * @param recordDao   数据库访问模块
     * @param settings 配置访问模块
     */
    public TrackQueryManager(NetworkManager network, TrackRecordStore recordDao, final BackendTrackConfig settings) {
        // No bus is passed, so a private EventBus is created. Subscribers must use register() on
        // this manager. The default filter passes every request through.
        this(recordDao, new TaskFactory(network, BackgroundTaskRunner.getHandler(), settings), new RecordConverter(recordDao), null, new ModelFilter() {
            /**
             * 不过滤查询,直接返回集合.
             *
             * @param models 被过滤的集合.
             * @return 未经过过滤的集合.
             */
            @Override
            public Set<TrackRequestItem> filter(Set<TrackRequestItem> models) {
                return models;
            }
        }, settings);
    }

    public TrackQueryManager(TrackRecordStore recordDao, @NonNull TaskFactory taskFactory,
                             @NonNull RecordConverter converter, @Nullable EventBus eventBus,
                             @Nullable ModelFilter filter, BackendTrackConfig settings) {
        this.taskFactory = taskFactory;
        this.converter = converter;
        this.eventBus = eventBus == null ? new EventBus() : eventBus;
        this.filter = filter;
        this.recordDao = recordDao;
        this.settings = settings;
    }

    /**
     * 启动一个查询.
     *
     * @param models 一组查询的模型.
     */
    public void startQuery(@NonNull Set<TrackRequestItem> models) {
        // The filter is called without a null check, so a manager built with a null filter fails
        // here.
        Set<TrackRequestItem> filtered = this.filter.filter(models);

        //排除已经在查询的
        Set<TrackRequestItem> toStart = new HashSet<>(filtered);
        // Loops over filtered rather than toStart, so an identical request is put back under its
        // key and still counts as pending.
        for (TrackRequestItem item : filtered) {
            String key = item.getNumber();
            TrackRequestItem old = this.queryModels.get(key);
            if (old != null) {
                //内容完全相同不用重复查询，如果内容不同
                //则覆盖并重新查询
                if (item.equals(old)) {
                    toStart.remove(item);
                } else {
                    // Replacing the entry makes the older task's result fail the equals check in
                    // onResult, so that result is dropped.
                    this.queryModels.remove(key);
                }
            }

            this.queryModels.put(key, item);
        }

        Logger2.log(TAG, "启动查询 请求单号:%s 启动单号:%s", models, toStart);

        if (toStart.size() != 0) {
            // The task key is the whole filtered set, including requests already running
            // elsewhere; only toStart is sent.
            BackendTrackQuery query = this.taskFactory.createTask(filtered.toString(), this);
            query.startQuery(new ArrayList<TrackRequestItem>(toStart));
            this.queries.add(query);
        }

        // Drops tasks whose pending requests were all replaced above.
        cleanupTasks();
        if (this.queryModels.size() != 0) {
            this.status = 1;
        }

        //有新启动的查询时，发送这些单号当前的记录
        if (toStart.size() != 0) {
            List<TrackRecord> records = new ArrayList<>();
            for (TrackRequestItem model : toStart) {
                records.add(this.recordDao.getRecord(model.getNumber()));
            }
            // Type 0 means the query started. It carries the current stored records of the newly
            // started numbers.
            this.eventBus.post(new QueryResultEvent(0, this.status, records, null));
            StatsReporter.reportCount(OperationType.QUERY, 0);
        }
    }

    /**
     * 当查询结束调用.用来更新查询信息
     *
     * @param finishedTask 完成的任务.
     * @param trackItems   结果项目.
     * @param error        错误信息.
     */
    @Override
    public void onResult(BackendTrackQuery finishedTask, List<TrackResponseItem> trackItems, Exception error) {
        Logger2.log(TAG, "查询回调调用 返回结果:%s", trackItems);
        // A result code <= 0 fails every pending number, not only this task's, and stops all
        // tasks.
        if (finishedTask.getResultCode() <= 0) {
            notifyStatus(finishedTask.getResultCode());
        } else {
            //查询成功
            List<TrackResponseItem> toConvert = new ArrayList<>();

            for (TrackResponseItem trackItem : trackItems) {
                String key = trackItem.getTrackNo();
                //获取网络访问创建的请求
                TrackRequestItem requestItem = finishedTask.getAllItems().get(key);
                //获取当前缓冲中的请求
                TrackRequestItem toQueryItem = this.queryModels.get(key);
                //如果当且仅当网络访问中没有被删除，且再次提交中的网络访问不在同一个点上.可以更新
                if (toQueryItem != null && toQueryItem.equals(requestItem)) {
                    this.queryModels.remove(key);
                    toConvert.add(trackItem);
                }
            }
            cleanupTasks();

            // Status is recomputed only after cleanup, so it reflects the remaining numbers.
            this.status = this.queryModels.size() == 0 ? 999 : 1;
            //当前正在查询的状态，以及没返回的model  都为零则不更新
            //在刷新过程中加入了查询，此次查询并不会做数据库的更新.只作状态，error的上报，等待其他查询返回时候做结果的检查，如果有依旧没查询到的，依旧归入到失败
            if (this.status != 1 || toConvert.size() != 0) {
                List<TrackRecord> trackRecords = this.converter.convertRecords(this.status, toConvert);
                this.eventBus.post(new QueryResultEvent(this.status == 1 ? 1 : 2, this.status, trackRecords, error));
            }
        }
    }

    /**
     * 刷新正在查询的任务的好状态.
     *
     * @param status 需要刷新的状态
     */
    private void notifyStatus(int status) {
        // Must run before stopQuery, which clears queryModels.
        List<TrackResponseItem> responseItems = TrackResponseItem.fromNumbers(this.queryModels.keySet());
        List<TrackRecord> records = this.converter.convertRecords(status, responseItems);
        this.stopQuery();
        // Overwrites the -100 that stopQuery sets with the failing code.
        this.status = status;
        this.eventBus.post(new QueryResultEvent(-1, status, records, null));
        StatsReporter.reportCount(OperationType.QUERY, 1);
    }

    /**
     * 暂停所有查询.
     */
    public void stopQuery() {
        Logger2.log(TAG, "停止查询");
        this.queryModels.clear();
        for (BackendTrackQuery task : this.queries) {
            task.reset();
        }
        this.queries.clear();
        // Also clears the failure code left by notifyStatus until the next startQuery or result.
        this.status = -100;
    }

    /**
     * 取消查询项目.
     *
     * @param numbers 需要取消的查询项目.
     */
    public void cancelQuery(Set<String> numbers) {

        Logger2.log(TAG, "取消查询 单号:%s", numbers);
        // Numbers that are not pending are ignored; with none left, nothing is posted.
        Set<String> canceledInfo = new HashSet<>();
        for (String number : numbers) {
            if (this.queryModels.containsKey(number)) {
                this.queryModels.remove(number);
                canceledInfo.add(number);
            }
        }

        if (canceledInfo.size() != 0) {
            cleanupTasks();
            this.status = this.queryModels.size() == 0 ? -100 : 1;
            List<TrackResponseItem> responseItems = TrackResponseItem.fromNumbers(canceledInfo);
            List<TrackRecord> records = this.converter.convertRecords(-100, responseItems);
            // Type -2 means cancelled. Records of the cancelled numbers get -100 unless they are
            // already at 1.
            this.eventBus.post(new QueryResultEvent(-2, -100, records, null));
        }
    }

    /**
     * 注册对象的事件响应.
     *
     * @param receiver 响应的对象
     */
    public void register(Object receiver) {
        // greenrobot EventBus throws when the same subscriber is registered twice.
        if (!this.eventBus.isRegistered(receiver)) {
            this.eventBus.register(receiver);
        }
    }

    /**
     * 注销对于对象的事件响应.
     *
     * @param receiver 相应的对象
     */
    public void unregister(Object receiver) {
        this.eventBus.unregister(receiver);
    }

    /**
     * 清除查询中已经结束的项目.
     * <p/>
     * 如果所有查询结束，但依旧有正在查询的项目，上报一个错误
     */
    private void cleanupTasks() {
        //存在正常的查询
        Collection<TrackRequestItem> queuedItems = this.queryModels.values();
       //对于查询列表中的当且仅当 数据库中的item不在pendingitems中,则移除
        /* 删除过程:
         * 1.如果本次查询,有个数据没有返回，进入了另外一次查询
         * 2.网络请求只发送了一个个数据
         * 那么:
         * 那么在没有去除已经存在的model的情况下,网络查询的结果会返回查询中的第一个数据
         * 那么在清除的情况下，网络请求管理器的查询数为0.则queries为剩余为0.
         * 那么在去除的情况下,网络请求管理器的查询以为1.则queries为剩余为1.
         * */
        for (BackendTrackQuery query : new ArrayList<>(this.queries)) {
            boolean remove = false;
            for (TrackRequestItem model : query.getPendingItems().values()) {
                // A task stays only while at least one of its pending requests equals a queued
                // one. Otherwise it is reset and removed.
                if (queuedItems.contains(model)) {
                    remove = true;
                    break;
                }
            }

            if (!remove) {
                query.reset();
                this.queries.remove(query);
            }
        }

        //未预期的情况：所有请求都返回了，但却存在未查完的数据
        if (this.queries.size() == 0 && this.queryModels.size() != 0) {
            StatsReporter.reportError(OperationType.QUERY, 3,
                    "所有Proxy查询结束但仍有正在查询的model");
        }
    }

    /**
     * 获得整体查询结果
     */
    public int getStatus() {
        return status;
    }
}
