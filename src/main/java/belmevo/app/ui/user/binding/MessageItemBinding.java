/*
 * Binds one message row's views to a MessageItemViewModel: the title text, the time text, an icon,
 * colors and font weight that depend on the read flag, and two click targets. Changes arrive by
 * two routes, setViewModel and callbacks from the three observed fields (title, read, time), and
 * each route only ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes a
 * snapshot of those bits and refreshes only the views they cover, re-registering on whichever
 * observables the current view model holds. Taps on the item and on its button come back through
 * _internalCallbackOnClick, which forwards them to the view model or to its owner.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belmevo.app.R;
import belmevo.app.fundamental.activity.TextFormatter;
import belmevo.app.ui.user.msg.main.viewmodel.MessageItemViewModel;
import belmevo.app.ui.user.msg.main.viewmodel.MessageMainViewModel;
import belmevo.app.uikit.widget.IconFontTextView;

/**
 * Dirty bits are 0x1 title, 0x2 read, 0x4 time, 0x8 view model replaced and 0x10 full
 * invalidation; bits from 0x20 upward are set only on the local copy inside executeBindings.
 */
public class MessageItemBinding extends ViewDataBinding implements OnClickListener.Listener
{
	@Nullable
	private static final IncludedLayouts INCLUDES =
		null;
	/**
	 * Views without a binding expression are found by id instead of by tag; tv_more lands at index
	 * 6 of the bindings array and becomes arrowIcon.
	 */
	@Nullable
	private static final SparseIntArray VIEW_ITEMS =
		new SparseIntArray();
	static
	{
		VIEW_ITEMS.put(R.id.tv_more, 6);
	}
	// views
	@NonNull
	public final TextView contentView;
	@NonNull
	public final FrameLayout buttonLayout;
	@NonNull
	public final IconFontTextView iconView;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final IconFontTextView arrowIcon;
	// variables
	@Nullable
	private MessageItemViewModel viewModel;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener itemClickListener;
	/**
	 * Each listener carries a source id, 1 for the item and 2 for the action button, which
	 * _internalCallbackOnClick switches on; both are created once in the constructor and never
	 * replaced.
	 */
	@Nullable
	private final android.view.View.OnClickListener actionClickListener;

