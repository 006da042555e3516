/*
 * Wires the HD track result screen. setUp inflates activity_track_result_hd as the activity
 * content and binds the view model, then attaches a pager over viewModel.trackItems, then tints
 * four operation buttons. The pager listener keeps viewModel.selectedIndex in step with the shown
 * page. It logs a usage event only for selections that follow a user drag.
 */
package belmevo.app.ui.track.trackresult.hd;

import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;

import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.databinding.TrackResultActivityBinding;
import belmevo.app.ui.track.trackresult.common.TrackResultActivity;
import belmevo.app.ui.track.trackresult.common.TrackResultPagerAdapter;
import belmevo.app.ui.track.trackresult.detail.TrackResultViewModel2;

public class TrackResultBinder {

    public static void setUp(final TrackResultActivity activity, final TrackResultViewModel2 viewModel) {
        // bindHeader calls setContentView, so it must run before the findViewById lookups in
        // bindPager and bindOperationButtons; in the other order they would find no views.
        bindHeader(activity, viewModel);
        bindPager(activity, viewModel);

        bindOperationButtons(activity);
    }

    private static void bindOperationButtons(TrackResultActivity activity) {

        // The casts assume each id is an AppCompatTextView in the inflated layout.
        AppCompatTextView operation_back = (AppCompatTextView) activity.findViewById(ResIds.id.operation_back);
        AppCompatTextView operation_next = (AppCompatTextView) activity.findViewById(ResIds.id.operation_next);
        AppCompatTextView operation_translate = (AppCompatTextView) activity.findViewById(ResIds.id.operation_translate);
        AppCompatTextView operation_edit_alias = (AppCompatTextView) activity.findViewById(ResIds.id.operation_edit_alias);
        // Each button gets its own color state list, built from its own context.
        ViewCompat.setBackgroundTintList(operation_back, ResourceHelper.createColorStateList(operation_back.getContext()));
        ViewCompat.setBackgroundTintList(operation_next, ResourceHelper.createColorStateList(operation_next.getContext()));
        ViewCompat.setBackgroundTintList(operation_translate, ResourceHelper.createColorStateList(operation_translate.getContext()));
        ViewCompat.setBackgroundTintList(operation_edit_alias, ResourceHelper.createColorStateList(operation_edit_alias.getContext()));
    }

    private static void bindPager(final TrackResultActivity activity, final TrackResultViewModel2 viewModel) {
        ViewPager viewPager = (ViewPager) activity.findViewById(ResIds.id.view_pager);

        // The adapter gets the trackItems list itself, so page positions and selectedIndex both
        // index that list.
        viewPager.setAdapter(new TrackResultPagerAdapter(activity, viewModel.trackItems));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // The flag is raised while a drag is in progress and cleared on idle, so a page
            // selected without a drag is not logged.
            boolean isDraged = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (isDraged) {
                    // Logging runs before selectedIndex is updated, so the comparison still sees
                    // the previous page and picks the direction label; going from page 3 to 2
                    // takes the first label. The value is 1 when the newly shown record is
                    // archived.
                    UsageStats.logFeatureDuration("结果页-单号操作", viewModel.selectedIndex.get() > position ? "滑动上" : "滑动下", viewModel.trackItems.get(position).trackRecord.get().getIsArchived() ? 1L : 0L);
                }
                // selectedIndex is updated for every selection, dragged or not.
                viewModel.selectedIndex.set(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isDraged = true;
                }
                // Only IDLE clears the flag; SETTLING keeps it, so the selection that ends a fling
                // after a drag is still logged.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    isDraged = false;
                }
            }
        });
    }


    private static void bindHeader(final TrackResultActivity activity, final TrackResultViewModel2 viewModel) {
        // DataBindingUtil.setContentView both inflates the layout and installs it as the activity
        // content, returning the generated binding.
        TrackResultActivityBinding binding = DataBindingUtil.setContentView(activity, ResIds.layout.activity_track_result_hd);
        binding.setViewModel(viewModel);
    }

}
