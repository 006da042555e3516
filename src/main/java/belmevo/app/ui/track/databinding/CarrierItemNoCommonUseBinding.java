/*
 * Shows the emptyText string of an EmptyCarrierItem in a single TextView. The item itself is not
 * observed; only its emptyText field is registered, in slot 0. Its changes, setItem and
 * invalidateAll all set bits that are tested by one mask, 0x7. So any of them rewrites the title
 * in the next executeBindings pass.
 */
package belmevo.app.ui.track.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import belmevo.app.ui.track.trackcarrierselect.viewmodel.EmptyCarrierItem;

public class CarrierItemNoCommonUseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final TextView titleText;
    /**
     * Not registered as an observable: replacing the item's fields other than emptyText does
     * nothing until setItem or invalidateAll runs.
     */
    @Nullable
    private EmptyCarrierItem item;
    // dirty flags: 0x1 item.name, 0x2 item, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public CarrierItemNoCommonUseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for item.emptyText.
        super(bindingComponent, root, 1);
        // The root is the only bound view, so the array has one entry, the TextView at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[0];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the full-rebind bit 0x4, which the 0x7
                // mask includes.
                mDirtyFlags = 0x4L;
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
        // Accepts only variable id 1; other ids return false.
        if (1 == variableId) {
            setItem((EmptyCarrierItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable EmptyCarrierItem item) {
        // Sets bit 0x2 and requests a rebind. The new item's emptyText gets registered only when
        // executeBindings runs.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemName(ObservableField<String> ItemName, int fieldId) {
        // Only fieldId 0 marks the text dirty; any other field id returns false.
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
        java.lang.String itemNameGet = null;
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a change that arrives during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmptyCarrierItem item = this.item;

        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> itemName;
            if (item != null) {
                // read item.emptyText
                itemName = item.emptyText;
            } else {
                itemName = null;
            }
            // Re-registers slot 0 on every pass, so after setItem the old emptyText is replaced by
            // the new one, or by null.
            updateRegistration(0, itemName);
            if (itemName != null) {
                // read item.emptyText.get()
                itemNameGet = itemName.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null item or null field, the text passed is null.
            TextViewBindingAdapter.setText(this.titleText, itemNameGet);
        }
    }

    @NonNull
    public static CarrierItemNoCommonUseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // check if tag matches
        if (!"layout/track_carrier_item_no_common_use_content_view_0".equals(view.getTag())) {
            // Throws if the root's tag is not this layout's tag string; no inflate helper exists
            // here, so callers must pass an already inflated view.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarrierItemNoCommonUseBinding(bindingComponent, view);
    }
}
