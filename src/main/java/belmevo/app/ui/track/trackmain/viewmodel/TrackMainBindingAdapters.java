/*
 * Binding adapters for the main track list rows. One passes icon font text to its view; the other
 * makes a view the trigger for a row's action popup. The popup is built afresh on each tap from
 * the item's current record. Archived records offer reactivate and delete; active ones offer
 * archive, delete and move to top. Each choice logs an analytics action, passes a one-element list
 * holding the track number to the item's host, and then dismisses the popup.
 */
package belmevo.app.ui.track.trackmain.viewmodel;

import android.databinding.BindingAdapter;
import android.support.v7.widget.ListPopupWindow;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.resource2.GlobalWord;
import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.base.popup.PopupMenuAdapter;
import belmevo.app.ui.base.popup.PopupMenuItem;
import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;
import belmevo.app.uikit.widget.IconFontTextView;

public class TrackMainBindingAdapters {
    @BindingAdapter("iconFontText")
    public static void setIconFontText(IconFontTextView view, String text) {
        view.setIconFontText(text);
    }

    //设置单号操作菜单
    @BindingAdapter({"bind:item"})
    public static void bindItemMenu(View view, final TrackItemViewModel item) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record, track number and list are captured per tap, so a menu action works
                // on the record shown when the popup opened.
                final TrackRecord record = item.trackRecord.get();
                final String trackNo = record.getTrackNo();
                final ArrayList<String> list = new ArrayList<>();
                list.add(trackNo);
                TrackMainActivity activity = item.host.activity;
                final ListPopupWindow popup = new ListPopupWindow(activity);
                List<PopupMenuItem> menuItems = new ArrayList<>();

                PopupMenuItem itemArchived;

                if (record.getIsArchived()) {
                    UsageStats.logFeatureAction("首页-单号操作", "归档-点点");
                    // An archived record gets the reactivate entry in place of archive. Labels
                    // come from GlobalWord, and the icon argument is left empty.
                    itemArchived = new PopupMenuItem(ResIds.id.menu_active, "", GlobalWord.otherActivated.getValue());
                } else {
                    UsageStats.logFeatureAction("首页-单号操作", "激活-点点");
                    itemArchived = new PopupMenuItem(ResIds.id.menu_archived, "", GlobalWord.otherArchived.getValue());
                }

                PopupMenuItem itemDelete = new PopupMenuItem(ResIds.id.menu_delete, "", GlobalWord.otherDelete.getValue());
                menuItems.add(itemArchived);
                menuItems.add(itemDelete);

                if (!record.getIsArchived()) {
                    // Move to top is added last, and only for active records.
                    menuItems.add(new PopupMenuItem(ResIds.id.menu_to_top, "", GlobalWord.otherToTop.getValue()));
                }
                PopupMenuAdapter adapter = new PopupMenuAdapter(v.getContext(), menuItems);
                adapter.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dispatch compares the clicked view's id with the ids given to the
                        // PopupMenuItem entries above.
                        int itemId = v.getId();

                        if (itemId == ResIds.id.menu_active) {
                            UsageStats.logFeatureAction("首页-单号操作", "归档-激活");
                            item.host.moveToActive(list);
                        } else if (itemId == ResIds.id.menu_archived) {
                            UsageStats.logFeatureAction("首页-单号操作", "激活-归档");
                            item.host.moveToArchived(list);
                        } else if (itemId == ResIds.id.menu_delete) {
                            // isArchived is read again here, but from the same record captured
                            // when the popup opened.
                            String onStr = record.getIsArchived() ? "归档-删除" : "激活-删除";
                            UsageStats.logFeatureAction("首页-单号操作", onStr);
                            // Operation 1 makes the host's confirmation dialog use the delete
                            // message, filled with a count of 1.
                            item.host.confirmRemove(list, 1);
                        } else if (itemId == ResIds.id.menu_to_top) {
                            // Move to top goes through the host's onRecordUpdated, which touches
                            // the record's update time and reinserts the item at index 0 of its
                            // list.
                            item.host.onRecordUpdated(trackNo);
                            UsageStats.logFeatureAction("首页-单号操作", "激活-置顶");
                        }

                        popup.dismiss();
                    }
                });
                popup.setAdapter(adapter);
                int yOffset = v.getHeight();
                popup.setAnchorView(v);
                popup.setContentWidth(ResourceHelper.getResources().getDimensionPixelSize(ResIds.dimen.overflow_width));
                popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                popup.setDropDownGravity(Gravity.END);
                // An offset of minus the anchor height plus margin_8 pulls the popup up over the
                // anchor. For example, a 120 px row with a 24 px margin gives -96, so the popup's
                // top sits 24 px below the row's top.
                popup.setVerticalOffset(-yOffset + ResourceHelper.getDimensionPixelSize(ResIds.dimen.margin_8));
                // With END gravity the right edges line up, and shifting left by the same margin
                // insets the popup from the anchor's right edge.
                popup.setHorizontalOffset(-ResourceHelper.getDimensionPixelSize(ResIds.dimen.margin_8));
                // A modal popup takes all touches until it is dismissed.
                popup.setModal(true);
                popup.show();
            }
        });

    }
}
