/*
 * Hosts the bulk edit screen for tracking records of one status. It binds the layout to a
 * TrackEditViewModel and gives that view model's item list to a RecyclerView adapter. Toolbar
 * clicks, whether from custom action views or from plain menu items, go through
 * onOptionsItemSelected into view model calls. Lifecycle callbacks are forwarded so the view model
 * reloads on resume, stops listening on pause and saves the selection that onCreate later passes
 * back to it.
 */
package belmevo.app.ui.track.trackedit.phone;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.TooltipCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;

import belmevo.app.resource2.GlobalWord;
import belmevo.app.ui.base.AdapterNotifier;
import belmevo.app.ui.base.activity.YQActivity;
import belmevo.app.ui.base.dialog.choose.YesNoDialogFragment;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.databinding.TrackEditBinding;
import belmevo.app.ui.track.trackedit.viewmodel.TrackEditViewModel;
import belmevo.app.uikit.widget.IconFontTextView;

public class TrackEditActivity extends YQActivity implements YesNoDialogFragment.ResultListener {

	private TrackEditBinding binding;
	private TrackEditViewModel viewModel;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, ResIds.layout.activity_track_edit);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(Color.parseColor("#dcdcdc"));
		}

		// Created before the adapter because the adapter and its change notifier both use
		// viewModel.items; the saved bundle lets the view model restore previously checked
		// numbers.
		viewModel = new TrackEditViewModel(this, savedInstanceState);

		binding.setItem(viewModel);
		binding.toolbar.setNavigationContentDescription("back");

		RecyclerView recyclerView = binding.recyclerView;
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// The adapter keeps the same list instance, and AdapterNotifier relays that list's change
		// events to it, so rebuilding the list in the view model redraws the rows.
		TrackEditAdapter adapter = new TrackEditAdapter(viewModel.items);
		viewModel.items.addOnListChangedCallback(new AdapterNotifier(adapter));
		recyclerView.setAdapter(adapter);

		DefaultItemAnimator animator = new DefaultItemAnimator();
		// Turning off change animations stops RecyclerView from cross-fading a row each time it is
		// rebound after a change notification.
		animator.setSupportsChangeAnimations(false);
		recyclerView.setItemAnimator(animator);

		recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

		setupToolbar();
	}

	private void setupToolbar() {
		binding.toolbar.inflateMenu(ResIds.menu.menu_track_edit);

		// The navigation icon is decoded to a bitmap so that a MULTIPLY color filter can tint it
		// with the same semi-transparent black used for the action icons.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), ResIds.drawable.ic_cancel);
		Drawable img = new BitmapDrawable(getResources(), bitmap);
		img.setColorFilter(new PorterDuffColorFilter(getResources().getColor(ResIds.color.text_color_black_transparent_54), PorterDuff.Mode.MULTIPLY));
		binding.toolbar.setNavigationIcon(img);

		final Menu menu = binding.toolbar.getMenu();
		final MenuItem stateItem = menu.findItem(ResIds.id.menu_state);

		if (stateItem != null) {
			// This item uses a custom action view, and its icon and tooltip follow isActive.
			FrameLayout frame = (FrameLayout) stateItem.getActionView();
			IconFontTextView iconText = (IconFontTextView) frame.findViewById(ResIds.id.icon_text);
			iconText.setIconFontText(viewModel.isActive ? "f031" : "f026");
			int textColor = ResourceHelper.getColor(ResIds.color.text_color_black_transparent_54);
			iconText.setTextColor(textColor);

			//给item添加点击事件
			frame.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onOptionsItemSelected(stateItem);
				}
			});
			String hint = viewModel.isActive ? GlobalWord.otherArchivation.getValue() : GlobalWord.otherActivation.getValue();
			TooltipCompat.setTooltipText(frame, hint);
		}

		final MenuItem removeItem = menu.findItem(ResIds.id.menu_delete);
		if (removeItem != null) {
			FrameLayout frame = (FrameLayout) removeItem.getActionView();
			IconFontTextView iconText = (IconFontTextView) frame.findViewById(ResIds.id.icon_text);
			iconText.setIconFontText("f012");
			iconText.setTextColor(ResourceHelper.getColor(ResIds.color.text_color_black_transparent_54));

			//给item添加点击事件
			frame.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onOptionsItemSelected(removeItem);
				}
			});
			TooltipCompat.setTooltipText(frame, GlobalWord.otherDelete.getValue());
		}

		MenuItem selectAll = menu.findItem(ResIds.id.menu_select_all);
		selectAll.setTitle(GlobalWord.otherSelectAll.getValue());
		selectAll.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				onOptionsItemSelected(item);
				return false;
			}
		});

		MenuItem removeAll = menu.findItem(ResIds.id.menu_un_select_all);
		removeAll.setTitle(GlobalWord.otherSelectNone.getValue());
		removeAll.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				onOptionsItemSelected(item);
				return false;
			}
		});

		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		setupOverflowTooltip();
	}

	/**
	 * The toolbar creates the overflow button itself, and the button exists only once the menu has
	 * been laid out, so its tooltip is set from a layout listener.
	 */
	private void setupOverflowTooltip() {
		//给更多按钮设置tooltip
		final String overflowDescription = getString(ResIds.string.abc_action_menu_overflow_description);
		//布局完成后查找更多按钮并设置tooltip，找到后移除全局布局监听
		binding.toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				ArrayList<View> outViews = new ArrayList<>();
				// The overflow button is found by its content description, the overflow string
				// read above; the listener stays registered and tries again on every layout until
				// it finds a match.
				binding.toolbar.findViewsWithText(outViews, overflowDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
				if (!outViews.isEmpty()) {
					TooltipCompat.setTooltipText(outViews.get(0), GlobalWord.otherMore.getValue());
					// removeOnGlobalLayoutListener exists from API 16; older versions use the
					// deprecated removeGlobalOnLayoutListener.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						binding.toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					} else {
						binding.toolbar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
				}
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean rv = true;

		View v = item.getActionView();
		int id = item.getItemId();
		// Codes passed to onAction: 1 archives or reactivates the checked records, and 0 deletes
		// them.
		if (id == ResIds.id.menu_state) {
			viewModel.onAction(1);
		} else if (id == ResIds.id.menu_delete) {
			viewModel.onAction(0);
		} else if (id == ResIds.id.menu_select_all) {
			viewModel.selectAll(true);
		} else if (id == ResIds.id.menu_un_select_all) {
			viewModel.selectAll(false);
		} else {
			rv = super.onOptionsItemSelected(item);
		}
		return rv;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The view model registers for events and reloads the list each time the screen returns to
		// the foreground.
		viewModel.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		viewModel.onPause();
	}

	@Override
	public void onResult(boolean isPositive, Bundle args) {
		// Only a positive answer reaches the view model; args is the bundle that showConfirm
		// built, and it carries the ControlType to perform.
		if (isPositive) {
			viewModel.onDialogResult(args);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the checked track numbers so that a recreated activity can pass them back to the
		// view model in onCreate.
		this.viewModel.saveState(outState);
	}

	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish so the screen fades out; this applies to every finish call,
		// including the navigation button and the view model's.
		overridePendingTransition(ResIds.anim.fade_in, ResIds.anim.fade_out);
	}
}
