/*
 * Binds the message list screen to a MessageMainViewModel: the toolbar title, the pull-to-refresh
 * spinner, list visibility and the empty-state text. It follows the same dirty-bit pattern as the
 * row binding: setViewModel and four observable callbacks (items, loadState, title, subtitle) set
 * bits in mDirtyFlags, and executeBindings takes a snapshot of them and refreshes only the
 * affected views. Whether the RecyclerView or the empty layout shows depends only on the item
 * count, and the two visibilities are always set to opposite values.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belmevo.app.R;
import belmevo.app.ui.user.msg.main.viewmodel.MessageMainViewModel;

/**
 * Dirty bits are 0x1 items, 0x2 loadState, 0x4 title, 0x8 subtitle, 0x10 view model replaced and
 * 0x20 full invalidation; 0x40 to 0x200 are set only on the local copy in executeBindings.
 */
public class MessageMainBinding extends ViewDataBinding
{
	@Nullable
	private static final IncludedLayouts INCLUDES =
		null;
	@Nullable
	private static final SparseIntArray VIEW_ITEMS =
		new SparseIntArray();
	static
	{
		// iv_empty has no binding expression, so it is found by id at index 6 and keeps its tag.
		VIEW_ITEMS.put(R.id.iv_empty, 6);
	}
	// views
	@NonNull
	public final ImageView emptyImage;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final RelativeLayout emptyLayout;
	@NonNull
	public final SwipeRefreshLayout refreshLayout;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final TextView emptyText;
	// variables
	@Nullable
	private MessageMainViewModel viewModel;

