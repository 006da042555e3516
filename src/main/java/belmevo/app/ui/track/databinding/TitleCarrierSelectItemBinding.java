/*
 * Binds a carrier group header row by showing the header item's observable title in one text view.
 * setCarrierItem or a title change sets a dirty bit and requests a rebind. executeBindings then
 * reads the flags once, re-registers the title field and writes the text. The static inflate and
 * bind methods build an instance only from a view that carries the expected layout tag.
 */
package belmevo.app.ui.track.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TitleCarrierSelectItemBinding extends android.databinding.ViewDataBinding {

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
    private final android.widget.TextView titleView;
    // variables
    @Nullable
    private belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierGroupHeaderItem carrierItem;
    /**
     * Bits: 0x1 means title changed, 0x2 item replaced and 0x4 full rebind. The value is -1 until
     * the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public TitleCarrierSelectItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, slot 0, which holds the item's title field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1 == variableId) {
            setCarrierItem((belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierGroupHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCarrierItem(@Nullable belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierGroupHeaderItem carrierItem) {
        this.carrierItem = carrierItem;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so replacing the item always rewrites titleView,
            // even with null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<String> carrierItemTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty. Any other id returns false and no rebind follows.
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
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a title change during
            // this pass triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierGroupHeaderItem carrierItem = this.carrierItem;
        java.lang.String carrierItemTitleGet = null;
        android.databinding.ObservableField<String> carrierItemTitle = null;

        // Every bit feeds the one text view, so both checks use the full mask 0x7 and any pending
        // change re-reads the title.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
            if (carrierItem != null) {
                // read carrierItem.title
                carrierItemTitle = carrierItem.title;
            }
            // Passing null when the item or its title is null drops the listener on the previous
            // title field, and the text then becomes null.
            updateRegistration(0, carrierItemTitle);


            if (carrierItemTitle != null) {
                // read carrierItem.title.get()
                carrierItemTitleGet = carrierItemTitle.get();
            }
        }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, carrierItemTitleGet);
        }
    }
    @NonNull
    public static TitleCarrierSelectItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the library's default binding component, which is null unless one was set.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TitleCarrierSelectItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a container.
        return bind(inflater.inflate(belmevo.app.R.layout.track_carrier_select_item_title, null, false), bindingComponent);
    }
    @NonNull
    public static TitleCarrierSelectItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag marks a view inflated from the title layout. Any other tag, or none, throws
        // before the binding is built.
        if (!"layout/track_carrier_select_item_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitleCarrierSelectItemBinding(bindingComponent, view);
    }
}
