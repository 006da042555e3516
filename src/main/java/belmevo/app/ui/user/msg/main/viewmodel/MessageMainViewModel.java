/*
 * Drives the message list screen. It holds the bound list of row view models, registers itself
 * with the message service, and starts list loads and mark-read, mark-all-read and delete
 * requests. Each request records a pendingAction and shows a progress dialog. The matching
 * onEventMainThread handler clears that action, hides the dialog, and applies the result or shows
 * an error toast. Scroll callbacks and onRefresh start loads guarded by loadState. The activity
 * must call onResume, onPause and onDestroy so that registration and cancellation follow its
 * lifecycle.
 */
package belmevo.app.ui.user.msg.main.viewmodel;

import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import belmevo.app.backend.msg.MessageEvents;
import belmevo.app.backend.msg.MessageManager;
import belmevo.app.backend.msg.database.Message;
import belmevo.app.fundamental.activity.DialogManager;
import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.resource2.GlobalNavigationStrings;
import belmevo.app.resource2.Msg;
import belmevo.app.ui.base.dialog.progress.RequestProgressDialogFragment;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.user.UserTextUtils;
import belmevo.app.ui.user.di.UserDependencies;
import belmevo.app.ui.user.msg.detail.common.MessageDetailActivity;
import belmevo.app.ui.user.msg.main.common.MessageMainActivity;

public class MessageMainViewModel extends RecyclerView.OnScrollListener {
	/**
	 * Mixes MessageItemViewModel rows with the string "ProgressBar", which is added as a footer
	 * marker while a load-more is running. Code that reads this list must check each element's
	 * type.
	 */
	public final ObservableArrayList<Object> items = new ObservableArrayList<>();
	public final ObservableField<String> title = new ObservableField<>();
	public final ObservableField<String> subtitle = new ObservableField<>();
	/**
	 * Keeps one view model per message id across reloads. setItems can then reuse it, and event
	 * handlers can find a row by id even when it is not in the current list.
	 */
	private HashMap<String, MessageItemViewModel> itemsById = new HashMap<>();
	private final MessageManager messageService;
	private final DialogManager dialogs;
	public MessageMainActivity activity;

	/**
	 * Records which request is in flight: 2 for delete, 3 for mark read, 4 for mark all read, and
	 * −1 for none. performPendingAction uses it to pick the cancel call.
	 */
	private int pendingAction = -1;

	/**
	 * −1 means idle, 0 means a load from the top is running, and 1 means a load-more is running.
	 * Only the value 1 shows the progress footer.
	 */
	public final ObservableInt loadState = new ObservableInt(-1);

