/*
 * Binds one SupportedCarrierItem row: its status text and carrier name go to two TextViews, an
 * icon is set by SupportedCarrierItem.bindCarrierIcon, and two click listeners are attached.
 * Changes to statusText and carrierName reach onFieldChange and set bits that executeBindings
 * tests per view. Clicks on the row or its action area come back through _internalCallbackOnClick
 * with ids 1 or 2. There they call the parent CarrierSearchViewModel or the item, using whatever
 * item is current at click time.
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

import belmevo.app.ui.track.trackcarriersearch.viewmodel.CarrierSearchViewModel;
import belmevo.app.ui.track.trackcarriersearch.viewmodel.SupportedCarrierItem;

public class CarrierSearchItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout itemLayout;
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final RelativeLayout actionLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Not registered as an observable, so replacing it takes effect only through setViewModel.
     */
    @Nullable
    private SupportedCarrierItem viewModel;
    /**
     * Both listeners are created once in the constructor and routed by callback id into
     * _internalCallbackOnClick; they read viewModel at click time, so they never need replacing.
     */
    @Nullable
    private final View.OnClickListener actionClickListener;
    @Nullable
    private final View.OnClickListener itemClickListener;
    // dirty flags: 0x1 statusText, 0x2 carrierName, 0x4 viewModel, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public CarrierSearchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for statusText, 1 for carrierName.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.actionLayout = (RelativeLayout) bindings[4];
        this.actionLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // Callback id 2 belongs to actionLayout and id 1 to itemLayout; these ids are the cases in
        // _internalCallbackOnClick.
        this.actionClickListener = new OnClickListener(this, 2);
        this.itemClickListener = new OnClickListener(this, 1);
        // The first pass sets the listeners and all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial value with 0x8; only this bit attaches the click listeners.
                mDirtyFlags = 0x8L;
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
        // Only variable id 1 is accepted; other ids return false.
        if (1 == variableId) {
            setViewModel((SupportedCarrierItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SupportedCarrierItem viewModel) {
        // Sets 0x4, which rebinds the icon and both texts but not the listeners.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 (statusText) goes to onChangeTitle and slot 1 (carrierName) to onChangeSubtitle.
        // The bits they set, 0x1 and 0x2, drive subtitleText and titleText.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Field id 0 sets bit 0x1, which refreshes subtitleText; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        // Field id 0 sets bit 0x2, which refreshes titleText; other ids return false.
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
        java.lang.String titleGet = null;
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset under the lock, so later changes survive for another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SupportedCarrierItem viewModel = this.viewModel;
        java.lang.String subtitleGet;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers full rebind, view model or statusText; the value becomes subtitleText.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> viewModelStatusText;
                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.statusText;
                } else {
                    viewModelStatusText = null;
                }
                // Re-registering keeps slot 0 on the current item's statusText.
                updateRegistration(0, viewModelStatusText);
                if (viewModelStatusText != null) {
                    // read viewModel.statusText.get()
                    subtitleGet = viewModelStatusText.get();
                } else {
                    subtitleGet = null;
                }
            } else {
                subtitleGet = null;
            }
            // 0xe covers full rebind, view model or carrierName; the value becomes titleText.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> viewModelCarrierName;
                if (viewModel != null) {
                    // read viewModel.carrierName
                    viewModelCarrierName = viewModel.carrierName;
                } else {
                    viewModelCarrierName = null;
                }
                updateRegistration(1, viewModelCarrierName);
                if (viewModelCarrierName != null) {
                    // read viewModel.carrierName.get()
                    titleGet = viewModelCarrierName.get();
                }
            }
        } else {
            subtitleGet = null;
        }
        // Only a full rebind (0x8) attaches the listeners, because they never change after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {

                this.itemLayout.setOnClickListener(itemClickListener);
                this.actionLayout.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is full rebind or a new view model; this is called even when viewModel is null.
            SupportedCarrierItem.bindCarrierIcon(this.iconImage, viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // Read into a local once, so the null check and the call use the same item even if
                // setViewModel runs meanwhile.
                SupportedCarrierItem viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Both the item and its parent view model must be non-null; otherwise the row
                    // click does nothing.
                    CarrierSearchViewModel viewModelViewModel = viewModel.viewModel;
                    if (viewModelViewModel != null) {
                        viewModelViewModel.selectCarrier(viewModel.carrierId);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                SupportedCarrierItem viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The clicked view is passed through; a null item ignores the click.
                    viewModel.onSiteClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

    @NonNull
    public static CarrierSearchItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // check if tag matches
        if (!"layout/track_carrier_search_item_carrier_view_0".equals(view.getTag())) {
            // Throws unless the root's tag is this layout's tag string; only bind is offered, so
            // callers must pass an already inflated view.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarrierSearchItemBinding(bindingComponent, view);
    }
}
