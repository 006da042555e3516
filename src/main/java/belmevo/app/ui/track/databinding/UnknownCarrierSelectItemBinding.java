/*
 * Binds a row for a carrier outside the list. statusText fills titleView, carrierName fills
 * warningView, the item tints iconView, and the carrier id decides whether warningView is shown.
 * Changes to the two observed fields, or a new item, set bits in mDirtyFlags and request a rebind.
 * executeBindings then applies only the parts whose masks overlap those bits. Taps on the root
 * select the carrier through the item's viewModel, and taps on clickableLayout go to the item's
 * onSiteClick.
 */
package belmevo.app.ui.track.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class UnknownCarrierSelectItemBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final belmevo.app.uikit.widget.IconFontTextView iconView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.RelativeLayout clickableLayout;
    @NonNull
    public final android.widget.TextView warningView;
    // variables
    @Nullable
    private belmevo.app.ui.track.trackcarrierselect.viewmodel.UnlistedCarrierSelectItem carrierItem;
    /**
     * Bits: 0x1 statusText, 0x2 carrierName, 0x4 item replaced and 0x8 full rebind.
     * executeBindings also uses 0x10 and 0x20 on its local copy.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;
    @Nullable
    private final android.view.View.OnClickListener removeClickListener;

    public UnknownCarrierSelectItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: slot 0 for statusText and slot 1 for carrierName.
        super(bindingComponent, root, 2);
        // Five tagged views. clickableLayout is index 4 and warningView index 3 in the layout's
        // numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (belmevo.app.uikit.widget.IconFontTextView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.clickableLayout = (android.widget.RelativeLayout) bindings[4];
        this.clickableLayout.setTag(null);
        this.warningView = (android.widget.TextView) bindings[3];
        this.warningView.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.removeClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies masks 0xd, 0xe and 0xc as well as 0x8, so a full rebind
                // applies every text, the tint, the visibility and both listeners.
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
        if (1 == variableId) {
            setCarrierItem((belmevo.app.ui.track.trackcarrierselect.viewmodel.UnlistedCarrierSelectItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCarrierItem(@Nullable belmevo.app.ui.track.trackcarrierselect.viewmodel.UnlistedCarrierSelectItem carrierItem) {
        // No listener is registered on the item itself. Its fields are registered in
        // executeBindings, and its carrierId is read there only under mask 0xc.
        this.carrierItem = carrierItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onWarningChanged((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<String> carrierItemStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onWarningChanged(android.databinding.ObservableField<String> carrierItemCarrierName, int fieldId) {
        // Only fieldId 0 marks carrierName dirty. Any other id returns false and no rebind
        // follows.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock, so a change during this
            // pass sets fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        belmevo.app.ui.track.trackcarrierselect.viewmodel.UnlistedCarrierSelectItem carrierItem = this.carrierItem;
        int carrierItemCarrierIdInt190000 = 0;
        java.lang.String carrierItemStatusText = null;
        java.lang.String carrierItemCarrierNameGet = null;
        int carrierItemCarrierIdInt190000ViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<String> carrierItemCarrierName = null;
        android.databinding.ObservableField<String> carrierItemStatusText_1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8. statusText is the value that feeds titleView.
            if ((dirtyFlags & 0xdL) != 0) {
            if (carrierItem != null) {
                // read carrierItem.statusText
                carrierItemStatusText_1 = carrierItem.statusText;
            }
            // A null item or field leaves the text null and drops the listener on the previous
            // statusText field.
            updateRegistration(0, carrierItemStatusText_1);


            if (carrierItemStatusText_1 != null) {
                // read carrierItem.statusText.get()
                carrierItemStatusText = carrierItemStatusText_1.get();
            }
        }
            // 0xe is 0x2|0x4|0x8. carrierName is the value written into warningView.
            if ((dirtyFlags & 0xeL) != 0) {
            if (carrierItem != null) {
                // read carrierItem.carrierName
                carrierItemCarrierName = carrierItem.carrierName;
            }
            updateRegistration(1, carrierItemCarrierName);


            if (carrierItemCarrierName != null) {
                // read carrierItem.carrierName.get()
                carrierItemCarrierNameGet = carrierItemCarrierName.get();
            }
        }
            // 0xc is 0x4|0x8. carrierId is not observed, so it is re-read only when the item is
            // replaced or on a full rebind, and a changed id on the same item stays unseen until
            // then.
            if ((dirtyFlags & 0xcL) != 0) {


                if (carrierItem != null) {
                    // read carrierItem.carrierId
                    carrierItemCarrierIdInt190000 = carrierItem.carrierId;
                }
                // read carrierItem.carrierId > 190000
                boolean carrierItemCarrierIdInt190000Int190000 = (carrierItemCarrierIdInt190000) > (190000);
            // Records the branch in the local copy: 0x20 when the id is above 190000, 0x10
            // otherwise.
            if((dirtyFlags & 0xcL) != 0) {
                if(carrierItemCarrierIdInt190000Int190000) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read carrierItem.carrierId > 190000 ? View.GONE : View.VISIBLE
                carrierItemCarrierIdInt190000ViewGONEViewVISIBLE = ((carrierItemCarrierIdInt190000Int190000) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(removeClickListener);
            this.clickableLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The whole item, possibly null, goes to bindBackgroundTint.
            belmevo.app.ui.track.trackcarrierselect.viewmodel.UnlistedCarrierSelectItem.bindBackgroundTint(this.iconView, carrierItem);
            // Example: carrierId 190001 gives GONE. An id of 190000, or a null item read as 0,
            // gives VISIBLE.
            this.warningView.setVisibility(carrierItemCarrierIdInt190000ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, carrierItemStatusText);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The text is written whatever visibility was chosen above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.warningView, carrierItemCarrierNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // carrierItem
                belmevo.app.ui.track.trackcarrierselect.viewmodel.UnlistedCarrierSelectItem carrierItem = this.carrierItem;
                // carrierItem != null
                boolean carrierItemJavaLangObjectNull = false;
                // carrierItem.viewModel != null
                boolean carrierItemViewModelJavaLangObjectNull = false;



                // Both the item and its viewModel must be non-null, otherwise the tap is dropped.
                // The local copy keeps one item for the check and the call.
                carrierItemJavaLangObjectNull = (carrierItem) != (null);
                if (carrierItemJavaLangObjectNull) {




                    carrierItemViewModelJavaLangObjectNull = (carrierItem.viewModel) != (null);
                    if (carrierItemViewModelJavaLangObjectNull) {


                        carrierItem.viewModel.selectCarrier(carrierItem.carrierId);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // carrierItem
                belmevo.app.ui.track.trackcarrierselect.viewmodel.UnlistedCarrierSelectItem carrierItem = this.carrierItem;
                // carrierItem != null
                boolean carrierItemJavaLangObjectNull = false;



                // Only the item is checked, and onSiteClick receives the tapped view.
                carrierItemJavaLangObjectNull = (carrierItem) != (null);
                if (carrierItemJavaLangObjectNull) {


                    carrierItem.onSiteClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static UnknownCarrierSelectItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without exactly this tag, including one with no tag, is rejected with a
        // RuntimeException before any binding is built.
        if (!"layout/track_carrier_select_item_unknown_carrier_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnknownCarrierSelectItemBinding(bindingComponent, view);
    }
}
