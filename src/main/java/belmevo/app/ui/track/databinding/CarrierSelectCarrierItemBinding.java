/*
 * Binds one carrier row of carrier selection. The image view shows the carrier icon through
 * CarrierIconItem.bindCarrierIcon, the title view shows statusText and the badge shows
 * carrierName. Setting the item, or a change in either observed ObservableField, sets bits in
 * mDirtyFlags and asks for a rebind; executeBindings applies only the parts those bits cover. The
 * container click selects this row's carrierId through the parent CarrierSelectViewModel, and the
 * click-area click goes to the item's onSiteClick.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierIconItem;
import belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierSelectViewModel;

public class CarrierSelectCarrierItemBinding extends ViewDataBinding implements OnClickListener.Listener{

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
    private final ImageView mImageView;
    @NonNull
    private final TextView mTitleView;
    @NonNull
    private final RelativeLayout mClickArea;
    /**
     * Listener for source id 2, the click area.
     */
    @Nullable
    private final View.OnClickListener mOnClickListener2;
    /**
     * Listener for source id 1, the container.
     */
    @Nullable
    private final View.OnClickListener mOnClickListener1;
    // variables
    @Nullable
    private CarrierIconItem viewModel;
    /**
     * 0x1 statusText field changed, 0x2 carrierName field changed, 0x4 item replaced, 0x8 full
     * rebind; set to 8 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Public badge view filled with carrierName.
     */
    @NonNull
    public final TextView mBadge;

    public CarrierSelectCarrierItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // Five tagged views; the badge is index 3 and the click area index 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mImageView = (ImageView) bindings[1];
        this.mImageView.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mClickArea = (RelativeLayout) bindings[4];
        this.mClickArea.setTag(null);
        this.mBadge = (TextView) bindings[3];
        this.mBadge.setTag(null);
        // Links the root view to this binding before the first bind is queued.
        setRootTag(root);
        this.mOnClickListener2 = new OnClickListener(this, 2);
        this.mOnClickListener1 = new OnClickListener(this, 1);
        // Ensures the listeners and all texts are applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment is enough because bit 8 appears in every mask used by
            // executeBindings.
            mDirtyFlags = 8L;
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
     * Variable id 1 maps to setViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setViewModel((CarrierIconItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 refreshes the icon, title and badge on the next pass.
     */
    public void setViewModel(@Nullable CarrierIconItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Slot 0 is statusText and slot 1 is carrierName; any other slot yields false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change and sets 0x1.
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
    /**
     * Field id 0 sets 0x2 for the badge text.
     */
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock keeps this snapshot-and-clear consistent with setters running on other threads.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        CarrierIconItem viewModel = this.viewModel;
        java.lang.String viewModelSubtitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        android.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd skips bit 0x2, so a carrierName-only change does not re-read statusText.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelTitle = viewModel.statusText;
                    }
                    // Re-targets slot 0 to the current item's statusText, or to none for a null
                    // item.
                    updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // Example: the carrierName field fires, giving flags 0x2; 0x2&0xe is nonzero, so only
            // the badge text is re-read and reset.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelSubtitle = viewModel.carrierName;
                    }
                    updateRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
        }
        // Full rebind only; the handlers read this.viewModel when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mContainer.setOnClickListener(mOnClickListener1);
            this.mClickArea.setOnClickListener(mOnClickListener2);
        }
        // Icon loading runs only for a new item or a full rebind, never for text-field changes.
        if ((dirtyFlags & 0xcL) != 0) {

            CarrierIconItem.bindCarrierIcon(this.mImageView, viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mTitleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Badge text is null when the item or its carrierName field is absent.
            TextViewBindingAdapter.setText(this.mBadge, viewModelSubtitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        CarrierIconItem viewModel;

        // sourceId matches the ids given in the constructor: 1 for the container, 2 for the click
        // area.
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
                    // The click is ignored unless the item carries a parent view model.
                    if (viewModel1ViewModelJavaLangObjectNull) {


                        int callbackCarrierId = 0;

                        callbackCarrierId = viewModel.carrierId;

                        // The parent is asked to select this item's carrierId.
                        viewModel.viewModel.selectCarrier(callbackCarrierId);
                    }
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Passes the clicked view on to the item.
                    viewModel.onSiteClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Builds the binding only when the root view carries this layout's tag; otherwise it throws
     * with the tag that was found.
     */
    @NonNull
    public static CarrierSelectCarrierItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/track_carrier_select_item_carrier_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarrierSelectCarrierItemBinding(bindingComponent, view);
    }
}
