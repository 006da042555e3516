/*
 * Data binding adapters used by the result layouts. They enable the back and next arrows by
 * position, attach a click handler to the header that opens help, renames the item, or shows a
 * copy/edit popup, start a model's animator, set backgrounds, and animate layout changes. The
 * click paths reach the activity and rename logic through model.host.
 */
package belmevo.app.ui.track.trackresult.common;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.ResourceSetUmber;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.base.popup.PopupMenuAdapter;
import belmevo.app.ui.base.popup.PopupMenuItem;
import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.trackresult.detail.TrackResultViewModel;
import belmevo.app.uikit.widget.IconFontTextView;

public class TrackResultBindings {
    @android.databinding.BindingAdapter({"bind:index", "bind:items"})
    public static void setBackNextEnabled(IconFontTextView textView, int index, List<TrackResultViewModel> items) {

        // Only the back and next views are changed. Any other view id is left as it is.
        if (textView.getId() == ResIds.id.operation_back) {
            // Back is disabled only at the first position.
            textView.setEnabled(index != 0);
        } else if (textView.getId() == ResIds.id.operation_next) {
            // Next is disabled only at the last position: with 3 items, index 2 disables it
            // because 3 - 1 == 2. With an empty list, size - 1 is -1, so next stays enabled for
            // any index of 0 or more.
            textView.setEnabled(items.size() - 1 != index);
        }

    }

    @android.databinding.BindingAdapter("bind:operationMenu")
    public static void bindOperationMenu(View v, final TrackResultViewModel model) {
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                // The record is read at click time, not bind time, so the handler sees the current
                // record.
                final TrackRecord trackRecord = model.trackRecord.get();
                if (v.getId() == ResIds.id.rl_package_icon) {
                    // The package icon opens help for the record's package state.
                    model.host.activity.openHelpPage(true, trackRecord.getPackageState());
                } else if (v.getId() != ResIds.id.mtv_trackNo && TextUtils.isEmpty(trackRecord.getTrackNoAlias())) {
                    // Without an alias, tapping anywhere but the number opens the rename dialog
                    model.host.renameTrack(3);
                } else {

                    // The popup is anchored to the track number view found among the clicked
                    // view's siblings, so the clicked view must share a parent with mtv_trackNo.
                    View targetView = ((View) v.getParent()).findViewById(ResIds.id.mtv_trackNo);
                    final TrackResultActivity context = model.host.activity;
                    // A new popup and item list are built on every click. Nothing is cached
                    // between clicks.
                    final ListPopupWindow overflowMenu = new ListPopupWindow(context);
                    List<PopupMenuItem> overflowItems = new ArrayList<>();
                    PopupMenuItem editItem = new PopupMenuItem(ResIds.id.menu_edit_alias, "", GlobalWord.otherEditRemark.getValue());
                    PopupMenuItem copyNumberItem = new PopupMenuItem(ResIds.id.menu_copy_numbers, "", ResourceSetUmber.copyNumbers.getValue());
                    PopupMenuItem copyDetailItem = new PopupMenuItem(ResIds.id.menu_copy_details, "", ResourceSetUmber.copyDetails.getValue());
                    overflowItems.add(editItem);
                    overflowItems.add(copyNumberItem);
                    overflowItems.add(copyDetailItem);

                    final PopupMenuAdapter adapter = new PopupMenuAdapter(context, overflowItems);
                    adapter.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            int id = v.getId();
                            if (id == ResIds.id.menu_edit_alias) {
                                // Editing uses the same renameTrack(3) call as the no-alias path
                                // above.
                                model.host.renameTrack(3);
                            } else if (id == ResIds.id.menu_copy_numbers) {
                                // The copy-numbers item calls onMoreOrdersClicked with 0.
                                model.onMoreOrdersClicked(v.getContext(), 0);
                            } else if (id == ResIds.id.menu_copy_details) {
                                model.onCopyDetailsClicked(v.getContext());
                            }
                            // The popup is dismissed after any item click, including ids that
                            // match none of the three items.
                            overflowMenu.dismiss();
                        }
                    });
                    overflowMenu.setAdapter(adapter);
                    // The anchor height is read at click time. By then the view has been laid out,
                    // so the value is its real height.
                    int offset = targetView.getHeight();

                    overflowMenu.setAnchorView(targetView);
                    overflowMenu.setContentWidth(ResourceHelper.getResources()
                            .getDimensionPixelSize(ResIds.dimen.overflow_width));
                    overflowMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    overflowMenu.setDropDownGravity(Gravity.START | Gravity.TOP);
                    // A negative offset equal to the anchor height moves the popup up to the
                    // anchor's top edge, so it covers the track number instead of opening below
                    // it. For a 48px anchor, the offset is -48.
                    overflowMenu.setVerticalOffset(-offset);
                    overflowMenu.setModal(true);
                    overflowMenu.show();

                }

            }
        });
    }

    @android.databinding.BindingAdapter("bind:animation")
    public static void startAnimation(View v, TrackResultViewModel model) {
        // Each time this binding runs with a non-null animator, the animator is started again.
        // Models without one are skipped.
        if (model.animator != null) {
            model.animator.start();
        }
    }

    @android.databinding.BindingAdapter("bind:backgroundCompat")
    public static void setBackgroundCompat(View v, Drawable drawable) {
        // ViewCompat applies the drawable in a way that works across API levels.
        ViewCompat.setBackground(v, drawable);
    }

    @android.databinding.BindingAdapter("bind:animateChange")
    public static void animateLayoutChange(LinearLayout linearLayout, String test) {
        // The string value is never read. Any change to the bound value re-runs this method. The
        // view is hidden, a delayed transition is started, and the view is shown again, so the
        // transition animates the layout between the two states.
        linearLayout.setVisibility(View.INVISIBLE);
        android.support.transition.TransitionManager.beginDelayedTransition(linearLayout);
        linearLayout.setVisibility(View.VISIBLE);
    }
}
