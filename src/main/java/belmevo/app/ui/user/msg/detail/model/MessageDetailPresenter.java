/*
 * Holds the message detail state: one MessageDetailItems per message, cached by id, plus the
 * selected index and id. Reloads reuse the cached instances along with the content already fetched
 * for them. Selecting a page fires the index callback, which either shows cached HTML or asks the
 * MessageManager for the detail. Load and delete requests show a progress dialog and record which
 * request is pending; the matching onEventMainThread handler finishes each one. The activity calls
 * loadItems on resume and unregister on pause, and the presenter registers itself on the
 * repository both in the constructor and in loadItems.
 */
package belmevo.app.ui.user.msg.detail.model;

import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.backend.msg.MessageEvents;
import belmevo.app.backend.msg.MessageManager;
import belmevo.app.backend.msg.database.Message;
import belmevo.app.fundamental.activity.DialogManager;
import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.ui.base.dialog.progress.RequestProgressDialogFragment;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.user.UserTextUtils;
import belmevo.app.ui.user.di.UserDependencies;
import belmevo.app.ui.user.msg.detail.common.MessageDetailActivity;

/**
 * 根据MVVM模式设计的ViewModel
 */
public class MessageDetailPresenter {
    public final ObservableArrayList<MessageDetailItems> items = new ObservableArrayList<>();

    /**
     * Outlives each loadItems call, so a message's WebViewItem keeps its html across reloads; no
     * method here removes entries.
     */
    public Map<String, MessageDetailItems> itemsById = new HashMap<>();
    /**
     * -1 means nothing is selected yet. ObservableInt only notifies when the value actually
     * changes, which is why selectNearest also calls notifyChange.
     */
    public final ObservableInt selectedIndex = new ObservableInt(-1);

    private final MessageManager repository;
    public MessageDetailActivity activity;
    private final DialogManager dialogs;
    public String selectedId;

    /**
     * -1 means no request, 0 a detail load, and 1 a delete; onRequestDone uses it to cancel the
     * right request.
     */
    private int pendingAction = -1;

