/*
 * Supplies a ViewPager with one page per track-result view model, building each page from a
 * data-bound layout and keeping its root view in viewCache, keyed by track number, until the pager
 * destroys it. instantiateItem returns the view model itself as the page key. isViewFromObject
 * matches that key against the binding's item, and getItemPosition looks it up in the list.
 * bindPage wires each page's toolbars, share and more actions, pull-to-refresh and a RecyclerView
 * whose adapter follows the model's item list through an AdapterNotifier; destroyItem removes both
 * the cached view and that notifier. Two static binding adapters let layouts refresh the pages or
 * select one.
 */
package belmevo.app.ui.track.trackresult.common;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.TooltipCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.resource2.GlobalNavigationStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.ResourceSetUmber;
import belmevo.app.ui.base.AdapterNotifier;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.base.popup.PopupMenuAdapter;
import belmevo.app.ui.base.popup.PopupMenuItem;
import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.databinding.TrackResultItemBinding;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.trackresult.detail.TrackResultViewModel;
import belmevo.app.uikit.widget.CustomRefreshLayout;
import belmevo.app.uikit.widget.LoadingRefreshView;

/**
 * ViewPager adapter showing one page per track result.
 */
public class TrackResultPagerAdapter extends PagerAdapter {

    /**
     * Page root views keyed by track number. An entry lives from instantiateItem until
     * destroyItem, so instantiating the same track again before it is destroyed reuses the
     * existing view instead of inflating a new one.
     */
    public Map<String, View> viewCache = new HashMap<>();
    /**
     * Replaced by the constructor with the caller's list reference, so getCount and
     * getItemPosition read that list live; after it changes, notifyDataSetChanged must run
     * (setPages does this) before the pager sees the change.
     */
    private List<TrackResultViewModel> trackResults = new ArrayList<>();
    /**
     * Per track number, the list-change callback registered on that page's itemList, kept so
     * destroyItem can unregister it.
     */
    private Map<String, AdapterNotifier> listNotifiers = new HashMap<>();
    private TrackResultActivity activity;

    public TrackResultPagerAdapter(TrackResultActivity activity, List<TrackResultViewModel> trackResults) {
        this.activity = activity;
        this.trackResults = trackResults;
    }

    @Override
    public int getCount() {
        return trackResults.size();
    }
    @Override
    public int getItemPosition(Object object) {
        // Models still in the list report their current index; removed ones report POSITION_NONE,
        // which makes the pager destroy their pages on the next notifyDataSetChanged. For example,
        // with the list [A, B] after B is removed, B's page goes away and A stays at index 0.
        return trackResults.indexOf(object) == -1 ? POSITION_NONE : trackResults.indexOf(object);
    }
    @Override
    public boolean isViewFromObject(View view, Object o) {
        TrackResultItemBinding itemBinding = DataBindingUtil.getBinding(view);
        // Keys are view models, so a view belongs to a key only when its binding holds that very
        // instance (identity, not equals); bindPage's setItem call is what makes this match.
        return itemBinding.getItem() == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TrackResultViewModel item = trackResults.get(position);

        View view = viewCache.get(item.trackRecord.get().getTrackNo());
        if (view == null) {
            // Inflated without a parent; the container.addView call below attaches it, whether the
            // view was cached or new.
            TrackResultItemBinding itemBinding = TrackResultItemBinding.inflate(LayoutInflater.from(container.getContext()));
            bindPage(itemBinding, item);

            viewCache.put(item.trackRecord.get().getTrackNo(), itemBinding.getRoot());

            view = itemBinding.getRoot();
        }
        container.addView(view);
        // The model, not the view, is the page key the pager hands back to isViewFromObject,
        // getItemPosition and destroyItem.
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        TrackResultViewModel item = (TrackResultViewModel)object;

        String orderNumber = item.trackRecord.get().getTrackNo();


        View view = viewCache.get(orderNumber);
        ViewPager pager = (ViewPager) container;
        pager.removeView(view);
        // Dropping the cache entry means the next instantiateItem for this track inflates and
        // binds a fresh page.
        viewCache.remove(orderNumber);
        AdapterNotifier notifier = listNotifiers.remove(orderNumber);
        if (notifier != null) {
            // itemList belongs to the model and can outlive the page, so the notifier is removed
            // to stop it updating the destroyed page's list adapter.
            item.itemList.removeOnListChangedCallback(notifier);
        }

    }

