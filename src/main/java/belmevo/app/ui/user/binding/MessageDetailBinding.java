/*
 * Holds one message detail page's view: a FrameLayout root with a RecyclerView found by id, plus
 * an item variable kept only in mItem. It registers no observables and binds nothing, so
 * executeBindings just clears the dirty bits. setItem stores the value, notifies property 1 and
 * requests a rebind. inflate creates the view unattached and passes it through bind's layout tag
 * check.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import belmevo.app.R;
import belmevo.app.ui.user.msg.detail.model.MessageDetailItems;

/**
 * Binding of one message detail page: a list whose rows the pager adapter fills. The item
 * variable only tells the pager which page a view shows; nothing in the layout reads it.
 */
public class MessageDetailBinding extends ViewDataBinding {

    /**
     * The recycler view is found by its id and placed at index 1; no layouts are included.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    private MessageDetailItems mItem;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Uses zero observable slots, because nothing in this layout watches a field. Only the root's
     * layout tag is cleared, and invalidateAll then sets 0x2 in place of the initial -1L.
     */
    public MessageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable accepted; other ids return false without touching mItem.
        if (1 == variableId) {
            setItem((MessageDetailItems) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x1 and requests a rebind even though executeBindings reads nothing.
     * hasPendingBindings stays true until that pass clears the bits.
     */
    public void setItem(@Nullable MessageDetailItems item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Returns what setItem last stored, or null before any call.
     */
    @Nullable
    public MessageDetailItems getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every bit without reading it, since no view depends on mItem.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_message_detail_item, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails the tag check with a RuntimeException naming its tag.
        if (!"layout/activity_message_detail_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageDetailBinding(bindingComponent, view);
    }
}
