/*
 * Binds one unlisted-carrier row in carrier search. The title view shows statusText and the badge
 * view shows carrierName; the badge is hidden when carrierId is above 190000. The icon tint is
 * applied with UnlistedCarrierItem.bindBackgroundTint. setViewModel and the two observed
 * ObservableFields set bits in mDirtyFlags under a lock, and executeBindings consumes them to
 * refresh only the affected views. Clicks are handled as in the other rows: the container selects
 * the carrier by id through the parent CarrierSearchViewModel, and the click area calls
 * onSiteClick.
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

import belmevo.app.ui.track.trackcarriersearch.viewmodel.CarrierSearchViewModel;
import belmevo.app.ui.track.trackcarriersearch.viewmodel.UnlistedCarrierItem;
import belmevo.app.uikit.widget.IconFontTextView;

public class CarrierSearchUnknownItemBinding extends ViewDataBinding implements OnClickListener.Listener{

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
     * Source id 2: click-area listener handled by case 2 of _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mOnClickListener2;
    /**
     * Source id 1: container listener that selects the carrier.
     */
    @Nullable
    private final View.OnClickListener mOnClickListener1;
    // variables
    @Nullable
    private UnlistedCarrierItem viewModel;
    /**
     * Bit 0x1 is a title-field change, 0x2 a subtitle-field change, 0x4 a new view model and 0x8 a
     * full rebind. The initial -1 is replaced by 8 in the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Badge text view, public so other code can reach it through the binding; it gets carrierName
     * and its visibility from carrierId.
     */
    @NonNull
    public final TextView mBadge;

    public CarrierSearchUnknownItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // Five tagged views; here index 3 is the badge and index 4 the click area, which is why
        // they are read out of order below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mIconView = (IconFontTextView) bindings[1];
        this.mIconView.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mClickArea = (RelativeLayout) bindings[4];
        this.mClickArea.setTag(null);
        this.mBadge = (TextView) bindings[3];
        this.mBadge.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        this.mOnClickListener2 = new OnClickListener(this, 2);
        this.mOnClickListener1 = new OnClickListener(this, 1);
        // Queues the first full bind; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 falls inside every mask in executeBindings, so one full pass refreshes text,
            // tint, badge visibility and listeners.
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
     * Accepts only variable id 1, cast to UnlistedCarrierItem; other ids return false and leave
     * the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setViewModel((UnlistedCarrierItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 drives every view that depends on the item, so a replaced or null item redraws the
     * title, badge text, tint and badge visibility.
     */
    public void setViewModel(@Nullable UnlistedCarrierItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Dispatches by observable slot: slot 0 holds statusText and slot 1 holds carrierName, as
     * registered in executeBindings.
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
     * Field id 0 is the only change that sets bit 0x1 and causes a rebind.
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
     * Same rule for slot 1, setting bit 0x2.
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
        // Read-and-clear under the lock; bits set by later changes survive for the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        UnlistedCarrierItem viewModel = this.viewModel;
        int viewModelCarrierId = 0;
        java.lang.String viewModelSubtitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        boolean viewModelCarrierIdGreaterThan190000 = false;
        android.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        int viewModelCarrierIdGreaterThan190000ViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd (0x1|0x4|0x8): re-read statusText when that field fired, the item changed,
            // or a full rebind is due.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelTitle = viewModel.statusText;
                    }
                    // Moves slot 0's listener to the current item's statusText field, or clears it
                    // when viewModel is null.
                    updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // Mask 0xe (0x2|0x4|0x8) covers carrierName, which is shown in the badge.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelSubtitle = viewModel.carrierName;
                    }
                    updateRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            // Badge visibility depends only on the item, so it is computed for 0x4 or 0x8.
            if ((dirtyFlags & 0xcL) != 0) {


                // With no item, carrierId stays 0, which is not above 190000, so the badge stays
                // visible.
                if (viewModel != null) {
                    // read viewModel.carrierId
                    viewModelCarrierId = viewModel.carrierId;
                }


                    // read viewModel.carrierId > 190000
                    viewModelCarrierIdGreaterThan190000 = (viewModelCarrierId) > (190000);
                // Records which side of the comparison was taken in the local flags.
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelCarrierIdGreaterThan190000) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.carrierId > 190000 ? View.GONE : View.VISIBLE
                    viewModelCarrierIdGreaterThan190000ViewGONEViewVISIBLE = ((viewModelCarrierIdGreaterThan190000) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Listeners are attached only on a full rebind; they look up the current item when
        // clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mContainer.setOnClickListener(mOnClickListener1);
            this.mClickArea.setOnClickListener(mOnClickListener2);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Tint and badge visibility are applied together since both depend only on the item.
            // Example: carrierId 190001 gives GONE; 190000 gives VISIBLE because the test is
            // strictly greater.
            UnlistedCarrierItem.bindBackgroundTint(this.mIconView, viewModel);
            this.mBadge.setVisibility(viewModelCarrierIdGreaterThan190000ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Title text is statusText's current value, or null when the field or the item is
            // missing.
            TextViewBindingAdapter.setText(this.mTitleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The badge's text is carrierName.
            TextViewBindingAdapter.setText(this.mBadge, viewModelSubtitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        UnlistedCarrierItem viewModel;

        // 1 comes from mOnClickListener1 on the container, 2 from mOnClickListener2 on the click
        // area.
        switch(sourceId) {
            case 1: {
                viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    CarrierSearchViewModel viewModel1ViewModel = null;
                    boolean viewModel1ViewModelJavaLangObjectNull = false;

                    viewModel1ViewModel = viewModel.viewModel;

                    viewModel1ViewModelJavaLangObjectNull = (viewModel1ViewModel) != (null);
                    // Selecting needs both the item and its parent view model; missing either
                    // drops the click silently.
                    if (viewModel1ViewModelJavaLangObjectNull) {


                        int callbackCarrierId = 0;

                        callbackCarrierId = viewModel.carrierId;

                        // Passes the item's own carrierId to the parent search view model.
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




                    // Forwards the clicked view to the item.
                    viewModel.onSiteClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Checks that the root view's tag matches this layout before binding; a mismatch throws and
     * shows the tag that was found.
     */
    @NonNull
    public static CarrierSearchUnknownItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/track_carrier_search_item_unknown_carrier_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarrierSearchUnknownItemBinding(bindingComponent, view);
    }
}
