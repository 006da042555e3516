/*
 * Binds the single help row of carrier selection. It shows the item's title field, tints the icon
 * with CarrierHelpItem.bindBackgroundTint, and handles two clicks. This binding watches only one
 * ObservableField, so its dirty bits are 0x1 for a title change, 0x2 for a new item and 0x4 for a
 * full rebind. A click on the container always selects carrier 0 through the parent
 * CarrierSelectViewModel, and a click on the click area calls onHelpClick on the item.
 */
package belmevo.app.ui.track.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierHelpItem;
import belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierSelectViewModel;
import belmevo.app.uikit.widget.IconFontTextView;

public class CarrierSelectAutoItemBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final IconFontTextView mIconView;
    @NonNull
    private final TextView mTitleView;
    @NonNull
    private final RelativeLayout mClickArea;
    /**
     * Source id 2, handled by the onHelpClick branch.
     */
    @Nullable
    private final View.OnClickListener mOnClickListener2;
    /**
     * Source id 1, handled by the branch that selects carrier 0.
     */
    @Nullable
    private final View.OnClickListener mOnClickListener1;
    // variables
    @Nullable
    private CarrierHelpItem viewModel;
    /**
     * Holds the pending bits: 0x1 title field, 0x2 item replaced, 0x4 full rebind; the
     * constructor's invalidateAll turns the starting -1 into 4.
     */
    private long mDirtyFlags = -1L;

    public CarrierSelectAutoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, because only the title field is registered.
        super(bindingComponent, root, 1);
        // Four tagged views: container, icon, title and click area, in that index order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mIconView = (IconFontTextView) bindings[1];
        this.mIconView.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mClickArea = (RelativeLayout) bindings[3];
        this.mClickArea.setTag(null);
        setRootTag(root);
        this.mOnClickListener2 = new OnClickListener(this, 2);
        this.mOnClickListener1 = new OnClickListener(this, 1);
        // Starts the first full pass, which also attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is the full-rebind bit here; masks 0x7, 0x6 and 0x4 all contain it.
            mDirtyFlags = 4L;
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

    /**
     * Id 1 is the only variable; it is cast to CarrierHelpItem, and false is returned for any
     * other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setViewModel((CarrierHelpItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2, which refreshes the title and the tint but not the listeners.
     */
    public void setViewModel(@Nullable CarrierHelpItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Only slot 0 exists; a change from any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * A change with field id 0 marks the title dirty; other ids are ignored.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears under the same lock that the setters use, so no bit set between the read and the
        // clear is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        CarrierHelpItem viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // 0x7 is every bit, so the title is re-read for any change. Example: the item is replaced,
        // the flags are 0x2, and 0x2&0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        viewModelTitle = viewModel.title;
                    }
                    // Slot 0 now follows the current item's title, or nothing when the item is
                    // null.
                    updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // Only on a full rebind; listeners read the current item when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mContainer.setOnClickListener(mOnClickListener1);
            this.mClickArea.setOnClickListener(mOnClickListener2);
        }
        // 0x6 is 0x2|0x4, so a title-only change (0x1) leaves the tint alone.
        if ((dirtyFlags & 0x6L) != 0) {

            CarrierHelpItem.bindBackgroundTint(this.mIconView, viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Null when the item or its title field is missing.
            TextViewBindingAdapter.setText(this.mTitleView, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        CarrierHelpItem viewModel;

        // sourceId 1 is the container, 2 the click area.
        switch(sourceId) {
            case 1: {
                viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    CarrierSelectViewModel viewModel1ViewModel = null;
                    boolean viewModel1ViewModelJavaLangObjectNull = false;

                    viewModel1ViewModel = viewModel.viewModel;

                    viewModel1ViewModelJavaLangObjectNull = (viewModel1ViewModel) != (null);
                    // Both the item and its parent view model must be present.
                    if (viewModel1ViewModelJavaLangObjectNull) {


                        // Always selects carrier 0 from this row.
                        viewModel.viewModel.selectCarrier(0);
                    }
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // onHelpClick receives the clicked view, and only when an item is bound.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onHelpClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Rejects any view whose root tag does not equal this layout's tag by throwing
     * RuntimeException.
     */
    @NonNull
    public static CarrierSelectAutoItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/track_carrier_select_item_auto_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarrierSelectAutoItemBinding(bindingComponent, view);
    }
}
