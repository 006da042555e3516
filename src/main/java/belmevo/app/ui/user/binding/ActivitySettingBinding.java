/*
 * Binds a settings screen to a SettingViewModel, setting only the toolbar title from the view
 * model's observable title field. Replacing the view model (bit 0x2), a change to title (bit 0x1)
 * or a full invalidation (bit 0x4) marks mDirtyFlags and requests a rebind. executeBindings()
 * takes and clears the flags and, if any of the three is set, re-registers the title field and
 * copies its value into the toolbar. The divider and recycler view are exposed only as view
 * references.
 */
package belmevo.app.ui.user.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivitySettingBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts; head_spartor and recycler_view are located by id into slots 2 and
        // 3, which the constructor casts to divider and recyclerView.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(belmevo.app.R.id.head_spartor, 2);
        sViewsWithIds.put(belmevo.app.R.id.recycler_view, 3);
    }
    // views
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private belmevo.app.ui.user.setting.SettingViewModel viewModel;

    /**
     * -1 marks everything dirty until the constructor's invalidateAll() replaces it with 0x4.
     */
    private long mDirtyFlags = -1;

    public ActivitySettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable-field slot, used only for viewModel.title as local id 0.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.divider = ((android.view.View) bindings[2]);
        this.recyclerView = ((android.support.v7.widget.RecyclerView) bindings[3]);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        // Only the root and toolbar have their layout tags cleared; divider and recyclerView were
        // matched by id.
        this.rootLayout.setTag(null);
        this.toolbar = ((android.support.v7.widget.Toolbar) bindings[1]);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x4 is enough, because it lies inside the 0x7 mask used by executeBindings().
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 6 routes to setViewModel(); any other id returns false.
            if (6 == variableId) {
                setViewModel((belmevo.app.ui.user.setting.SettingViewModel) variable);
            }
            else {
                variableSet = false;
                }
        return variableSet;
    }

    public void setViewModel(@Nullable belmevo.app.ui.user.setting.SettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markFieldZeroDirty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean markFieldZeroDirty(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        // Only a whole-field notification marks bit 0x1; other field ids return false.
        if (fieldId == belmevo.app.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field references
        android.databinding.ObservableField<java.lang.String> viewModelTitle;
        // values
        java.lang.String viewModelTitleGet = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        belmevo.app.ui.user.setting.SettingViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Every bit leads to the same work. With a null view model, the title is null and the
        // toolbar's title is set to null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                else {
                    viewModelTitle = null;
                }

                // Keeps slot 0 observing the current title field, or drops it when the view model
                // or its field is null.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.toolbar.setTitle(viewModelTitleGet);
        }
    }
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view,@Nullable android.databinding.DataBindingComponent bindingComponent) {
        final Object viewTag = view.getTag();
        // Rejects any root view not tagged with this layout's tag, null included, with a
        // RuntimeException.
        if (!"layout/activity_setting_0".equals(viewTag)) {
            throw new RuntimeException("view tag isn't correct on view:" + viewTag);
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
