/*
 * Keeps the user's site messages in an ordered in-memory map mirrored to a Room table, and syncs
 * both with the server through requests built by MsgRequestBuilder and sent by MsgRequestManager.
 * Each public action builds one request whose callback first clears that request's field, changes
 * map and database only when the response code is 0, and then posts a MessageEvents result on the
 * EventBus that listeners join through register. Callers read the outcome from those events or
 * from getMessages, hasMore and isRefreshing. Logging out empties the map and the table and
 * cancels pending list, detail, delete and mark requests.
 */
package belmevo.app.backend.msg;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import belmevo.app.backend.account.UserManager;
import belmevo.app.backend.account.UserStateChangedEvent;
import belmevo.app.backend.msg.database.MSGDatabase;
import belmevo.app.backend.msg.database.Message;
import belmevo.app.backend.msg.database.MessageDao;
import belmevo.app.backend.msg.model.MsgDetail;
import belmevo.app.backend.msg.model.MsgItem;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.fundamental.analytics.Logger2;

public class MessageManager {
    public static final String TAG = MessageManager.class.getSimpleName();
    /**
     * 接口请求管理及调用
     */
    private MsgRequestManager requestQueue;
    /**
     * Builds each request with its callbacks attached; requestQueue only sends them.
     */
    private MsgRequestBuilder service;
    private UserManager account;
    /**
     * 消息事件分发
     */
    private de.greenrobot.event.EventBus eventBus;
    /**
     * 站内信列表
     */
    private final LinkedHashMap<String, Message> messages = new LinkedHashMap<>();
    /**
     * Each request field also serves as the in-flight flag for its kind: it is set when the
     * request is built and set to null at the start of its callbacks or on cancel.
     */
    private JsonRequest listRequest;
    private JsonRequest detailRequest;
    private JsonRequest markReadRequest;
    private JsonRequest markAllReadRequest;
    private JsonRequest deleteRequest;
    private JsonRequest statusRequest;
    /**
     * 缓存
     */
    private final MessageDao messageDao;

    /**
     * 站内信状态
     */
    private boolean hasUnread = false;
    /**
     * Starts true so the first load is not taken as the end; it becomes false when a page comes
     * back empty or shorter than the page size.
     */
    private boolean hasMore = true;
    /**
     * Set when a list load starts with id "0"; cleared when the load ends or is canceled, and on
     * logout.
     */
    private boolean refreshing = false;


    /**
     * Opens the Room database synchronously and, when logged in, reads the cache and starts an
     * unread check, so construction does disk work and may send a request.
     */
    public MessageManager(MsgRequestBuilder requestService, MsgRequestManager requestQueue, UserManager account, Context context) {
        this.requestQueue = requestQueue;
        this.service = requestService;
        this.account = account;
        this.account.register(this);
        // The field is still null at this point in construction, so this always takes
        // EventBus.getDefault(), shared with any other code that uses the default bus.
        eventBus = eventBus != null ? eventBus : de.greenrobot.event.EventBus.getDefault();

        // allowMainThreadQueries lets the DAO calls here and in the response callbacks run on the
        // calling thread without Room's main-thread check rejecting them.
        messageDao = ((MSGDatabase) Room.databaseBuilder(context, MSGDatabase.class, "yq-message.db").allowMainThreadQueries().build()).getMessageDao();
        // Only when logged in, the map is seeded from rows marked showing so getMessages has data
        // before any network load.
        if (this.account.isLoggedIn()) {
            List<Message> cacheMsgList = messageDao.getShowingMessages();
            for (Message msg : cacheMsgList) {
                messages.put(msg.getId(), msg);
            }
            requestStatus();
        }
    }

