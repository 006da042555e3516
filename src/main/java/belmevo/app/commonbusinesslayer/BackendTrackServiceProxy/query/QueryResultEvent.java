package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.query;

import java.util.List;

import belmevo.app.trackrecorddal.TrackRecord;

public class QueryResultEvent {
    /**
     * Values posted by TrackQueryManager: 0 started, 1 partial result, 2 all returned, -1 failed,
     * -2 cancelled.
     */
    private final int type;
    /**
     * 当前的查询状态.
     */
    private final int status;

    /**
     * 事件含有的查询信息.
     */
    private final List<TrackRecord> records;

    /**
     * 查询中发生的错误.
     */
    private final Exception error;

    /**
     * 创建查询结果事件.
     * 用于底层异步查询的时候eventbus发送的事件.
     * @param type 本次查询表示的处理意义.
     * @param status 当前的整体查询的查询状态.
     * @param records 查询结果的信息.
     * @param error 当前的网络错误.
     */
    public QueryResultEvent(int type, int status, List<TrackRecord> records, Exception error) {
        this.type = type;
        this.status = status;
        this.error = error;
        this.records = records;
    }

    /**
     * 获得查询结果的中数据库访问类.
     */
    public List<TrackRecord> getRecords() {
        return records;
    }

    /**
     * 获得整体查询的委托状态.
     * @return 查询状态.
     */
    public int getStatus() {
        return status;
    }

    /**
     * 获得本次查询时间的意义.
     */
    public int getType() {
        return type;
    }
}
