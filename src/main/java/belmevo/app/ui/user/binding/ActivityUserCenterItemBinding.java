/*
 * Binds one row view of the user center to a UserCenterItem and, through the item's viewModel
 * field, to the parent UserCenterViewModel. Up to four observables are watched: the item's value,
 * label and selected flag, and the parent's trackCount. Their changes set bits that
 * executeBindings consumes to refresh only the affected views. The plain itemType field decides
 * whether the title and the divider show. A tap on the row passes the item's itemType to the
 * parent's onItemClick.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import belmevo.app.ui.track.trackmain.viewmodel.TrackMainBindingAdapters;
import belmevo.app.ui.user.usercenter.UserCenterItem;
import belmevo.app.ui.user.usercenter.UserCenterViewModel;
import belmevo.app.uikit.widget.IconFontTextView;

/**
 * Binds one user-center row to a UserCenterItem. Bits: 0x1 dividerVisible, 0x2 content, 0x4 icon,
 * 0x8 the parent view model's trackCount, 0x10 a new item and 0x20 a full rebind. For example,
 * the content mask is 0x32 = 0x20 | 0x10 | 0x2.
 */
public class ActivityUserCenterItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.view.View dividerView;
    @NonNull
    public final android.widget.TextView titleTextView;
    @NonNull
    public final android.widget.TextView contentTextView;
    @NonNull
    public final IconFontTextView iconView;
    // variables
    @Nullable
    private UserCenterItem itemViewModel;
    /**
     * Overwritten with 0x20 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ActivityUserCenterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: 0 selected, 1 value, 2 label, 3 trackCount.
        super(bindingComponent, root, 4);
        // All five views carry binding tags, so no id table is needed, and each view has its tag
        // cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[2];
        this.dividerView.setTag(null);
        this.titleTextView = (android.widget.TextView) bindings[4];
        this.titleTextView.setTag(null);
        this.contentTextView = (android.widget.TextView) bindings[3];
        this.contentTextView.setTag(null);
        this.iconView = (IconFontTextView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is in every mask used by executeBindings, so assigning it instead of OR-ing
            // still refreshes every value.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled; the cast throws on another type, and any other id returns
        // false.
        if (1 == variableId) {
            setItemViewModel((UserCenterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable UserCenterItem ItemViewModel) {
        this.itemViewModel = ItemViewModel;
        synchronized(this) {
            // Because 0x10 is in every value mask, a new item re-reads all values. The click
            // listener is not re-attached, since 0x20 is not set.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slots must match the updateRegistration calls: 0 divider, 1 content, 2 icon, 3
        // trackCount.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelDividerVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemViewModelContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelIcon((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemViewModelViewModelTrackCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelDividerVisible(android.databinding.ObservableBoolean ItemViewModelDividerVisible, int fieldId) {
        // Only fieldId 0, the whole-value change, marks a bit. The three handlers below follow the
        // same rule, and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelContent(android.databinding.ObservableField<java.lang.String> ItemViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelIcon(android.databinding.ObservableField<java.lang.String> ItemViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelViewModelTrackCount(android.databinding.ObservableField<java.lang.String> ItemViewModelViewModelTrackCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a change arriving during this pass
            // is kept for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelContentGet = null;
        int viewVISIBLEViewGONEViewVISIBLEViewVISIBLE = 0;
        UserCenterItem itemViewModel = this.itemViewModel;
        android.databinding.ObservableBoolean itemViewModelDividerVisible = null;
        boolean itemViewModelDividerVisibleGet = false;
        java.lang.String itemViewModelIconGet = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelContent = null;
        boolean itemItemTypeEqualsUserCenterViewModelUserCenterItemEnumCarrierJavaLangBooleanUnboxed = false;
        UserCenterViewModel.UserCenterItemEnum itemItemType = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelIcon = null;
        UserCenterViewModel itemViewModelViewModel = null;
        android.databinding.ObservableField<java.lang.String> itemViewModelViewModelTrackCount = null;
        java.lang.String itemViewModelViewModelTrackCountGet = null;
        boolean itemItemTypeEqualsUserCenterViewModelUserCenterItemEnumMessageJavaLangBooleanUnboxed = false;

        // 0x3f covers the six defined bits. For example, a label change gives 0x4, which enters
        // only the 0x34 block and the icon update at the end.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {

                        // value feeds contentTextView; a null item or a null value leaves the text
                        // null.
                        if (itemViewModel != null) {
                            // read itemViewModel.value
                            itemViewModelContent = itemViewModel.value;
                        }
                        updateRegistration(1, itemViewModelContent);


                        if (itemViewModelContent != null) {
                            // read itemViewModel.value.get()
                            itemViewModelContentGet = itemViewModelContent.get();
                        }
            }
            // The title text comes from the parent view model reached through the item. A null
            // item or a null parent leaves the text null. A change to the parent's trackCount
            // re-runs this row's title.
            if ((dirtyFlags & 0x38L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.viewModel
                            itemViewModelViewModel = itemViewModel.viewModel;
                        }
                        if (itemViewModelViewModel != null) {
                            // read itemViewModel.viewModel.trackCount
                            itemViewModelViewModelTrackCount = itemViewModelViewModel.trackCount;
                        }
                        // Slot 3 listens to the parent's trackCount, not to a field of the item.
                        // Every row bound to the same parent therefore sees the change.
                        updateRegistration(3, itemViewModelViewModelTrackCount);


                        if (itemViewModelViewModelTrackCount != null) {
                            // read itemViewModel.viewModel.trackCount.get()
                            itemViewModelViewModelTrackCountGet = itemViewModelViewModelTrackCount.get();
                        }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                        if (itemViewModel != null) {
                            // read itemViewModel.label
                            itemViewModelIcon = itemViewModel.label;
                        }
                        updateRegistration(2, itemViewModelIcon);


                        if (itemViewModelIcon != null) {
                            // read itemViewModel.label.get()
                            itemViewModelIconGet = itemViewModelIcon.get();
                        }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                        // itemType is a plain field with no registration. It is only re-read when
                        // this mask is hit: by a new item, a full rebind or a selected change.
                        if (itemViewModel != null) {
                            // read itemViewModel.itemType
                            itemItemType = itemViewModel.itemType;
                        }

                        // read itemViewModel.itemType == UserCenterViewModel.UserCenterItemEnum.message
                        itemItemTypeEqualsUserCenterViewModelUserCenterItemEnumMessageJavaLangBooleanUnboxed = itemItemType == UserCenterViewModel.UserCenterItemEnum.message;
                if((dirtyFlags & 0x31L) != 0) {
                    if(itemItemTypeEqualsUserCenterViewModelUserCenterItemEnumMessageJavaLangBooleanUnboxed) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Nested under 0x30, so a selected change alone (0x1) never recomputes the title's
                // visibility.
                if((dirtyFlags & 0x30L) != 0) {
                            // read itemViewModel.itemType == UserCenterViewModel.UserCenterItemEnum.carrier
                            itemItemTypeEqualsUserCenterViewModelUserCenterItemEnumCarrierJavaLangBooleanUnboxed = itemItemType == UserCenterViewModel.UserCenterItemEnum.carrier;
                    if((dirtyFlags & 0x30L) != 0) {
                        if(itemItemTypeEqualsUserCenterViewModelUserCenterItemEnumCarrierJavaLangBooleanUnboxed) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                            // read itemViewModel.itemType == UserCenterViewModel.UserCenterItemEnum.carrier ? View.VISIBLE : View.GONE
                            viewVISIBLEViewGONEViewVISIBLEViewVISIBLE = ((itemItemTypeEqualsUserCenterViewModelUserCenterItemEnumCarrierJavaLangBooleanUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // the divider state is only read for message items
        if ((dirtyFlags & 0x80L) != 0) {

                // Bit 0x80 exists only in this local copy and is set by the message check above.
                // The selected observable is therefore registered on slot 0 only for message
                // items.
                if (itemViewModel != null) {
                    // read itemViewModel.selected
                    itemViewModelDividerVisible = itemViewModel.selected;
                }
                updateRegistration(0, itemViewModelDividerVisible);


                if (itemViewModelDividerVisible != null) {
                    // read itemViewModel.selected.get()
                    itemViewModelDividerVisibleGet = itemViewModelDividerVisible.get();
                }
        }
        int itemItemTypeEqualsUserCenterViewModelUserCenterItemEnumMessageJavaLangBooleanUnboxedViewGONEViewVISIBLEViewGONE = 0;
        // Example: a message item with selected true gives VISIBLE. A message item with selected
        // false, or any other type, gives GONE, because the selected value is replaced by false.
        if ((dirtyFlags & 0x31L) != 0) {

                // read itemViewModel.itemType == UserCenterViewModel.UserCenterItemEnum.message ? itemViewModel.selected.get() : false
                itemViewModelDividerVisibleGet = ((itemItemTypeEqualsUserCenterViewModelUserCenterItemEnumMessageJavaLangBooleanUnboxed) ? (itemViewModelDividerVisibleGet) : (false));
            if((dirtyFlags & 0x31L) != 0) {
                if(itemViewModelDividerVisibleGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read (itemViewModel.itemType == UserCenterViewModel.UserCenterItemEnum.message ? itemViewModel.selected.get() : false) ? View.VISIBLE : View.GONE
                itemItemTypeEqualsUserCenterViewModelUserCenterItemEnumMessageJavaLangBooleanUnboxedViewGONEViewVISIBLEViewGONE = (itemViewModelDividerVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Attached only on a full rebind; the listener object never changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.rootLayout.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Uses the visibility computed from itemType and selected in the 0x31 block.
            this.dividerView.setVisibility(itemItemTypeEqualsUserCenterViewModelUserCenterItemEnumMessageJavaLangBooleanUnboxedViewGONEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The title text is set from trackCount for every item type, even when the carrier
            // check has hidden the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, itemViewModelViewModelTrackCountGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.titleTextView.setVisibility(viewVISIBLEViewGONEViewVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentTextView, itemViewModelContentGet);
        }
        // A null item or a null label sets null icon text.
        if ((dirtyFlags & 0x34L) != 0) {

            TrackMainBindingAdapters.setIconFontText(this.iconView, itemViewModelIconGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemViewModel
        UserCenterItem itemViewModel = this.itemViewModel;
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull = false;
        // itemViewModel.viewModel
        UserCenterViewModel itemViewModelViewModel = null;
        // itemViewModel.viewModel != null
        boolean itemViewModelViewModelJavaLangObjectNull = false;



        // A null item, or an item with no parent view model, makes the tap do nothing. Otherwise
        // the item's own itemType, which may be null, is passed on.
        itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
        if (itemViewModelJavaLangObjectNull) {



            itemViewModelViewModel = itemViewModel.viewModel;
            itemViewModelViewModelJavaLangObjectNull = (itemViewModelViewModel) != (null);
            if (itemViewModelViewModelJavaLangObjectNull) {



                itemViewModelViewModel.onItemClick(itemViewModel.itemType);
            }
        }
    }
    @NonNull
    public static ActivityUserCenterItemBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this row layout's tag; any other view throws before a binding is
        // built.
        if (!"layout/activity_user_center_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserCenterItemBinding(bindingComponent, view);
    }
}