    /**
     * 请求是否有未读站内信
     */
    void requestStatus() {
        // A non-null statusRequest means a check is pending, so calls made while it is out are
        // dropped; unlike the other requests, there is no isCanceled test here.
        if (statusRequest == null) {
            statusRequest = service.buildHasUnreadRequest(new JsonRequest.ResponseCallback() {
                @Override
                public void onResponse(Object o) {
                    handleResponse((ResponseEnvelope) o);
                }

                public void handleResponse(ResponseEnvelope<Boolean> response) {
                    // Cleared before posting so that a subscriber reacting to the event can start
                    // a new check.
                    statusRequest = null;
                    if (response.getCode() == 0) {
                        hasUnread = response.getData();
                        eventBus.post(new MessageEvents.UnreadEvent(hasUnread));
                    } else {
                        // A non-zero code leaves hasUnread unchanged but still posts it, so
                        // listeners always get an answer.
                        eventBus.post(new MessageEvents.UnreadEvent(hasUnread));
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    statusRequest = null;
                    eventBus.post(new MessageEvents.UnreadEvent(hasUnread));
                }
            });
            requestQueue.send(statusRequest);
        }
    }

    /**
     * 获取当前缓存的站内信列表
     */
    public List<Message> getMessages() {
        // The list belongs to the caller, but the Message objects in it are the same ones the
        // cache holds.
        return new ArrayList<>(messages.values());
    }

    /**
     * 分页获取站内信列表
     *
     * @param id   站内信id
     * @param page 页数
     */
    public void loadList(String id, final int page) {
        // Only one list load runs at a time; a second call is ignored, not queued, even if it asks
        // for a different id or page.
        if (listRequest != null && !listRequest.isCanceled()) {
            Logger2.log(TAG, "有获取站内信列表的请求请求正在执行,不发送请求");
            return;
        }
        // The id "0" marks a refresh from the top; any other id is passed to the request builder
        // unchanged.
        final boolean isRefresh = TextUtils.equals(id, "0");
        if (isRefresh) {
            refreshing = true;
        }
        // The page size decides hasMore: 10 items returned gives true, while 7 gives false and
        // ends paging.
        int pageSize = 10;
        listRequest = service.buildMsgListRequest(id, pageSize, page, new JsonRequest.ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                handleResponse((ResponseEnvelope) o);
            }

            public void handleResponse(ResponseEnvelope<List<MsgItem>> response) {
                // Both flags are reset before any branch, so a rejected response also ends the
                // refresh.
                refreshing = false;
                listRequest = null;
                if (response.getCode() == 0) {
                    if (isRefresh) {
                        // On a refresh, stored rows are hidden and the map is emptied; each row
                        // that this and later pages return is set showing again, and deleteHidden
                        // runs once the last page arrives.
                        messageDao.hideAll();
                        messages.clear();
                    }
                    List<MsgItem> data = response.getData();
                    // An empty page ends paging with the same cleanup as a short page; after a
                    // refresh, the posted list is then empty.
                    if (data == null || data.size() == 0) {
                        hasMore = false;
                        messageDao.deleteHidden();
                        eventBus.post(new MessageEvents.ListEvent(0, null, new ArrayList<>(messages.values())));
                        return;
                    }
                    int size = data.size();
                    hasMore = size == pageSize;
                    List<Message> updates = new ArrayList<>();
                    List<Message> inserts = new ArrayList<>();
                    List<Message> messageList = new ArrayList<>();
                    for (MsgItem item : data) {
                        // Skipped entries still count in size above, so a page of 10 with one null
                        // keeps hasMore true.
                        if (item == null) {
                            Logger2.logEvent("特殊事件", "json返回内容为null");
                            continue;
                        }
                        //查询目标站内信是否存在
                        Message message = messageDao.findById(item.getId());
                        if (message == null) {
                            message = new Message(item.getId());
                            message.setCreateTime(item.getCreateTime());
                            message.setTitle(item.getTitle());
                            message.setState(item.getState());
                            inserts.add(message);
                        } else {
                            message.setState(item.getState());
                            updates.add(message);
                        }
                        message.setShowing(1);
                        messageList.add(message);
                    }
                    // Both lists may be empty, for example when every item on the page was null.
                    messageDao.insertAll(inserts);
                    messageDao.updateAll(updates);
                    if (!hasMore) {
                        messageDao.deleteHidden();
                    }
                    // Done after the database writes; an id already in the map keeps its old
                    // position, and new ids go to the end.
                    for (Message msg : messageList) {
                        messages.put(msg.getId(), msg);
                    }
                }
                // A non-zero code skips every cache change but still posts the unchanged list with
                // the server's code and message.
                eventBus.post(new MessageEvents.ListEvent(response.getCode(), response.getMessage(), new ArrayList<>(messages.values())));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                refreshing = false;
                listRequest = null;
                // -10000 marks a failure with no envelope; the cached list goes along so listeners
                // can keep showing it.
                eventBus.post(new MessageEvents.ListEvent(-10000, null, new ArrayList<>(messages.values())));
                Logger2.log(TAG, "获取站内信列表的请求 error:%s", error);
            }
        });
        requestQueue.send(listRequest);
    }

    /**
     * 获取站内信详情
     *
     * @param id 站内信id
     */
    public void loadDetail(final String id) {
        // Same single-flight rule as loadList: a second detail call is dropped while one is
        // pending.
        if (detailRequest != null && !detailRequest.isCanceled()) {
            Logger2.log(TAG, "有获取站内信详情请求正在执行,不发送请求");
            return;
        }
        List<String> msgIds = new ArrayList<>();
        msgIds.add(id);
        detailRequest = service.buildMsgDetailRequest(msgIds, true, new JsonRequest.ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                handleResponse((ResponseEnvelope) o);
            }

            public void handleResponse(ResponseEnvelope<List<MsgDetail>> response) {
                detailRequest = null;
                if (response.getCode() == 0) {
                    List<MsgDetail> details = response.getData();
                    if (details == null || details.size() == 0) {
                        // A success with no details is reported with the same -10000 code as a
                        // transport failure.
                        eventBus.post(new MessageEvents.DetailEvent(-10000, null, id, null));
                        return;
                    }
                    MsgDetail detail = details.get(0);
                    //查询目标站内信是否存在
                    Message message = messages.get(detail.getId());
                    if (message == null) {
                        Logger2.logEvent("特殊事件", "获取站内信详情的站内信id不存在");
                        eventBus.post(new MessageEvents.DetailEvent(response.getCode(), response.getMessage(), id, null));
                    } else {
                        // Opening a message also marks it read locally when its state is 0; other
                        // states are kept.
                        if (message.getState() == 0) {
                            message.setState(1);
                        }
                        message.setContent(detail.getContent());
                        List<Message> updates = new ArrayList<>();
                        updates.add(message);
                        // State and content are written back, so a later launch's cache has the
                        // body.
                        messageDao.updateAll(updates);
                        // The event carries the requested id, not detail.getId().
                        eventBus.post(new MessageEvents.DetailEvent(response.getCode(), response.getMessage(), id, detail.getContent()));
                    }
                } else {
                    eventBus.post(new MessageEvents.DetailEvent(response.getCode(), response.getMessage(), id, null));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                detailRequest = null;
                eventBus.post(new MessageEvents.DetailEvent(-10000, null, id, null));
                Logger2.log(TAG, "获取站内信详情请求 error:%s", error);
            }
        });
        requestQueue.send(detailRequest);
    }

    /**
     * 删除站内信
     *
     * @param id   站内信id
     */
    public void deleteMessage(final String id, final boolean undo) {
        // Only one delete can be pending; further calls are dropped until its callback runs or it
        // is canceled.
        if (deleteRequest != null && !deleteRequest.isCanceled()) {
            Logger2.log(TAG, "有删除站内信的请求请求正在执行,不发送请求");
            return;
        }
        List<String> msgIds = new ArrayList<>();
        msgIds.add(id);
        deleteRequest = service.buildSetDeleteStateRequest(msgIds, new JsonRequest.ObjectResponseListener() {
            @Override
            public void onResponse(ResponseEnvelope<Object> o) {
                handleResponse((ResponseEnvelope) o);
            }

            public void handleResponse(ResponseEnvelope<Object> response) {
                deleteRequest = null;
                if (response.getCode() == 0) {
                    //查询目标站内信是否存在
                    Message message = messages.get(id);
                    // A message that is not in the map is still reported as deleted, with code 0
                    // and no server message.
                    if (message == null) {
                        eventBus.post(new MessageEvents.DeleteEvent(0, null, id));
                        return;
                    }
                    // Removed from both stores only after the server confirms; on any other code
                    // the message stays.
                    messageDao.delete(message);
                    messages.remove(id);
                }
                eventBus.post(new MessageEvents.DeleteEvent(response.getCode(), response.getMessage(), id));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                deleteRequest = null;
                eventBus.post(new MessageEvents.DeleteEvent(-10000, null, id));
                Logger2.log(TAG, "删除站内信的请求 error:%s", error);
            }
        });
        requestQueue.send(deleteRequest);
    }

    /**
     * 已读站内信
     *
     * @param id 站内信id
     */
    public void markRead(final String id) {
        if (markReadRequest != null && !markReadRequest.isCanceled()) {
            Logger2.log(TAG, "有标记单条站内信已读的请求请求正在执行,不发送请求");
            return;
        }
        // 1 is the read state, the same value loadDetail and markAllRead write locally.
        int state = 1;
        List<String> msgIds = new ArrayList<>();
        msgIds.add(id);
        markReadRequest = service.buildSetReadStateRequest(msgIds, state, new JsonRequest.ObjectResponseListener() {
            @Override
            public void onResponse(ResponseEnvelope<Object> o) {
                handleResponse((ResponseEnvelope) o);
            }

            public void handleResponse(ResponseEnvelope<Object> response) {
                markReadRequest = null;
                if (response.getCode() == 0) {
                    //查询目标站内信是否存在
                    Message message = messages.get(id);
                    if (message == null) {
                        eventBus.post(new MessageEvents.MarkReadEvent(0, null, id));
                        return;
                    }
                    // Only the cached copy changes, and only after server success; on failure or
                    // error it keeps its old state.
                    message.setState(1);
                    List<Message> updates = new ArrayList<>();
                    updates.add(message);
                    messageDao.updateAll(updates);
                }

                eventBus.post(new MessageEvents.MarkReadEvent(response.getCode(), response.getMessage(), id));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                markReadRequest = null;
                eventBus.post(new MessageEvents.MarkReadEvent(-10000, null, id));
                Logger2.log(TAG, "标记单条站内信已读的请求 error:%s", error);
            }
        });
        requestQueue.send(markReadRequest);
    }

    /**
     * 已读全部站内信
     *
     * @param id 站内信id
     */
    public void markAllRead(final String id) {
        if (markAllReadRequest != null && !markAllReadRequest.isCanceled()) {
            Logger2.log(TAG, "有标记所有站内信已读的请求请求正在执行,不发送请求");
            return;
        }
        // The same id goes to the server and to markReadBefore, while the loop below sets every
        // cached message to 1 whatever its id.
        markAllReadRequest = service.buildMarkAllReadRequest(id, new JsonRequest.ObjectResponseListener() {
            @Override
            public void onResponse(ResponseEnvelope<Object> o) {
                handleResponse((ResponseEnvelope) o);
            }

            public void handleResponse(ResponseEnvelope<Object> response) {
                markAllReadRequest = null;
                if (response.getCode() == 0) {
                    messageDao.markReadBefore(id);
                    for (Message msg : messages.values()) {
                        msg.setState(1);
                    }
                }
                eventBus.post(new MessageEvents.MarkAllReadEvent(response.getCode(), response.getMessage()));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                markAllReadRequest = null;
                eventBus.post(new MessageEvents.MarkAllReadEvent(-10000, null));
                Logger2.log(TAG, "标记所有站内信已读的请求 error:%s", error);
            }
        });
        requestQueue.send(markAllReadRequest);
    }

    /**
     * 监听用户登录状态变化
     *
     * @param event 用户登录状态变化事件
     */
    public void onEventMainThread(UserStateChangedEvent event) {
        // Any state change while logged in only re-checks unread status; it does not reload the
        // list.
        if (account.isLoggedIn()) {
            requestStatus();
        } else {
            // On logout, disk and memory are emptied before the flags are reset and pending
            // requests are canceled.
            messageDao.deleteAll();
            messages.clear();
            refreshing = false;
            hasUnread = false;
            cancelAll();
        }
    }

    /**
     * 取消所有请求
     */
    public void cancelAll() {
        // Covers the list, detail, delete, mark-all and mark-read requests; statusRequest is not
        // part of it.
        cancelList();
        cancelDetail();
        cancelDelete();
        cancelMarkAll();
        cancelMarkRead();
    }

    /**
     * 取消获取站内信列表请求
     */
    public void cancelList() {
        // A canceled Volley request does not call its listeners, so refreshing is reset here in
        // place of the callback.
        if (listRequest != null && !listRequest.isCanceled()) {
            listRequest.cancel();
            listRequest = null;
            refreshing = false;
        }
    }

    /**
     * 取消获取站内信详情请求
     */
    public void cancelDetail() {
        if (detailRequest != null && !detailRequest.isCanceled()) {
            detailRequest.cancel();
            detailRequest = null;
        }
    }

    /**
     * 取消设置站内信删除状态请求
     */
    public void cancelDelete() {
        if (deleteRequest != null && !deleteRequest.isCanceled()) {
            deleteRequest.cancel();
            deleteRequest = null;
        }
    }

    /**
     * 取消设置站内信已读状态请求
     */
    public void cancelMarkRead() {
        if (markReadRequest != null && !markReadRequest.isCanceled()) {
            markReadRequest.cancel();
            markReadRequest = null;
        }
    }

    /**
     * 取消标记所有站内信已读状态请求
     */
    public void cancelMarkAll() {
        if (markAllReadRequest != null && !markAllReadRequest.isCanceled()) {
            markAllReadRequest.cancel();
            markAllReadRequest = null;
        }
    }


    public boolean hasUnread() {
        return hasUnread;
    }

    /**
     * Changes only the local flag; no event is posted and nothing is sent to the server.
     */
    public void setHasUnread(boolean hasUnread) {
        this.hasUnread = hasUnread;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * A pending list load or unread check does not count as busy.
     */
    public boolean isBusy() {
        return (detailRequest != null && !detailRequest.isCanceled()) ||
                (deleteRequest != null && !deleteRequest.isCanceled()) ||
                (markReadRequest != null && !markReadRequest.isCanceled()) ||
                (markAllReadRequest != null && !markAllReadRequest.isCanceled());

    }

    /**
     * 注册监听者
     *
     * @param listener 监听者
     */
    public void register(Object listener) {
        // greenrobot EventBus throws when the same subscriber registers twice, so with this check
        // repeated calls do nothing.
        if (!eventBus.isRegistered(listener)) {
            eventBus.register(listener);
        }
    }

    /**
     * 取消监听者
     *
     * @param listener 监听者
     */
    public void unregister(Object listener) {
        eventBus.unregister(listener);
    }

}