    public MessageDetailPresenter(MessageDetailActivity activity, Bundle savedInstanceState) {
        this.activity = activity;
        repository = UserDependencies.getInstance().getMessageBus();
        dialogs = UserDependencies.getInstance().getClock();
        repository.register(this);

        readArguments(activity.getIntent(), savedInstanceState);

        selectedIndex.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Runs on every change of the index, so selectedIndex must be a valid position in
                // items whenever it is set.
                MessageDetailItems item = items.get(selectedIndex.get());
                selectedId = item.messageId;
                // Empty html means the content has not been fetched yet, so it is requested;
                // otherwise the cached html is pushed into the observable content.
                if (TextUtils.isEmpty(item.webItem.html)) {
                    selectItem(selectedId);
                } else {
                    item.webItem.updateView();
                }
            }
        });
    }

    public void loadItems() {
        repository.register(this);
        // The list is emptied and rebuilt in the order the repository returns messages.
        items.clear();
        List<Message> messages = repository.getMessages();
        List<MessageDetailItems> newItems = new ArrayList<>();
        for (Message msg : messages) {
            MessageDetailItems item = itemsById.get(msg.getId());
            if (item == null) {
                item = new MessageDetailItems(this, msg);
                itemsById.put(msg.getId(), item);
            }
            newItems.add(item);
        }


        // For example, with selectedId "b" and repository order a, b, c, the index is 1 and
        // selectedIndex becomes 1. If "b" is no longer listed, indexOf returns -1 and the screen
        // closes.
        MessageDetailItems selected = itemsById.get(selectedId);
        // Adding the whole list in one addAll gives observers a single insert instead of one per
        // message.
        items.addAll(newItems);
        int index = items.indexOf(selected);
        if (index != -1) {
            selectedIndex.set(index);
        } else {
            activity.goBack();
        }
    }

    /**
     * 释放资源
     */
    public void unregister() {
        hideProgressDialog();
        // The dialog is dismissed first, and both request kinds are cancelled whichever one is
        // pending.
        repository.cancelDetail();
        repository.cancelDelete();
        repository.unregister(this);
    }

    /**
     * 重新显示进度对话框
     */
    public void restorePendingDialog() {
        // After a resume, the dialog is shown again if a request is still running. Otherwise the
        // stale pending action is cleared, so a later cancel does nothing.
        if (repository.isBusy()) {
            showProgressDialog();
        } else {
            pendingAction = -1;
        }
    }

    /**
     * 删除消息之后，需要重新选择消息
     */
    private void selectNearest() {
        if (items.size() > 0) {
            // Keeps the index but clamps it to the last item. For example, with 3 items left and
            // index 3 (the deleted last message), it becomes 2, while index 1 stays 1.
            // notifyChange is needed because an unchanged value fires no callback, yet a different
            // message now sits at that index.
            selectedIndex.set(selectedIndex.get() > items.size() - 1 ? items.size() - 1 : selectedIndex.get());
            selectedIndex.notifyChange();
        } else {
            activity.goBack();
        }
    }

    //====================交互逻辑====================

    /**
     * 加载消息详情
     */
    public void selectItem(String messageId) {
        repository.loadDetail(messageId);
        pendingAction = 0;
        showProgressDialog();
    }


    /**
     * Handles the loadDetail result and applies it to the current selectedId, which is not
     * necessarily the id that was requested.
     */
    public void onEventMainThread(MessageEvents.DetailEvent e) {
        hideProgressDialog();

        //没什么意义，只是为了通知绑定刷新WebView的内容
        itemsById.get(selectedId).selected.notifyChange();

        pendingAction = -1;
        MessageDetailItems selected = itemsById.get(selectedId);
        // A non-zero code sets hasContent true and leaves html untouched, so a later selection
        // fetches again. Code 0 sets it false, then stores and shows the content.
        selected.webItem.hasContent.set(e.getCode() != 0);
        if (e.getCode() == 0) {
            selected.webItem.html = e.getContent();
            selected.webItem.updateView();
            items.get(selectedIndex.get()).webItem.content.set(e.getContent());
        }
    }

    public void deleteMessage() {
        repository.deleteMessage(selectedId, true);
        pendingAction = 1;
        showProgressDialog();
        UsageStats.logFeatureAction("\u6d88\u606f\u4e2d\u5fc3-\u64cd\u4f5c", "\u8be6\u60c5-\u5220\u9664");
    }

    public void onEventMainThread(MessageEvents.DeleteEvent e) {
        pendingAction = -1;

        hideProgressDialog();
        if (e.getCode() == 0) {
            // Looked up by the event's id rather than selectedId; an id missing from the cache is
            // ignored.
            MessageDetailItems item = itemsById.get(e.getId());
            if (item != null) {
                items.remove(item);
                selectNearest();
            }
        } else {
            // On failure the message stays in the list and only a toast is shown.
            ToastUtil.showToast(activity, UserTextUtils.getErrorMessage(e.getCode(), e.getMessage()));
        }
    }


    //==================== 与对话框有关的操作====================

    private void showProgressDialog() {
        Bundle args = new Bundle();
        // Lets the user cancel the dialog; the activity passes that through onCancelRequested to
        // onRequestDone.
        args.putBoolean("cancelable", true);
        // The same tag is used in hideProgressDialog, which ties show and dismiss to the same
        // dialog.
        dialogs.show(activity, RequestProgressDialogFragment.class, args, "USER_REQUEST_DIALOG_FRAGMENT");
    }

    private void hideProgressDialog() {
        dialogs.dismiss(activity, "USER_REQUEST_DIALOG_FRAGMENT");
    }


    //====================内部方法==============================

    private void readArguments(Intent intent, Bundle savedInstanceState) {
        // Saved state wins over the intent, so after recreation the message the user had swiped to
        // is restored rather than the one first opened.
        if (savedInstanceState != null) {
            this.selectedId = savedInstanceState.getString("id");
        } else if (intent.hasExtra("id")) {
            this.selectedId = intent.getStringExtra("id");
        }
    }

    public void saveState(Bundle outState) {
        outState.putString("id", selectedId);
    }

    public void onRequestDone() {
        switch (pendingAction) {
            case 0:
                repository.cancelDetail();
                // A cancelled load leaves hasContent true, the same state as a failed load.
                itemsById.get(selectedId).webItem.hasContent.set(true);
                break;
            case 1:
                repository.cancelDelete();
                break;
        }
        pendingAction = -1;
    }
}
