/*
 * Hosts one message-detail page per MessageDetailItems in a ViewPager. Each page is a data-bound
 * layout whose RecyclerView lists item.items. instantiateItem builds or reuses a page's view,
 * cached by messageId. bindItem attaches two listeners to the item: one on its list and one on its
 * selected flag. destroyItem detaches that view and removes both listeners, so a page that leaves
 * the pager holds no listeners on its item. The two static binding adapters let a layout refresh
 * the pages and move to a page.
 */
package belmevo.app.ui.user.msg.detail.common;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.ui.base.AdapterNotifier;
import belmevo.app.ui.user.binding.MessageDetailBinding;
import belmevo.app.ui.user.msg.detail.model.MessageDetailItems;

public class MessageDetailPagerAdapter extends PagerAdapter {

	private MessageDetailActivity activity;
	private List<MessageDetailItems> items = new ArrayList<MessageDetailItems>();

	/**
	 * Holds only pages that are currently instantiated, because destroyItem removes the entry. A
	 * page that is revisited later is inflated and bound again.
	 */
	public Map<String, View> viewCache = new HashMap<String, View>();

	/**
	 * Both callback maps are keyed by messageId so that destroyItem can find the exact listener
	 * objects bindItem attached and remove them.
	 */
	private Map<String, AdapterNotifier> listCallbacks = new HashMap<String, AdapterNotifier>();
	private Map<String, Observable.OnPropertyChangedCallback> selectedCallbacks = new HashMap<String, Observable.OnPropertyChangedCallback>();

	public MessageDetailPagerAdapter(MessageDetailActivity activity, List<MessageDetailItems> items) {
		super();
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * After notifyDataSetChanged, a page whose item is no longer in the list gets POSITION_NONE,
	 * so the ViewPager destroys it. A page whose item is still there reports its current index, so
	 * it can move with the item.
	 */
	@Override
	public int getItemPosition(Object object) {
		return items.indexOf(object) == -1 ? PagerAdapter.POSITION_NONE
				: items.indexOf(object);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the item, not the view, so a view is matched to its page by
		// comparing the item bound to it against that object by identity.
		MessageDetailBinding bd = DataBindingUtil.getBinding(arg0);
		return bd.getItem() == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// 按消息ID缓存页面视图，避免重复创建
		final MessageDetailItems item = items.get(position);
		// A cache hit skips inflating and binding. The cached view still has its listeners,
		// because they are only removed in destroyItem along with the cache entry.
		View root = viewCache.get(item.messageId);
		if (root == null) {
			MessageDetailBinding bd = MessageDetailBinding.inflate(LayoutInflater.from(container.getContext()));
			bindItem(bd, item);
			viewCache.put(item.messageId, bd.getRoot());
			root = bd.getRoot();
		}
		container.addView(root);
		// 不重复也要addView呢
		return item;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		MessageDetailItems item = (MessageDetailItems) object;
		String id = item.messageId;
		// Teardown mirrors bindItem: remove the view, drop the cache entry, then detach the list
		// and selected listeners so the item no longer calls into this page.
		View v = viewCache.get(id);
		((ViewPager) container).removeView(v);
		viewCache.remove(id);
		AdapterNotifier notifier = listCallbacks.remove(id);
		if (notifier != null) {
			item.items.removeOnListChangedCallback(notifier);
		}
		Observable.OnPropertyChangedCallback selectedCallback = selectedCallbacks.remove(id);
		if (selectedCallback != null) {
			item.selected.removeOnPropertyChangedCallback(selectedCallback);
		}
	}

	private void bindItem(MessageDetailBinding bd, MessageDetailItems item) {
		final RecyclerView swipeRefreshLayout = bd.recyclerView;
		// The anonymous subclass exists only to run its initializer block, which turns on smooth
		// scrollbars and auto-measure for the page list.
		swipeRefreshLayout.setLayoutManager(new LinearLayoutManager(swipeRefreshLayout.getContext()) {

			{
				setSmoothScrollbarEnabled(true);
				setAutoMeasureEnabled(true);
			}


		});
		swipeRefreshLayout.setHasFixedSize(true);
		// 禁止NestedScroll
		swipeRefreshLayout.setNestedScrollingEnabled(false); // disable
		bd.setItem(item);
		MessageDetailAdapter cardlistadapter = new MessageDetailAdapter(activity, item.items);
		swipeRefreshLayout.setAdapter(cardlistadapter);
		// The notifier is kept under messageId so that destroyItem can later unregister it from
		// item.items.
		AdapterNotifier notifier = new AdapterNotifier(cardlistadapter);
		item.items.addOnListChangedCallback(notifier);
		listCallbacks.put(item.messageId, notifier);
		DefaultItemAnimator animator = new DefaultItemAnimator();
		// Change animations are disabled, so an item that changes in place is redrawn without the
		// default change animation.
		animator.setSupportsChangeAnimations(false);
		swipeRefreshLayout.setItemAnimator(animator);
		// 属性变化时滚动到顶部
		Observable.OnPropertyChangedCallback selectedCallback = new Observable.OnPropertyChangedCallback() {

			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				swipeRefreshLayout.scrollToPosition(0);
			}
		};
		item.selected.addOnPropertyChangedCallback(selectedCallback);
		selectedCallbacks.put(item.messageId, selectedCallback);

		bd.setItem(item);
	}

	@BindingAdapter("pages")
	public static void setPages(ViewPager vp, List<MessageDetailItems> items) {
		// Any change to the bound "pages" value triggers notifyDataSetChanged on the ViewPager's
		// existing adapter, which then re-runs getCount and getItemPosition. The ViewPager must
		// already have an adapter.
		vp.getAdapter().notifyDataSetChanged();
	}

	@BindingAdapter("currentPage")
	public static void setCurrentPage(ViewPager vp, int item) {
		// Sets the page when the bound "currentPage" value changes.
		vp.setCurrentItem(item);
	}
}
