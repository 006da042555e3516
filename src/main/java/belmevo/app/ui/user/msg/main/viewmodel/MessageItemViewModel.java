/*
 * A view model for one row of the message list. It copies a Message's id, title, creation time and
 * read state into observable fields for data binding. It also holds the owning
 * MessageMainViewModel, so that row actions such as mark-as-read and delete are forwarded to it.
 * The static binding adapters style the row's icon background and the title weight.
 */
package belmevo.app.ui.user.msg.main.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Typeface;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.ListPopupWindow;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.backend.msg.database.Message;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.Msg;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.base.popup.PopupMenuAdapter;
import belmevo.app.ui.base.popup.PopupMenuItem;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.msg.main.common.MessageMainActivity;
import belmevo.app.uikit.widget.IconFontTextView;

public class MessageItemViewModel {
	public MessageMainViewModel owner;
	public final ObservableField<String> title = new ObservableField<>();
	public final ObservableField<String> time = new ObservableField<>();
	public final ObservableBoolean read = new ObservableBoolean(false);
	public String messageId;

	public MessageItemViewModel(MessageMainViewModel owner, Message message) {
		messageId = message.getId();
		title.set(message.getTitle());
		time.set(message.getCreateTime());
		// A message counts as read only when its state equals 1. Any other state shows as unread.
		read.set(message.getState() == 1);
		this.owner = owner;
	}

	@BindingAdapter("iconTint")
	public static void setIconTint(IconFontTextView view, MessageItemViewModel newIconValue) {
		// The bound value is not used. Every icon gets the same rounded gray_200 background.
		ViewCompat.setBackground(view, ResourceHelper.createRoundedDrawable(ResourceHelper.getColor(UserResources.color.gray_200)));
	}

	/**
	 * "bold"时加粗，其余为常规字体
	 */
	@BindingAdapter("textStyle")
	public static void setTextStyle(TextView textView, String style) {
		// Matching is exact and case-sensitive, so "Bold" gets a normal weight. style must not be
		// null, because a switch on a null String throws.
		switch (style) {
			case "bold":
				textView.setTypeface(null, Typeface.BOLD);
				break;
			default:
				textView.setTypeface(null, Typeface.NORMAL);
				break;
		}
	}

	/**
	 * Builds and shows an overflow popup anchored to v. Choosing an entry calls the owner with
	 * this row's messageId and then dismisses the popup.
	 */
	public void showMenu(View v) {
		final MessageMainActivity ctx = owner.activity;
		final ListPopupWindow lp = new ListPopupWindow(ctx);
		List<PopupMenuItem> popupitems = new ArrayList<>();
		{
			// The mark-as-read entry appears only while the row is unread. Delete is always
			// offered, so the menu has one or two entries.
			if (!this.read.get()) {
				PopupMenuItem item = new PopupMenuItem(UserResources.id.menu_mark_as_read, "", Msg.gButtonMarkAsRead.getValue());
				popupitems.add(item);
			}
			PopupMenuItem item = new PopupMenuItem(UserResources.id.menu_delete, "", GlobalWord.otherDelete.getValue());
			popupitems.add(item);
		}
		PopupMenuAdapter adapter = new PopupMenuAdapter(ctx, popupitems);
		adapter.setOnItemClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == UserResources.id.menu_mark_as_read) {
					owner.markRead(messageId);
				}
				if (v.getId() == UserResources.id.menu_delete) {
					// The current read flag is passed along with the id to the delete call.
					owner.deleteMessage(messageId, read.get());
				}
				lp.dismiss();
			}
		});

		lp.setAdapter(adapter);
		int height = v.getHeight();
		lp.setAnchorView(v);
		lp.setContentWidth(ResourceHelper.getResources().getDimensionPixelSize(UserResources.dimen.overflow_width));
		lp.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.setDropDownGravity(Gravity.END);
		// The vertical offset lifts the popup to overlap its anchor. For example, a 48 px anchor
		// with an 8 px margin gives −48 + 8 = −40.
		lp.setVerticalOffset(-height + ResourceHelper.getDimensionPixelSize(UserResources.dimen.margin_8));
		lp.setHorizontalOffset(-ResourceHelper.getDimensionPixelSize(UserResources.dimen.margin_8));
		lp.setModal(true);
		lp.show();
	}
}
