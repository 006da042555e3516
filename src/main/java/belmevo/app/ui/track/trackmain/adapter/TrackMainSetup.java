/*
 * Wires the main track screen: a two-page ViewPager holding an active list and an archived list,
 * plus the add button. Each page is a RecyclerView whose TrackItemAdapter reads the view model's
 * activeItems or archivedItems list directly, with a list-change callback built around that
 * adapter registered on the same list. Only the active page gets a pull-to-refresh layout, and
 * that layout hands its refresh callbacks to the view model. Selecting a page writes tabIndex,
 * shows the add button again and logs whether the change came from a swipe. setup must run after
 * the activity's layout is set, because every view is looked up by id.
 */
package belmevo.app.ui.track.trackmain.adapter;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.ui.base.AdapterNotifier;
import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.databinding.ActiveTrackNosBinding;
import belmevo.app.ui.track.databinding.ArchivedTrackNosBinding;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;
import belmevo.app.ui.track.trackmain.common.TrackMainPagerAdapter;
import belmevo.app.ui.track.trackmain.viewmodel.TrackMainViewModel;
import belmevo.app.uikit.widget.CustomRefreshLayout;
import belmevo.app.uikit.widget.LoadingRefreshView;

public class TrackMainSetup {
    public static void setup(final TrackMainActivity activity, final TrackMainViewModel viewModel) {
        setupPager(activity, viewModel);
        setupFab(activity);
    }

    private static void setupFab(final TrackMainActivity activity) {
        FloatingActionButton fab = (FloatingActionButton) activity.findViewById(ResIds.id.floatingActionButton);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UsageStats.logFeatureAction("首页-添加按钮", "");
                activity.openTrackInput(false);
            }
        });
    }

    private static void setupPager(final TrackMainActivity activity, final TrackMainViewModel viewModel) {
        ViewPager viewPager = (ViewPager) activity.findViewById(ResIds.id.view_pager);

        TrackMainPagerAdapter adapter = new TrackMainPagerAdapter();

        ActiveTrackNosBinding activeBinding = ActiveTrackNosBinding.inflate(activity.getLayoutInflater());
        CustomRefreshLayout refreshLayout = activeBinding.refreshLayout;
        // The view model receives this layout's refresh and load-more callbacks.
        refreshLayout.setDelegate(viewModel);

        LoadingRefreshView holder = new LoadingRefreshView(activity, false);
        holder.setSpringDistanceScale(0.0F);
        refreshLayout.setRefreshViewHolder(holder);

        RecyclerView activeRecycler = activeBinding.recyclerView;
        // A fixed size lets RecyclerView skip measuring itself again when rows are added or
        // removed, since such changes do not alter the list's own bounds.
        activeRecycler.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // Prefetch is switched off for the active list only; the archived list keeps the default
        // manager.
        layoutManager.setItemPrefetchEnabled(false);
        activeRecycler.setLayoutManager(layoutManager);

        TrackItemAdapter activeAdapter = new TrackItemAdapter(viewModel.activeItems);
        // The adapter and the view model share this list instance. Mutations such as add(0, item)
        // or remove(item) are passed to the callback registered here, which is given the adapter.
        viewModel.activeItems.addOnListChangedCallback(new AdapterNotifier(activeAdapter));

        activeRecycler.setAdapter(activeAdapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // With change animations off, an item rebound in place updates directly instead of
        // crossfading between an old and a new holder.
        animator.setSupportsChangeAnimations(false);
        activeRecycler.setItemAnimator(animator);
        activeRecycler.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        adapter.addPage(activeBinding.getRoot());

        // The archived page gets no refresh delegate and no prefetch setting here.
        ArchivedTrackNosBinding archivedBinding = ArchivedTrackNosBinding.inflate(activity.getLayoutInflater());

        RecyclerView archiveRecycler = archivedBinding.recyclerView;
        archiveRecycler.setHasFixedSize(true);
        archiveRecycler.setLayoutManager(new LinearLayoutManager(activity));

        TrackItemAdapter archivedAdapter = new TrackItemAdapter(viewModel.archivedItems);
        viewModel.archivedItems.addOnListChangedCallback(new AdapterNotifier(archivedAdapter));

        archiveRecycler.setAdapter(archivedAdapter);
        DefaultItemAnimator archiveAnimator = new DefaultItemAnimator();
        archiveAnimator.setSupportsChangeAnimations(false);
        archiveRecycler.setItemAnimator(archiveAnimator);
        archiveRecycler.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        adapter.addPage(archivedBinding.getRoot());

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Records whether the current page change began with a drag: set on DRAGGING and
            // cleared on IDLE. onPageSelected fires before the pager settles to IDLE, so a swipe
            // logs 1. A tab tap moves through SETTLING without DRAGGING and logs 0.
            boolean swiped = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the active page and 1 the archived page, matching the order of the
                // addPage calls above.
                UsageStats.logFeatureDuration("首页-TAB", position == 0 ? "激活" : "归档", swiped?1:0);
                viewModel.tabIndex.set(position);
                FloatingActionButton fab = (FloatingActionButton) activity.findViewById(ResIds.id.floatingActionButton);
                // The button is looked up again on every selection and shown, in case it was
                // hidden.
                fab.show();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if(state == ViewPager.SCROLL_STATE_DRAGGING){
                    swiped = true;
                }
                if(state == ViewPager.SCROLL_STATE_IDLE){
                    swiped = false;
                }
            }
        });
        // The view model is set on both page bindings only after the pager is wired, so their
        // layout expressions can read its observable fields.
        activeBinding.setViewModel(viewModel);
        archivedBinding.setViewModel(viewModel);
        TabLayout tabLayout = (TabLayout) activity.findViewById(ResIds.id.tabs);
        // The tabs are built from the pager's adapter, one per page added above.
        tabLayout.setupWithViewPager(viewPager);
    }

}