    /**
     * Builds the page content for one model: the loading animator, both toolbars and their
     * actions, pull-to-refresh, and the result list with its change notifier.
     */
    private void bindPage(final TrackResultItemBinding itemBinding, TrackResultViewModel item) {

        final AnimatorSet animatorSet = createLoadingAnimator(itemBinding);
        // The animator is only created here, not started; it is stored in the model's animator
        // field.
        item.animator = animatorSet;

        Bitmap resource = BitmapFactory.decodeResource(
                ResourceHelper.getResources(), ResIds.drawable.ic_arrow_back);
        // A new BitmapDrawable from a freshly decoded bitmap gets its own color filter, so the
        // MULTIPLY tint with text_color_black_transparent_54 changes this toolbar's icon only.
        Drawable white = new BitmapDrawable(ResourceHelper.getResources(), resource);
        white.setColorFilter(new PorterDuffColorFilter(
                ResourceHelper.getResources().getColor(
                        ResIds.color.text_color_black_transparent_54), PorterDuff.Mode.MULTIPLY));
        itemBinding.toolbar.setNavigationIcon(white);
        itemBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.navigateUp();
            }
        });

        final Toolbar bottomToolbar = itemBinding.toolbarBottom;

        bottomToolbar.setNavigationContentDescription("back");
        bottomToolbar.setNavigationIcon(ResIds.drawable.ic_arrow_back);
        bottomToolbar.setTitleTextColor(Color.WHITE);
        bottomToolbar.inflateMenu(ResIds.menu.menu_track_result);

        Menu menu = bottomToolbar.getMenu();

        // Share and more are action views, so their clicks reach the listeners set on those views,
        // not the toolbar's menu-item callback.
        View shareView = menu.findItem(ResIds.id.menu_share).getActionView();
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.onShareClicked(v.getContext());
            }
        });
        TooltipCompat.setTooltipText(shareView, GlobalNavigationStrings.topShare.getValue());

        // "More" action opens a popup menu anchored to the action view
        View moreView = menu.findItem(ResIds.id.menu_more).getActionView();


        TooltipCompat.setTooltipText(moreView, GlobalWord.otherMore.getValue());
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Logs the tap together with the record's archived state, passed as 1 or 0.
                UsageStats.logFeatureDuration("\u7ed3\u679c\u9875-\u5355\u53f7\u64cd\u4f5c", "\u66f4\u591a-\u70b9\u70b9", item.trackRecord.get().getIsArchived() ? 1L : 0L);

                TrackResultActivity trackResultActivity = item.host.activity;

                // A new popup and adapter are built on every tap, so the archive/activate row
                // always reflects the record's current state.
                final ListPopupWindow popup = new ListPopupWindow(trackResultActivity);

                List<PopupMenuItem> menuItemList = new ArrayList<>();

                PopupMenuItem itemArchivedOrActive;
                // Archived items offer re-activation, active ones offer archiving
                if (item.trackRecord.get().getIsArchived()) {
                    itemArchivedOrActive = new PopupMenuItem(ResIds.id.menu_active, "f026", GlobalWord.otherActivated.getValue());
                } else {
                    itemArchivedOrActive = new PopupMenuItem(ResIds.id.menu_archived, "f031", GlobalWord.otherArchived.getValue());
                }
                PopupMenuItem itemEdit = new PopupMenuItem(ResIds.id.menu_edit_alias, "f707", GlobalWord.otherEditRemark.getValue());
                PopupMenuItem itemCopyNumbers = new PopupMenuItem(ResIds.id.menu_copy_numbers, "f01c", ResourceSetUmber.copyNumbers.getValue());
                PopupMenuItem itemCopyDetails = new PopupMenuItem(ResIds.id.menu_copy_details, "f706", ResourceSetUmber.copyDetails.getValue());

                // Row order in the popup: archive or activate, edit remark, copy numbers, copy
                // details.
                menuItemList.add(itemArchivedOrActive);
                menuItemList.add(itemEdit);
                menuItemList.add(itemCopyNumbers);
                menuItemList.add(itemCopyDetails);

                PopupMenuAdapter adapter = new PopupMenuAdapter(trackResultActivity, menuItemList);
                adapter.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Branches on the clicked view's id, compared with the ids given to the
                        // PopupMenuItems above; an id matching none of them only dismisses the
                        // popup.
                        int resId = view.getId();
                        if(resId == ResIds.id.menu_active){
                            item.host.activateTrack();
                        }
                        else if(resId == ResIds.id.menu_archived){
                            item.host.archiveTrack();
                        }
                        else if(resId == ResIds.id.menu_edit_alias){
                            item.host.renameTrack(1);
                        }
                        else if(resId == ResIds.id.menu_copy_numbers){
                            item.onMoreOrdersClicked(view.getContext(),1);
                        }
                        else if(resId == ResIds.id.menu_copy_details){
                            item.onCopyDetailsClicked(view.getContext());
                        }
                        popup.dismiss();
                    }
                });
                popup.setAdapter(adapter);

                int height = v.getHeight();
                popup.setAnchorView(v);
                popup.setContentWidth(ResourceHelper.getResources().getDimensionPixelSize(ResIds.dimen.overflow_width));
                popup.setHeight(ListPopupWindow.WRAP_CONTENT);
                popup.setDropDownGravity(Gravity.END);
                // The negative anchor height moves the popup from below the anchor up to its top
                // edge, and margin_8 moves it back down. For example, a 144 px anchor with a 24 px
                // margin gives -120, so the popup's top sits 24 px below the anchor's top.
                popup.setVerticalOffset(-height + ResourceHelper.getDimensionPixelSize
                        (ResIds.dimen.margin_8));
                popup.setHorizontalOffset(-ResourceHelper.getDimensionPixelSize
                        (ResIds.dimen.margin_8));
                // Modal makes the popup take focus, so a touch outside it dismisses it.
                popup.setModal(true);
                popup.show();
            }
        });
        // The bottom toolbar's back button navigates up the same way as the top toolbar's.
        bottomToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.navigateUp();
            }
        });

        CustomRefreshLayout refreshLayout = itemBinding.refreshLayout;
        // Pull-to-refresh events are delegated to the view model.
        refreshLayout.setDelegate(item);

        // Built with the context from TrackDependencies rather than the activity.
        final LoadingRefreshView refreshViewHolder = new LoadingRefreshView(TrackDependencies.getInstance().getContext(), false);
        refreshViewHolder.setSpringDistanceScale(0.0F);

        refreshLayout.setRefreshViewHolder(refreshViewHolder);

        RecyclerView trackResultListView = itemBinding.recyclerView;

        // The RecyclerView's own size doesn't depend on its contents, so adapter changes don't
        // force it to relayout itself.
        trackResultListView.setHasFixedSize(true);
        trackResultListView.setLayoutManager(new LinearLayoutManager(trackResultListView.getContext()));
        // Must run for every page, since isViewFromObject compares this bound item with the
        // pager's key.
        itemBinding.setItem(item);
        TrackResultAdapter adapter = new TrackResultAdapter(activity, item.itemList);
        trackResultListView.setAdapter(adapter);
        // Keep the list adapter in sync with changes to the item list
        AdapterNotifier notifier = new AdapterNotifier(adapter);
        item.itemList.addOnListChangedCallback(notifier);
        // Stored under the same track number used for viewCache, so destroyItem can find and
        // unregister it.
        listNotifiers.put(item.trackRecord.get().getTrackNo(), notifier);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Changed rows are rebound in place without the default cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);
        trackResultListView.setItemAnimator(itemAnimator);
    }

    /**
     * The set first drops the loading view in once over 500 ms, then runs four looping animations
     * together: view1 rocks between 0 and 12 degrees, and view2 to view4 slide from 1240 to -240
     * px along X.
     */
    private AnimatorSet createLoadingAnimator(final TrackResultItemBinding itemBinding) {
        final View loading = itemBinding.loadingLayout.findViewById(ResIds.id.loading);
        final View view1 = itemBinding.loadingLayout.findViewById(ResIds.id.view1);
        final View view2 = itemBinding.loadingLayout.findViewById(ResIds.id.view2);
        final View view3 = itemBinding.loadingLayout.findViewById(ResIds.id.view3);
        final View view4 = itemBinding.loadingLayout.findViewById(ResIds.id.view4);

        PropertyValuesHolder top2bottm = PropertyValuesHolder.ofFloat("translationY", -216F, 0F);
        PropertyValuesHolder rotationZ = PropertyValuesHolder.ofFloat("Rotation", 0F, 12F, 0F);
        PropertyValuesHolder right2left1 = PropertyValuesHolder.ofFloat("translationX", 1240F, -240F);
        PropertyValuesHolder right2left2 = PropertyValuesHolder.ofFloat("translationX", 1240F, -240F);
        PropertyValuesHolder right2left3 = PropertyValuesHolder.ofFloat("translationX", 1240F, -240F);

        ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(loading, top2bottm);
        ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(view1, rotationZ);
        ObjectAnimator animator3 = ObjectAnimator.ofPropertyValuesHolder(view2, right2left1);
        ObjectAnimator animator4 = ObjectAnimator.ofPropertyValuesHolder(view3, right2left2);
        ObjectAnimator animator5 = ObjectAnimator.ofPropertyValuesHolder(view4, right2left3);
        animator1.setRepeatCount(0);
        animator2.setRepeatCount(Animation.INFINITE);
        animator3.setRepeatCount(Animation.INFINITE);
        animator4.setRepeatCount(Animation.INFINITE);
        animator5.setRepeatCount(Animation.INFINITE);
        animator1.setDuration(500);
        animator2.setDuration(1000);
        // Different loop lengths of 600, 800 and 1500 ms keep the three sliding views out of step
        // with one another.
        animator3.setDuration(600);
        animator4.setDuration(800);
        animator5.setDuration(1500);
        final AnimatorSet animatorSet = new AnimatorSet();
        // animator1 must finish before animator2 starts; the with() chain then starts animators 2
        // to 5 at the same moment.
        animatorSet.play(animator1).before(animator2);
        animatorSet.play(animator2).with(animator3);

        // After the loading view drops in, the looping animations run together
        animatorSet.play(animator3).with(animator4);
        animatorSet.play(animator4).with(animator5);

        // Puts the views at the starting coordinates of their animations once layout has happened,
        // before the set runs.
        loading.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        loading.setY(-216);
                        // Removing the listener right away makes this a one-time setup; later
                        // layout passes would otherwise reset the positions while the animation
                        // runs.
                        loading.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        // Rotate view1 around its top-right corner
                        view1.measure(0, 0);
                        // The measure call with unspecified specs supplies the width used as the
                        // pivot.
                        view1.setPivotX(view1.getMeasuredWidth());
                        view1.setPivotY(0);

                        view2.setX(1240);
                        view3.setX(1240);
                        view4.setX(1240);
                    }
                });
        return animatorSet;
    }

    @BindingAdapter({"setPages"})
    public static void setPages(ViewPager viewPager, List<TrackResultViewModel> pages) {
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        // The pages argument is not read. This only makes the pager re-read the adapter's own
        // list, so it needs the adapter set before binding runs and reflects the bound list only
        // if it is that same instance.
        pagerAdapter.notifyDataSetChanged();
    }

    @BindingAdapter("setCurrentPage")
    public static void setCurrentPage(ViewPager pager, int currentPage) {
        pager.setCurrentItem(currentPage);
    }


}
