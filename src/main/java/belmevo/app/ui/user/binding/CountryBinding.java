/*
 * Binds a country-list screen's toolbar title to UserCountryViewModel.title, the only observable
 * it tracks. The list view is exposed to the caller and is not bound here. Three dirty bits drive
 * one combined update: 0x1 for a title change, 0x2 for a new view model and 0x4 for an
 * invalidation.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import belmevo.app.R;
import belmevo.app.ui.user.usercountry.UserCountryViewModel;

public class CountryBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // listView has no binding tag, so it is located by id at index 2.
        sViewsWithIds.put(R.id.list_view, 2);
    }
    @NonNull
    public final StickyListHeadersListView listView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private UserCountryViewModel viewModel;
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 0x4 before any pass.
     */
    private long mDirtyFlags = -1;
    public CountryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, which holds title.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds);
        this.listView = (StickyListHeadersListView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // 6 is the binding variable id of the view model
        if (6 == variableId) {
            // Any other id is reported as not set by returning false.
            setViewModel((UserCountryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UserCountryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 falls within mask 0x7, so the next pass rereads title and moves slot 0's
            // registration to the new view model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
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
        java.lang.String viewModelTitle = null;
        UserCountryViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTitle1 = null;

        // 0x7 covers all three bits, so any change rereads title. A null view model or a null
        // field leaves the title null.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle1 = viewModel.title;
                    }
                    // Slot 0 is the id that onFieldChange maps back to onChangeViewModelTitle.
                    updateRegistration(0, viewModelTitle1);

                    if (viewModelTitle1 != null) {
                        // read viewModel.title.get()
                        viewModelTitle = viewModelTitle1.get();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                this.toolbar.setTitle(viewModelTitle);
        }
    }
    @NonNull
    public static CountryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout with a RuntimeException.
        if (!"layout/activity_user_country_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CountryBinding(bindingComponent, view);
    }
}
