/*
 * Wires the track main screen's views to its TrackMainViewModel: a two-page ViewPager, with active
 * items first and archived items second, tied to the tab bar, plus a floating add button. Each
 * page holds a two-column grid whose adapter reads one of the view model's observable lists, and
 * an AdapterNotifier registered on that list keeps the grid in sync. A page change writes the
 * selected index back to the view model and logs which tab was chosen and whether a drag led to
 * it. bind must run after the activity's layout is set, because every view is looked up by id.
 */
package belmevo.app.ui.track.trackmain.pages;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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

public class TrackMainBinder {

    public static void bind(TrackMainActivity activity, TrackMainViewModel viewModel) {
        setupPagers(activity, viewModel);
        setupFab(activity);
    }

    private static void setupFab(TrackMainActivity activity) {
        FloatingActionButton fab = (FloatingActionButton) activity.findViewById(ResIds.id.floatingActionButton);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UsageStats.logFeatureAction("首页-添加按钮", "");
                activity.openTrackInput(false);
            }
        });
    }


    private static void setupPagers(TrackMainActivity activity, TrackMainViewModel viewModel) {
        ViewPager viewPager = (ViewPager) activity.findViewById(ResIds.id.view_pager);
        TrackMainPagerAdapter adapter = new TrackMainPagerAdapter();
        ActiveTrackNosBinding activeBinding = ActiveTrackNosBinding.inflate(activity.getLayoutInflater());
        CustomRefreshLayout refreshLayout = activeBinding.refreshLayout;
        // The view model receives the pull-to-refresh callbacks. Only the active page has a
        // refresh layout.
        refreshLayout.setDelegate(viewModel);

        LoadingRefreshView refreshViewHolder = new LoadingRefreshView(activity, false);
        refreshViewHolder.setSpringDistanceScale(0f);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);

        RecyclerView recyclerView = activeBinding.recyclerView;
        // A fixed size lets the grid skip a full layout pass when items change, because its own
        // size does not depend on its contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));

        TrackMainAdapter itemAdapter = new TrackMainAdapter(viewModel.activeItems);
        // Registered on the same list the adapter reads, so inserts, removals and changes in the
        // view model reach this grid.
        viewModel.activeItems.addOnListChangedCallback(new AdapterNotifier(itemAdapter));
        recyclerView.setAdapter(itemAdapter);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // With change animations off, an updated card is redrawn in place instead of cross-fading
        // between old and new holders.
        itemAnimator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(itemAnimator);
        // Page order fixes the indices: active is 0 and archived is 1, which onPageSelected relies
        // on for its log label.
        adapter.addPage(activeBinding.getRoot());

        ArchivedTrackNosBinding archivedBinding = ArchivedTrackNosBinding.inflate(activity.getLayoutInflater());
        RecyclerView archivedRecyclerView = archivedBinding.recyclerView;
        archivedRecyclerView.setHasFixedSize(true);
        archivedRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));

        TrackMainAdapter archivedAdapter = new TrackMainAdapter(viewModel.archivedItems);
        viewModel.archivedItems.addOnListChangedCallback(new AdapterNotifier(archivedAdapter));
        archivedRecyclerView.setAdapter(archivedAdapter);
        DefaultItemAnimator archivedItemAnimator = new DefaultItemAnimator();
        archivedItemAnimator.setSupportsChangeAnimations(false);
        archivedRecyclerView.setItemAnimator(archivedItemAnimator);
        adapter.addPage(archivedBinding.getRoot());

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // True from the moment the user starts dragging until the pager comes to rest. Because
            // onPageSelected fires before the idle state arrives, a swipe logs 1, while a tab tap
            // logs 0.
            boolean dragging = false;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                viewModel.tabIndex.set(position);
                UsageStats.logFeatureDuration("首页-TAB", position == 0 ? "激活" : "归档", dragging ? 1L : 0L);
                FloatingActionButton fab = (FloatingActionButton) activity.findViewById(ResIds.id.floatingActionButton);
                // Shows the add button again on every page switch, so it is visible on whichever
                // page is selected.
                fab.show();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    dragging = false;
                }
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    dragging = true;
                }
            }
        });
        activeBinding.setViewModel(viewModel);
        archivedBinding.setViewModel(viewModel);

        TabLayout tabLayout = (TabLayout) activity.findViewById(ResIds.id.tabs);
        // Tabs are built from the pager's adapter, so this must follow setAdapter. After this, tab
        // taps and swipes move together.
        tabLayout.setupWithViewPager(viewPager);
    }
}
