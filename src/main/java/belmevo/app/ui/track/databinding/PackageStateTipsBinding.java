/*
 * Binds a tips row to a ShareViewModel: tipsView shows item.title, and tapping the inner container
 * calls onShareClick with the tapped view. A title change sets 0x1 in mDirtyFlags, a new item sets
 * 0x2 and a full invalidation sets 0x4. executeBindings clears the bits and rereads the text
 * whenever any bit is set. The click listener is attached only on a full invalidation.
 */
package belmevo.app.ui.track.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class PackageStateTipsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    @Nullable
    private belmevo.app.ui.track.trackresult.detail.ShareViewModel item;
    private long mDirtyFlags = -1;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout headerContainer;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout container;
    @android.support.annotation.NonNull
    private final android.widget.TextView tipsView;


    static {
        sViewsWithIds = null;
    }
    public PackageStateTipsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observable slot is used, for item.title.
        super(bindingComponent, root, 1);
        // Three views in layout order: the outer headerContainer at index 0, then the clickable
        // container, then tipsView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headerContainer = (android.widget.LinearLayout) bindings[0];
        this.headerContainer.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.tipsView = (android.widget.TextView) bindings[2];
        this.tipsView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks below, so the first pass sets the text and attaches the
                // listener.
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
        // Only variable id 1 is the item; other ids return false.
        if (1 == variableId) {
            setItem((belmevo.app.ui.track.trackresult.detail.ShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable belmevo.app.ui.track.trackresult.detail.ShareViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // 0x2 matches 0x7 but not 0x4, so replacing the item updates the text without touching
            // the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds item.title; its changes set bit 0x1.
                return onChangeItemTips((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTips(android.databinding.ObservableField<String> ItemTips, int fieldId) {
        // Only field id 0 counts as a change; other ids return false.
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
            // Swapping the flags under the lock keeps bits set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        belmevo.app.ui.track.trackresult.detail.ShareViewModel item = this.item;
        java.lang.String itemTipsGet = null;
        android.databinding.ObservableField<java.lang.String> tipsBrItem = null;

        // 0x7 covers all three bits, so the title observable is re-registered and reread on every
        // pass.
        if ((dirtyFlags & 0x7L) != 0) {


                if (item != null) {
                    // read item.title
                    tipsBrItem = item.title;
                }
                // The slot 0 listener moves to the current item's title, or to null when there is
                // no item, so the old item's title no longer updates this row.
                updateRegistration(0, tipsBrItem);


                if (tipsBrItem != null) {
                    // read item.title.get()
                    itemTipsGet = tipsBrItem.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the inner container gets the listener. headerContainer itself stays
            // non-clickable here.
            this.container.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null item or observable gives null text.
            TextViewBindingAdapter.setText(this.tipsView, itemTipsGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int id, View callbackArg_1) {
        // localize variables for thread safety
        // item
        belmevo.app.ui.track.trackresult.detail.ShareViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            // The clicked view, here the container, is passed through to onShareClick. Nothing
            // happens when no item is set.
            item.onShareClick(callbackArg_1);
        }
    }
    @NonNull
    public static PackageStateTipsBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // find the current tag of this layout
        final Object tagObj = root.getTag();
        // The root must carry this row's layout tag. Any other tag throws.
        if (!"layout/track_result_item_package_state_tips_view_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new PackageStateTipsBinding(bindingComponent, root);
    }
}