	public MessageMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
	{
		// Four observable slots, local field ids 0 to 3.
		super(bindingComponent, root, 4);
		final Object[] bindings = mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ITEMS);
		this.emptyImage = (ImageView) bindings[6];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.recyclerView = (RecyclerView) bindings[5];
		this.recyclerView.setTag(null);
		this.emptyLayout = (RelativeLayout) bindings[3];
		this.emptyLayout.setTag(null);
		this.refreshLayout = (SwipeRefreshLayout) bindings[2];
		this.refreshLayout.setTag(null);
		this.toolbar = (Toolbar) bindings[1];
		this.toolbar.setTag(null);
		this.emptyText = (TextView) bindings[4];
		this.emptyText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// 0x20 alone satisfies every mask in executeBindings (0x31, 0x32, 0x34, 0x38), so the
			// first pass binds all four views.
			mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (mDirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		boolean variableSet = true;
		// 6 is the variable id of viewModel
		if (6 == variableId)
		{
			setViewModel((MessageMainViewModel) variable);
		} else
		{
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable MessageMainViewModel viewModel)
	{
		this.viewModel = viewModel;
		synchronized (this)
		{
			// 0x10 appears in all four masks, so a new view model rebinds every view.
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// Slots as registered in executeBindings: 0 items, 1 loadState, 2 title, 3 subtitle.
		switch (localFieldId)
		{
		case 0:
			return onChangeList((ObservableArrayList<Object>) object, fieldId);
		case 1:
			return onChangeLoading((ObservableInt) object, fieldId);
		case 2:
			return onChangeTitle((ObservableField<String>) object, fieldId);
		case 3:
			return onChangeEmptyText((ObservableField<String>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeList(ObservableArrayList<Object> List, int fieldId)
	{
		// field id 0 stands for all properties
		if (fieldId == 0)
		{
			// Only fieldId 0 marks the slot dirty; returning true schedules a rebind, while other
			// ids return false and are ignored.
			synchronized (this)
			{
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeLoading(ObservableInt Loading, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeTitle(ObservableField<String> Title, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeEmptyText(ObservableField<String> EmptyText, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			// Clearing under the lock lets changes made during this pass raise new bits for the
			// next one.
			mDirtyFlags = 0;
		}
		android.databinding.ObservableArrayList<Object> viewModelList = null;
		belmevo.app.ui.user.msg.main.viewmodel.MessageMainViewModel viewModel = this.viewModel;
		java.lang.String viewModelEmptyTextGet = null;
		int viewModelListSizeInt0 = 0;
		int recyclerViewAndroidVisibility = 0;
		int viewModelLoadingGetInt0 = 0;
		boolean viewModelLoadingGet0 = false;
		java.lang.String viewModelTitleGet = null;
		android.databinding.ObservableInt viewModelLoading = null;
		android.databinding.ObservableField<String> viewModelEmptyText = null;
		android.databinding.ObservableField<String> viewModelTitle = null;
		int emptyLayoutAndroidVisibility = 0;

		if ((dirtyFlags & 0x3fL) != 0)
		{

			// Example: three items give size 3, so the RecyclerView is VISIBLE and the empty
			// layout GONE; a null list or a null view model counts as size 0 and shows the empty
			// layout instead.
			if ((dirtyFlags & 0x31L) != 0)
			{

				if (viewModel != null)
				{
					// read viewModel.items
					viewModelList = viewModel.items;
				}
				updateRegistration(0, viewModelList);


				// read viewModel.items.size()
				viewModelListSizeInt0 = (viewModelList != null ? viewModelList.size() : 0);
				// read viewModel.items.size() > 0
				boolean viewModelListSize00 = false;
				// read viewModel.items.size() > 0
				viewModelListSize00 = (viewModelListSizeInt0) > (0);
				if ((dirtyFlags & 0x31L) != 0)
				{
					if (viewModelListSize00)
					{
						// 0x80 and 0x200 record the non-empty side of the conditional, 0x40 and
						// 0x100 the empty side.
						dirtyFlags |= 0x80L;
						dirtyFlags |= 0x200L;
					} else
					{
						dirtyFlags |= 0x40L;
						dirtyFlags |= 0x100L;
					}
				}


				// read viewModel.items.size() > 0 ? View.VISIBLE : View.GONE
				recyclerViewAndroidVisibility = (viewModelListSize00) ? View.VISIBLE : View.GONE;
				// read viewModel.items.size() > 0 ? View.GONE : View.VISIBLE
				emptyLayoutAndroidVisibility = (viewModelListSize00) ? View.GONE : View.VISIBLE;
			}
			// The spinner shows only when loadState is 0, and a missing view model or loadState
			// also reads as 0, so the spinner shows then; loadState 1, for example, gives
			// setRefreshing(false).
			if ((dirtyFlags & 0x32L) != 0)
			{

				if (viewModel != null)
				{
					// read viewModel.loadState
					viewModelLoading = viewModel.loadState;
				}
				updateRegistration(1, viewModelLoading);


				// read viewModel.loadState.get()
				viewModelLoadingGetInt0 = (viewModelLoading != null ? viewModelLoading.get() : 0);
				// read viewModel.loadState.get() == 0
				viewModelLoadingGet0 = (viewModelLoadingGetInt0) == (0);
			}
			if ((dirtyFlags & 0x34L) != 0)
			{

				if (viewModel != null)
				{
					// read viewModel.title
					viewModelTitle = viewModel.title;
				}
				// The title is written to the Toolbar, not to a TextView.
				updateRegistration(2, viewModelTitle);

				if (viewModelTitle != null)
				{
					// read viewModel.title.get()
					viewModelTitleGet = viewModelTitle.get();
				}
			}
			// The empty-state text comes from the view model's subtitle field.
			if ((dirtyFlags & 0x38L) != 0)
			{

				if (viewModel != null)
				{
					// read viewModel.subtitle
					viewModelEmptyText = viewModel.subtitle;
				}
				updateRegistration(3, viewModelEmptyText);

				if (viewModelEmptyText != null)
				{
					// read viewModel.subtitle.get()
					viewModelEmptyTextGet = viewModelEmptyText.get();
				}
			}
		}

		// Both visibilities are written together, so exactly one of the list and the empty layout
		// is VISIBLE after each pass.
		if ((dirtyFlags & 0x31L) != 0)
		{
			this.recyclerView.setVisibility(recyclerViewAndroidVisibility);
			this.emptyLayout.setVisibility(emptyLayoutAndroidVisibility);
		}
		if ((dirtyFlags & 0x32L) != 0)
		{
			this.refreshLayout.setRefreshing(viewModelLoadingGet0);
		}
		if ((dirtyFlags & 0x34L) != 0)
		{
			this.toolbar.setTitle(viewModelTitleGet);
		}
		if ((dirtyFlags & 0x38L) != 0)
		{
			android.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelEmptyTextGet);
		}
	}

	@NonNull
	public static MessageMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
	{
		// The root must carry this layout's tag, otherwise binding throws.
		if (!"layout/activity_message_main_0".equals(view.getTag()))
		{
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new MessageMainBinding(bindingComponent, view);
	}

	/**
	 * -1 until the constructor's invalidateAll sets 0x20.
	 */
	private long mDirtyFlags = -1;
	@NonNull
	private final android.widget.LinearLayout rootLayout;
}
