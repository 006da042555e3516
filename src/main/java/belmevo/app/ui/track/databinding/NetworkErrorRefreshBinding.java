/*
 * Binds an error row to a ReloadViewModel: a message text view showing item.message, and a retry
 * icon that is tinted from the item and made clickable. Bits in mDirtyFlags record what changed:
 * 0x1 for the message observable, 0x2 for a new item and 0x4 for a full invalidation.
 * executeBindings clears the bits and applies only the matching updates. Tapping the retry view,
 * not the container, calls onReloadClick on the current item.
 */
package belmevo.app.ui.track.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class NetworkErrorRefreshBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    @Nullable
    private belmevo.app.ui.track.trackresult.detail.ReloadViewModel item;
    private long mDirtyFlags = -1;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout container;
    @android.support.annotation.NonNull
    private final android.widget.TextView messageView;
    @android.support.annotation.NonNull
    private final belmevo.app.uikit.widget.IconFontTextView retryView;


    static {
        sViewsWithIds = null;
    }
    public NetworkErrorRefreshBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // This binding watches a single observable slot, used for item.message.
        super(bindingComponent, root, 1);
        // Views arrive in layout order: container, message, retry icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.messageView = (android.widget.TextView) bindings[1];
        this.messageView.setTag(null);
        this.retryView = (belmevo.app.uikit.widget.IconFontTextView) bindings[2];
        this.retryView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in all three masks used below (0x7, 0x6, 0x4), so the first pass sets
                // the message, the tint and the retry listener.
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
        // Only variable id 1 maps to the item; other ids return false.
        if (1 == variableId) {
            setItem((belmevo.app.ui.track.trackresult.detail.ReloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable belmevo.app.ui.track.trackresult.detail.ReloadViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // 0x2 matches 0x7 and 0x6 but not 0x4, so a new item refreshes the message and the
            // tint without reattaching the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the message observable; a value change there marks bit 0x1.
                return onChangeItemMessage((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemMessage(android.databinding.ObservableField<String> ItemMessage, int fieldId) {
        // Any field id other than 0 is ignored and reports no change.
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
            // Reading and clearing under the lock keeps bits set by concurrent changes for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        belmevo.app.ui.track.trackresult.detail.ReloadViewModel item = this.item;
        java.lang.String itemMessageGet = null;
        android.databinding.ObservableField<java.lang.String> messageBrItem = null;

        // 0x7 covers every bit, so the message observable is re-registered and reread on any pass.
        if ((dirtyFlags & 0x7L) != 0) {


                if (item != null) {
                    // read item.message
                    messageBrItem = item.message;
                }
                // The listener moves to the current item's message observable; with no item, null
                // is registered and nothing is watched.
                updateRegistration(0, messageBrItem);


                if (messageBrItem != null) {
                    // read item.message.get()
                    itemMessageGet = messageBrItem.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null item or null observable leaves the message text null.
            TextViewBindingAdapter.setText(this.messageView, itemMessageGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The tint is recomputed only when the item reference changed or everything was
            // invalidated, not when the message alone changed.
            belmevo.app.ui.track.trackresult.detail.ReloadViewModel.setIconTint(this.retryView, item);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener goes on retryView, so taps elsewhere in the container do not trigger a
            // reload.
            this.retryView.setOnClickListener(mCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int id, View callbackArg_1) {
        // localize variables for thread safety
        // item
        belmevo.app.ui.track.trackresult.detail.ReloadViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            // Skipped when no item is set at click time.
            item.onReloadClick();
        }
    }
    @NonNull
    public static NetworkErrorRefreshBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // find the current tag of this layout
        final Object tagObj = root.getTag();
        // The root must carry this row's layout tag. A mismatch throws instead of binding.
        if (!"layout/track_result_item_network_error_refresh_view_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new NetworkErrorRefreshBinding(bindingComponent, root);
    }
}
