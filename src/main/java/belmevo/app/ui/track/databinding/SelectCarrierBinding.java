/*
 * Binds a contact row to a ContactActionViewModel: nameView shows item.title, iconView is tinted
 * from the item, and the inner container forwards taps to onContactClick with the tapped view.
 * mDirtyFlags holds 0x1 for a title change, 0x2 for a new item and 0x4 for a full invalidation.
 * executeBindings consumes the bits and runs only the updates whose masks match. The listener is
 * attached only on a full invalidation.
 */
package belmevo.app.ui.track.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class SelectCarrierBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    @Nullable
    private belmevo.app.ui.track.trackresult.detail.ContactActionViewModel item;
    private long mDirtyFlags = -1;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout headerContainer;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout container;
    @android.support.annotation.NonNull
    private final belmevo.app.uikit.widget.IconFontTextView iconView;
    @android.support.annotation.NonNull
    private final android.widget.TextView nameView;


    static {
        sViewsWithIds = null;
    }
    public SelectCarrierBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // A single observable slot is used, for item.title.
        super(bindingComponent, root, 1);
        // Four views in layout order: headerContainer, container, iconView, nameView.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headerContainer = (android.widget.LinearLayout) bindings[0];
        this.headerContainer.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.iconView = (belmevo.app.uikit.widget.IconFontTextView) bindings[2];
        this.iconView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of all three masks below, so the first pass attaches the listener,
                // sets the tint and sets the name.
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
        // Any variable id but 1 is rejected with false.
        if (1 == variableId) {
            setItem((belmevo.app.ui.track.trackresult.detail.ContactActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable belmevo.app.ui.track.trackresult.detail.ContactActionViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // 0x2 matches 0x7 and 0x6 but not 0x4, so a new item refreshes the name and tint while
            // keeping the existing listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is item.title; a change there sets bit 0x1.
                return onChangeItemName((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemName(android.databinding.ObservableField<String> ItemName, int fieldId) {
        // Field ids other than 0 are ignored and return false.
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
            // Flags are taken and zeroed atomically, so bits set by later changes survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNameGet = null;
        belmevo.app.ui.track.trackresult.detail.ContactActionViewModel item = this.item;
        android.databinding.ObservableField<java.lang.String> nameBrItem = null;

        // 0x7 includes every bit, so the title is re-registered and reread on any pass.
        if ((dirtyFlags & 0x7L) != 0) {


                if (item != null) {
                    // read item.title
                    nameBrItem = item.title;
                }
                // Moves the slot 0 listener to the current item's title, or to null if there is no
                // item.
                updateRegistration(0, nameBrItem);


                if (nameBrItem != null) {
                    // read item.title.get()
                    itemNameGet = nameBrItem.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener goes on the inner container; headerContainer is not made clickable.
            this.container.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // 0x6 excludes 0x1, so a title change alone does not recompute the tint. A null item
            // is passed through as is.
            belmevo.app.ui.track.trackresult.detail.ContactActionViewModel.setIconTint(this.iconView, item);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null item or observable gives null text.
            TextViewBindingAdapter.setText(this.nameView, itemNameGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int id, View callbackArg_1) {
        // localize variables for thread safety
        // item
        belmevo.app.ui.track.trackresult.detail.ContactActionViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            // The clicked view is passed to onContactClick. A click with no item set is ignored.
            item.onContactClick(callbackArg_1);
        }
    }
    @NonNull
    public static SelectCarrierBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // find the current tag of this layout
        final Object tagObj = root.getTag();
        // The root must carry this row's layout tag. Otherwise a RuntimeException is thrown.
        if (!"layout/track_result_item_select_carrier_view_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new SelectCarrierBinding(bindingComponent, root);
    }
}
