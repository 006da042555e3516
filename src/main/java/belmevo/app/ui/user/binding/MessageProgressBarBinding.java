/*
 * Holds the views of a loading-indicator layout that has no variables and no observed fields, so
 * its binding cycle has nothing to update. Views are located once at construction, and
 * executeBindings only clears the dirty flag.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import belmevo.app.R;

public class MessageProgressBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    @Nullable
    private static final SparseIntArray VIEW_ITEMS =
            new SparseIntArray();

    static {
        // The progress bar has no binding expression and is found by id at index 1; the root at
        // index 0 is found by its tag.
        VIEW_ITEMS.put(R.id.item_progress_bar, 1);
    }

    // views
    @NonNull
    public final ProgressBar progressBar;

    public MessageProgressBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots are reserved, and onFieldChange returns false for any call.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_ITEMS);
        this.progressBar = (ProgressBar) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 only makes hasPendingBindings report true until the next
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as accepted, though no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole effect, and hasPendingBindings
            // then returns false.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static MessageProgressBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise binding throws.
        if (!"layout/activity_message_item_progress_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageProgressBarBinding(bindingComponent, view);
    }

    /**
     * -1 until the constructor's invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootLayout;
}