	public MessageMainViewModel(MessageMainActivity activity) {
		this.activity = activity;
		title.set(GlobalNavigationStrings.menuMsg.getValue());
		subtitle.set(Msg.gContentNoMessage.getValue());
		messageService = UserDependencies.getInstance().getMessageBus();
		dialogs = UserDependencies.getInstance().getClock();

		messageService.register(this);
		if (!messageService.isRefreshing()) {
			// The first argument is the slot loadMore fills with the last message's time. "0" is
			// used for a fresh first page of 10.
			messageService.loadList("0", 10);
			loadState.set(0);
		}

		loadState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				// Any change of loadState adds or removes the footer marker. Going 1 → −1 removes
				// it before ListEvent replaces the items.
				if (loadState.get() == 1) {
					items.add("ProgressBar");
				} else {
					items.remove("ProgressBar");
				}
			}
		});
	}

	public void onResume() {
		messageService.register(this);
		// The list is rebuilt from the service's current messages, so results that arrived while
		// paused are not lost.
		setItems(messageService.getMessages());
	}

	public void onPause() {
		hideProgress();
		messageService.unregister(this);
	}

	public void onDestroy() {
		messageService.unregister(this);
		messageService.cancelList();
	}

	public void openDetail(String id) {
		Intent toDetailIntent = new Intent(activity, MessageDetailActivity.class);
		toDetailIntent.putExtra("id", id);
		activity.startActivity(toDetailIntent);
		UsageStats.logFeatureAction("消息中心-操作", "列表-查看详情");
	}

	public void markAllRead() {
		if (items.size() == 0) {
			return;
		}
		// Passes the time of the first row. A non-empty list is required, since the first element
		// is cast to a row.
		messageService.markAllRead(((MessageItemViewModel) items.get(0)).time.get());
		pendingAction = 4;
		showProgress();
		UsageStats.logFeature("消息中心-全部标记为已读");
	}

	public void onEventMainThread(MessageEvents.MarkAllReadEvent e) {
		pendingAction = -1;
		hideProgress();
		if (e.getCode() == 0) {
			for (Object i : items) {
				if (i instanceof MessageItemViewModel) {
					((MessageItemViewModel) i).read.set(true);
					// Both the row in items and the cached entry are updated. Here they are
					// normally the same object, because setItems reuses the cached view model.
					itemsById.get(((MessageItemViewModel) i).messageId).read.set(true);
				}
			}
		} else {
			ToastUtil.showToast(activity, UserTextUtils.getErrorMessage(e.getCode(), e.getMessage()));
		}
	}

	public void markRead(String id) {
		messageService.markRead(id);
		pendingAction = 3;
		showProgress();
		UsageStats.logFeatureAction("消息中心-操作", "列表-标记为已读");
	}

	public void onEventMainThread(MessageEvents.MarkReadEvent e) {
		pendingAction = -1;
		hideProgress();
		if (e.getCode() == 0) {
			MessageItemViewModel vm = itemsById.get(e.getId());
			if (vm != null) {
				// The row shown in items is updated when present, and the cached model is always
				// updated, so a later setItems keeps the read state.
				if (items.indexOf(vm) >= 0) {
					((MessageItemViewModel) items.get(items.indexOf(vm))).read.set(true);
				}
				vm.read.set(true);
			}
		} else {
			ToastUtil.showToast(activity, UserTextUtils.getErrorMessage(e.getCode(), e.getMessage()));
		}
	}

	public void deleteMessage(String id, boolean read) {
		messageService.deleteMessage(id, read);
		pendingAction = 2;
		showProgress();
		UsageStats.logFeatureAction("消息中心-操作", "列表-删除");
	}

	public void onEventMainThread(MessageEvents.DeleteEvent e) {
		pendingAction = -1;
		hideProgress();
		if (e.getCode() == 0) {
			MessageItemViewModel item = itemsById.get(e.getId());
			// Only the visible row is removed. The cached entry in itemsById stays.
			items.remove(item);
		} else {
			ToastUtil.showToast(activity, UserTextUtils.getErrorMessage(e.getCode(), e.getMessage()));
		}
	}

	public void onRefresh() {
		// A refresh is ignored while any load is running, which prevents overlapping list
		// requests.
		if (loadState.get() == -1) {
			loadState.set(0);
			messageService.loadList("0", 10);
			if (messageService.isRefreshing()) {
				UsageStats.logFeature("消息中心-首页下拉刷新");
			}
		}
	}

	public void loadMore() {
		if (loadState.get() == -1 && messageService.hasMore()) {
			loadState.set(1);
			// Setting loadState to 1 just added the "ProgressBar" marker at the end. The last
			// element is then that marker, and the message before it supplies the time to page
			// from.
			Object lastitem = items.get(items.size() - 1);
			if (lastitem instanceof MessageItemViewModel) {
				// 最后一项就是消息
			} else {
				lastitem = items.get(items.size() - 2);
			}
			messageService.loadList(((MessageItemViewModel) lastitem).time.get(), 10);
			UsageStats.logFeature("消息中心-上拉加载更多");
		}
	}

	public void onEventMainThread(MessageEvents.ListEvent e) {
		if (e.getCode() != 0) {
			ToastUtil.showToast(activity, UserTextUtils.getErrorMessage(e.getCode(), e.getMessage()));
		}
		// loadState is reset even when the load failed. This removes the footer and allows the
		// next refresh or load-more, after which the list is rebuilt from the event's messages.
		loadState.set(-1);
		setItems(e.getMessages());
	}

	private void setItems(List<Message> messages) {
		// The list is cleared and refilled on each call. Existing view models keep their identity
		// but take their read state from the new data.
		items.clear();
		for (Message i : messages) {
			MessageItemViewModel vm = itemsById.get(i.getId());
			if (vm == null) {
				vm = new MessageItemViewModel(this, i);
				itemsById.put(i.getId(), vm);
			} else {
				vm.read.set(i.getState() == 1);
			}
			items.add(vm);
		}
	}

	private void showProgress() {
		Bundle arg = new Bundle();
		arg.putBoolean("cancelable", true);
		dialogs.show(activity, RequestProgressDialogFragment.class, arg, "USER_REQUEST_DIALOG_FRAGMENT");
	}

	private void hideProgress() {
		dialogs.dismiss(activity, "USER_REQUEST_DIALOG_FRAGMENT");
	}

	public void performPendingAction() {
		switch (pendingAction) {
			default:
				// Any value without a case, including −1 for no pending request, cancels every
				// request.
				messageService.cancelAll();
				break;
			case 2:
				messageService.cancelDelete();
				break;
			case 3:
				messageService.cancelMarkRead();
				break;
			case 4:
				messageService.cancelMarkAll();
				break;
		}
		pendingAction = -1;
	}

	/**
	 * Holds the dy of the latest scroll callback. It is reset to 0 once an idle state is handled.
	 */
	private int scrollDy=0;

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		scrollDy=dy;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		if (newState == RecyclerView.SCROLL_STATE_IDLE){
			// More pages are fetched only when the list settles after a downward scroll of more
			// than 10 px whose last visible position is the final item. For example, with 20
			// items, position 19 must be visible.
			if(scrollDy>10){
				boolean isTail=((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition()==recyclerView.getLayoutManager().getItemCount()-1;
				if (messageService.hasMore()&&isTail){
					loadMore();
					scrollDy=0;
				}
			}
			else {
				scrollDy=0;
			}
		}
	}
}
