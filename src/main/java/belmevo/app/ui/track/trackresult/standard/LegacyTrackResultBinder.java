/*
 * Wires the standard track result screen. setUp inflates activity_track_result through data
 * binding and attaches the view model. Next a ViewPager is set up over viewModel.trackItems, and
 * last four operation buttons get tint lists. The page listener keeps viewModel.selectedIndex
 * matching the visible page and records a usage event only when the user dragged to the new page.
 */
package belmevo.app.ui.track.trackresult.standard;

import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;

import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.databinding.ActivityTrackResultBinding;
import belmevo.app.ui.track.trackresult.common.TrackResultActivity;
import belmevo.app.ui.track.trackresult.common.TrackResultPagerAdapter;
import belmevo.app.ui.track.trackresult.detail.TrackResultViewModel2;

public class LegacyTrackResultBinder {

    public static void setUp(final TrackResultActivity activity, final TrackResultViewModel2 viewModel) {
        // The header step calls setContentView, so it has to come first; the later findViewById
        // calls would return null without the inflated layout.
        bindHeader(activity, viewModel);
        bindPager(activity, viewModel);

        bindOperationButtons(activity);
    }

    private static void bindOperationButtons(TrackResultActivity activity) {

        // Each lookup is cast to AppCompatTextView, so the layout must declare these ids with that
        // type.
        AppCompatTextView operation_back = (AppCompatTextView) activity.findViewById(ResIds.id.operation_back);
        AppCompatTextView operation_next = (AppCompatTextView) activity.findViewById(ResIds.id.operation_next);
        AppCompatTextView operation_translate = (AppCompatTextView) activity.findViewById(ResIds.id.operation_translate);
        AppCompatTextView operation_edit_alias = (AppCompatTextView) activity.findViewById(ResIds.id.operation_edit_alias);
        // A separate color state list is made for each button from its context.
        ViewCompat.setBackgroundTintList(operation_back, ResourceHelper.createColorStateList(operation_back.getContext()));
        ViewCompat.setBackgroundTintList(operation_next, ResourceHelper.createColorStateList(operation_next.getContext()));
        ViewCompat.setBackgroundTintList(operation_translate, ResourceHelper.createColorStateList(operation_translate.getContext()));
        ViewCompat.setBackgroundTintList(operation_edit_alias, ResourceHelper.createColorStateList(operation_edit_alias.getContext()));
    }

    private static void bindPager(final TrackResultActivity activity, final TrackResultViewModel2 viewModel) {
        ViewPager viewPager = (ViewPager) activity.findViewById(ResIds.id.view_pager);

        // Pages are built from the trackItems list, which selectedIndex also indexes.
        viewPager.setAdapter(new TrackResultPagerAdapter(activity, viewModel.trackItems));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Set on DRAGGING and cleared on IDLE, so only user swipes produce a usage event.
            boolean isDraged = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (isDraged) {
                    // The previous selectedIndex is still in place here, so comparing it with
                    // position gives the swipe direction label; moving from page 1 to 2 takes the
                    // second label. The value is 1 when the selected record is archived.
                    UsageStats.logFeatureDuration("结果页-单号操作", viewModel.selectedIndex.get() > position ? "滑动上" : "滑动下", viewModel.trackItems.get(position).trackRecord.get().getIsArchived() ? 1L : 0L);
                }
                // Every selection updates selectedIndex, whether or not it was logged.
                viewModel.selectedIndex.set(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isDraged = true;
                }
                // SETTLING leaves the flag raised, so a fling that started with a drag is logged
                // when its page gets selected.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    isDraged = false;
                }
            }
        });
    }


    private static void bindHeader(final TrackResultActivity activity, final TrackResultViewModel2 viewModel) {
        // DataBindingUtil.setContentView inflates the layout, sets it as the activity content and
        // returns the generated binding class.
        ActivityTrackResultBinding binding = DataBindingUtil.setContentView(activity, ResIds.layout.activity_track_result);
        binding.setViewModel(viewModel);
    }

}
