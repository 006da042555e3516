/*
 * Binds one express carrier row. It copies a carrier item's name and description into two text
 * views, styles the icon from the item, and sends taps on the row and on an inner layout back to
 * the item. Setting the item, or a change to either observed string field, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and touches
 * only the views whose mask overlaps them. Only the two fields are observed, not the item itself,
 * so a new item shows only after setCarrierItem or invalidateAll.
 */
package belmevo.app.ui.track.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ExpressCarrierSelectItemBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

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
    // variables
    @Nullable
    private belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierSelectItem carrierItem;
    /**
     * Bit set of pending work: 0x1 means carrierName changed, 0x2 carrierDescription changed, 0x4
     * item replaced and 0x8 full rebind. It starts at -1, so hasPendingBindings is true even
     * before the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;
    @Nullable
    private final android.view.View.OnClickListener removeClickListener;

    public ExpressCarrierSelectItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observed slots: slot 0 for carrierName and slot 1 for
        // carrierDescription, matching the cases of onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the 4 tagged views of the layout by their binding index, with index 0 as the
        // root.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (belmevo.app.uikit.widget.IconFontTextView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.clickableLayout = (android.widget.RelativeLayout) bindings[3];
        this.clickableLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.removeClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so older field bits are dropped. 0x8 alone still
                // satisfies every mask in executeBindings (0xd, 0xe, 0xc and 0x8), so every view
                // is rewritten.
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
        // Only variable id 1 is accepted; any other id returns false so the caller can tell the
        // layout has no such variable. A non-null value of another type fails the cast with
        // ClassCastException.
        if (1 == variableId) {
            setCarrierItem((belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierSelectItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCarrierItem(@Nullable belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierSelectItem carrierItem) {
        // No listener is registered on the item itself; its fields are registered in
        // executeBindings. Here the bit is only recorded and the view work is deferred to the next
        // pass.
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
                return onSubtitleChanged((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<String> carrierItemCarrierName, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id returns false and leaves the flags
        // alone, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(android.databinding.ObservableField<String> carrierItemCarrierDescription, int fieldId) {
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
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being written sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierSelectItem carrierItem = this.carrierItem;
        java.lang.String carrierItemCarrierNameGet = null;
        android.databinding.ObservableField<String> carrierItemCarrierDescription = null;
        java.lang.String carrierItemCarrierDescriptionGet = null;
        android.databinding.ObservableField<String> carrierItemCarrierName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so the name is re-read when it changed, when the item changed or
            // on a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {
            if (carrierItem != null) {
                // read carrierItem.carrierName
                carrierItemCarrierName = carrierItem.carrierName;
            }
            // This is called even with null, so when the item is swapped or cleared the listener
            // moves off the old carrierName field. A null item leaves the title text null.
            updateRegistration(0, carrierItemCarrierName);


            if (carrierItemCarrierName != null) {
                // read carrierItem.carrierName.get()
                carrierItemCarrierNameGet = carrierItemCarrierName.get();
            }
        }
            // 0xe is 0x2|0x4|0x8, the same rule applied to the description.
            if ((dirtyFlags & 0xeL) != 0) {
            if (carrierItem != null) {
                // read carrierItem.carrierDescription
                carrierItemCarrierDescription = carrierItem.carrierDescription;
            }
            updateRegistration(1, carrierItemCarrierDescription);


            if (carrierItemCarrierDescription != null) {
                // read carrierItem.carrierDescription.get()
                carrierItemCarrierDescriptionGet = carrierItemCarrierDescription.get();
            }
        }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full rebind. A tap on the root goes to source 1 and a tap on
            // clickableLayout goes to source 2.
            this.rootLayout.setOnClickListener(removeClickListener);
            this.clickableLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both this call and setText write to iconView. When the item is replaced both
            // run, with this one first.
            belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierSelectItem.bindCarrierIcon(this.iconView, carrierItem);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The description is written into iconView; this row has no separate view for it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.iconView, carrierItemCarrierDescriptionGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, carrierItemCarrierNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // carrierItem
                belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierSelectItem carrierItem = this.carrierItem;
                // carrierItem != null
                boolean carrierItemJavaLangObjectNull = false;
                // carrierItem.viewModel != null
                boolean carrierItemViewModelJavaLangObjectNull = false;



                // Both the item and its viewModel must be non-null, otherwise the tap is dropped
                // silently. The item was read once into a local, so a concurrent setCarrierItem
                // cannot swap it between the check and the call.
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
                belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierSelectItem carrierItem = this.carrierItem;
                // carrierItem != null
                boolean carrierItemJavaLangObjectNull = false;



                // Only the item is checked here, and onSiteClick receives the tapped
                // clickableLayout view.
                carrierItemJavaLangObjectNull = (carrierItem) != (null);
                if (carrierItemJavaLangObjectNull) {


                    carrierItem.onSiteClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static ExpressCarrierSelectItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without exactly this tag, including one with no tag, is rejected with a
        // RuntimeException before any binding is built.
        if (!"layout/track_carrier_select_item_express_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExpressCarrierSelectItemBinding(bindingComponent, view);
    }
}