	public MessageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
	{
		// The 3 is the number of observable slots this binding tracks, matching local field ids 0
		// to 2 used by updateRegistration and onFieldChange.
		super(bindingComponent, root, 3);
		// Seven views in total: indices 0 to 5 are found through binding tags in the layout, and
		// index 6 through VIEW_ITEMS.
		final Object[] bindings = mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ITEMS);
		this.contentView = (TextView) bindings[5];
		// Clearing the tag removes the binding marker that mapBindings used to find the view;
		// arrowIcon at index 6 was found by id, so its tag is left as it is.
		this.contentView.setTag(null);
		this.buttonLayout = (FrameLayout) bindings[3];
		this.buttonLayout.setTag(null);
		this.iconView = (IconFontTextView) bindings[2];
		this.iconView.setTag(null);
		this.containerLayout = (LinearLayout) bindings[0];
		this.containerLayout.setTag(null);
		this.itemLayout = (RelativeLayout) bindings[1];
		this.itemLayout.setTag(null);
		this.titleView = (TextView) bindings[4];
		this.titleView.setTag(null);
		this.arrowIcon = (IconFontTextView) bindings[6];
		setRootTag(root);
		// listeners
		this.itemClickListener = new OnClickListener(this, 1);
		this.actionClickListener = new OnClickListener(this, 2);
		// mDirtyFlags holds -1 from its initializer at this point; this call replaces it with
		// 0x10, so the first executeBindings reads every value and also attaches the click
		// listeners.
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Assigning instead of OR-ing drops any partial bits, since 0x10 alone already
			// satisfies every mask tested in executeBindings.
			mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			// Any set bit counts as pending, including the initial -1.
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
		// 1 is the variable id of viewModel
		if (1 == variableId)
		{
			setViewModel((MessageItemViewModel) variable);
		} else
		{
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable MessageItemViewModel viewModel)
	{
		this.viewModel = viewModel;
		synchronized (this)
		{
			// 0x8 lies in the masks 0x19, 0x1a, 0x1c and 0x18, so a new view model refreshes the
			// title, the read styling, the time and the icon tint, but not the click listeners,
			// which need 0x10.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// localFieldId is the slot given to updateRegistration: 0 title, 1 read, 2 time.
		switch (localFieldId)
		{
		case 0:
			return onChangeTitle((ObservableField<String>) object, fieldId);
		case 1:
			return onChangeRead((ObservableBoolean) object, fieldId);
		case 2:
			return onChangeContent((ObservableField<String>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeTitle(ObservableField<String> Title, int fieldId)
	{
		// field id 0 stands for all properties
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeRead(ObservableBoolean Read, int fieldId)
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

	private boolean onChangeContent(ObservableField<String> Content, int fieldId)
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

	@Override
	protected void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			// Flags are copied and cleared under the lock, so a change that lands while views are
			// being updated sets fresh bits for the next pass instead of being lost.
			mDirtyFlags = 0;
		}
		android.databinding.ObservableField<String> viewModelTitle = null;
		belmevo.app.ui.user.msg.main.viewmodel.MessageItemViewModel viewModel = this.viewModel;
		java.lang.String viewModelTitleGet = null;
		boolean viewModelReadGet = false;
		java.lang.String viewModelContentGet = null;
		android.databinding.ObservableField<String> viewModelContent = null;
		java.lang.String viewModelFontWeight = null;
		android.databinding.ObservableBoolean viewModelRead = null;
		java.lang.String viewModelReadIcon = null;
		int contentViewAndroidColorTransparent54 = 0;
		int titleViewAndroidColorTransparent87 = 0;
		int iconViewAndroidColorTransparent38 = 0;

		if ((dirtyFlags & 0x1fL) != 0)
		{

			if ((dirtyFlags & 0x19L) != 0)
			{

				if (viewModel != null)
				{
					// read viewModel.title
					viewModelTitle = viewModel.title;
				}
				// Registering slot 0 on the current title observable moves the listener off a
				// previous view model's title; with no view model it registers null and the title
				// text becomes null.
				updateRegistration(0, viewModelTitle);

				if (viewModelTitle != null)
				{
					// read viewModel.title.get()
					viewModelTitleGet = viewModelTitle.get();
				}
			}
			if ((dirtyFlags & 0x1aL) != 0)
			{

				if (viewModel != null)
				{
					// read viewModel.read
					viewModelRead = viewModel.read;
				}
				// With no view model, read stays false, so the row is styled as unread.
				updateRegistration(1, viewModelRead);

				if (viewModelRead != null)
				{
					// read viewModel.read.get()
					viewModelReadGet = viewModelRead.get();
				}
			}
			if ((dirtyFlags & 0x1cL) != 0)
			{

				if (viewModel != null)
				{
					// read viewModel.time
					viewModelContent = viewModel.time;
				}
				// The observable read from the time field fills slot 2 and drives contentView.
				updateRegistration(2, viewModelContent);

				if (viewModelContent != null)
				{
					// read viewModel.time.get()
					viewModelContentGet = viewModelContent.get();
				}
			}

			if ((dirtyFlags & 0x1aL) != 0)
			{
				if (viewModelReadGet)
				{
					// These bits record which side of the read conditional applies: 0x40 to 0x4000
					// when read, 0x20 to 0x2000 when unread.
					dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L;
				} else
				{
					dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L;
				}
				// read messages and unread messages differ in icon, colors and font weight
				viewModelReadIcon = viewModelReadGet ? "f024" : "f023";
				// Example: read true gives the icon the black 38 color, normal weight and the 54
				// colors for title and content; read false gives the icon auxiliary_color_500,
				// bold weight and the 87 colors.
				iconViewAndroidColorTransparent38 = viewModelReadGet ? getColorFromResource(iconView, R.color.text_color_black_transparent_38) : getColorFromResource(iconView, R.color.auxiliary_color_500);
				viewModelFontWeight = viewModelReadGet ? "normal" : "bold";
				contentViewAndroidColorTransparent54 = viewModelReadGet ? getColorFromResource(contentView, R.color.text_color_black_transparent_54) : getColorFromResource(contentView, R.color.text_color_black_transparent_87);
				titleViewAndroidColorTransparent87 = viewModelReadGet ? getColorFromResource(titleView, R.color.text_color_black_transparent_54) : getColorFromResource(titleView, R.color.text_color_black_transparent_87);
			}
		}

		if ((dirtyFlags & 0x1cL) != 0)
		{
			// The time string, which may be null, passes through TextFormatter.format before it is
			// shown.
			android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, TextFormatter.format(viewModelContentGet));
		}
		if ((dirtyFlags & 0x1aL) != 0)
		{
			this.contentView.setTextColor(contentViewAndroidColorTransparent54);
			this.iconView.setTextColor(iconViewAndroidColorTransparent38);
			belmevo.app.ui.track.trackmain.viewmodel.TrackMainBindingAdapters.setIconFontText(this.iconView, viewModelReadIcon);
			this.titleView.setTextColor(titleViewAndroidColorTransparent87);
			belmevo.app.ui.user.msg.main.viewmodel.MessageItemViewModel.setTextStyle(this.titleView, viewModelFontWeight);
		}
		if ((dirtyFlags & 0x10L) != 0)
		{
			// Listeners are attached only on a full invalidation (0x10), because they never change
			// after construction.
			this.buttonLayout.setOnClickListener(actionClickListener);
			this.itemLayout.setOnClickListener(itemClickListener);
		}
		if ((dirtyFlags & 0x18L) != 0)
		{
			// setIconTint receives the whole view model and runs after the read-based setTextColor
			// above, so whatever it applies to iconView is the last write in a pass where both
			// fire.
			belmevo.app.ui.user.msg.main.viewmodel.MessageItemViewModel.setIconTint(this.iconView, viewModel);
		}
		if ((dirtyFlags & 0x19L) != 0)
		{
			android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0)
	{
		// localize variables for thread safety
		// viewModel
		belmevo.app.ui.user.msg.main.viewmodel.MessageItemViewModel viewModel = this.viewModel;

		// Both cases do nothing when no view model is bound.
		switch (sourceId)
		{
		case 1:
		{

			boolean viewModelNull = false;
			// viewModel != null
			viewModelNull = (viewModel) != (null);
			if (viewModelNull)
			{
				// An item tap also needs the owner; when owner is null the tap is dropped,
				// otherwise the owner's openDetail receives this message's id.
				MessageMainViewModel viewModelParent = viewModel.owner;
				if (viewModelParent != null)
				{
					// viewModel.owner.onItemClick(viewModel.message)
					viewModelParent.openDetail(viewModel.messageId);
				}
			}
			break;
		}
		case 2:
		{

			boolean viewModelNull_1 = false;
			// viewModel != null
			viewModelNull_1 = (viewModel) != (null);
			// Source 2 is the action button, and the tapped view itself is handed to showMenu.
			if (viewModelNull_1)
			{
				// viewModel.showMenu(view)
				viewModel.showMenu(callbackArg_0);
			}
			break;
		}
		}
	}

	@NonNull
	public static MessageItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
	{
		// The root view's tag must name this layout; a view from any other layout, or one with no
		// tag, throws instead of being bound.
		if (!"layout/activity_message_item_0".equals(view.getTag()))
		{
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new MessageItemBinding(bindingComponent, view);
	}

	/**
	 * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x10.
	 */
	private long mDirtyFlags = -1;
	@NonNull
	private final android.widget.LinearLayout containerLayout;
	@NonNull
	private final android.widget.RelativeLayout itemLayout;
}
