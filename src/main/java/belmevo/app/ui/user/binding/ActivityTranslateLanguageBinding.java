/*
 * Binds the translate-language screen's toolbar title to TranslateLanguageViewModel.title. Setting
 * the view model, or a change to the title field, marks a dirty bit and asks for a rebind.
 * executeBindings then re-reads title, moves the slot 0 observer onto the current field and sets
 * the toolbar title. The divider and the recycler view are only located here and receive no bound
 * values.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import belmevo.app.R;

public class ActivityTranslateLanguageBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These two views carry no binding tag, so mapBindings finds them by id at indexes 2 and
        // 3. That is why the constructor clears tags only on container and toolbar.
        sViewsWithIds.put(R.id.head_spartor, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // variables
    @Nullable
    private belmevo.app.ui.user.translatelanguage.TranslateLanguageViewModel mViewModel;
    /**
     * Bit 0x1 is a change to title, 0x2 a new view model and 0x4 a full refresh; the field is
     * guarded by synchronized(this).
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    public ActivityTranslateLanguageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot (title) and a bindings array of four views, indexes 0 to 3.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.divider = (android.view.View) bindings[2];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with the full-refresh bit alone.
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
        // Only id 6, the one setViewModel reports, is accepted; any other id returns false.
        if (6 == variableId) {
            setViewModel((belmevo.app.ui.user.translatelanguage.TranslateLanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable belmevo.app.ui.user.translatelanguage.TranslateLanguageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces title to be re-read from the new view model, or set to null when the
            // view model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, registered with viewModel.title in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-object change signal, marks the title bit.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so changes made during binding
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        belmevo.app.ui.user.translatelanguage.TranslateLanguageViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;

        // 0x7 covers every bit this binding uses, so any pending work re-reads title. A null view
        // model or a null field sets the toolbar title to null.
        if ((dirtyFlags & 0x7L) != 0) {



                android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
                if (viewModel != null) {
                    viewModelTitleField = viewModel.title;
                }
                // This moves the observer onto the current title field, or drops it when there is
                // none.
                updateRegistration(0, viewModelTitleField);
                if (viewModelTitleField != null) {
                    // read viewModel.title
                    viewModelTitle = viewModelTitleField.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.toolbar.setTitle(viewModelTitle);
        }
    }
    @NonNull
    public static ActivityTranslateLanguageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Only a view tagged with this layout's marker is accepted; any other tag, including null,
        // throws RuntimeException.
        if (!"layout/activity_translate_language_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityTranslateLanguageBinding(bindingComponent, view);
    }
}
