/*
 * Binds the help screen layout to a HelpController view model: a root LinearLayout holding a
 * toolbar and a recycler view, both located by their ids. The constructor maps the view tree
 * through mapBindings, keeps the two views as public fields, and calls invalidateAll, which sets a
 * single dirty bit and schedules a rebind. setViewModel only stores the controller and raises no
 * dirty flag. executeBindings just clears the flags, so no view in this layout is written from the
 * view model.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import belmevo.app.R;
import belmevo.app.ui.user.help.HelpController;

public class ActivityHelpBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids get fixed slots in the bindings array: the toolbar at 1 and the recycler
        // view at 2, with slot 0 kept for the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private HelpController mViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityHelpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 is the number of observable fields this binding watches; none are
        // registered, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Three slots are mapped: root, toolbar and recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; with no other bits in use, any nonzero value
                // here means a rebind is pending.
                mDirtyFlags = 0x2L;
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
        // 6 is the only variable id this layout accepts; any other id returns false, so the caller
        // knows the value was not taken.
        if (6 == variableId) {
            setViewModel((belmevo.app.ui.user.help.HelpController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable belmevo.app.ui.user.help.HelpController ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the same lock that invalidateAll and
            // hasPendingBindings use, so those calls see a consistent state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityHelpBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry the tag it was inflated with; any other view, or one with a null
        // tag, throws before a binding is built.
        if (!"layout/activity_help_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHelpBinding(component, view);
    }
}
