/*
 * Binds a country search screen to a CountrySearchViewModel. countryName becomes the hint of the
 * search input, searchText becomes the text of titleText, and the size of the items list decides
 * whether titleText or the RecyclerView is shown. Changes to these three observables reach
 * onFieldChange, which sets one bit per field. executeBindings takes and clears the bits and
 * updates only the affected views. The toolbar is looked up by id only and is never bound here,
 * and no value flows from the input back to the model.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import belmevo.app.R;
import belmevo.app.ui.user.usercountrysearch.CountryItem;
import belmevo.app.ui.user.usercountrysearch.CountrySearchViewModel;

public class ActivityCountrySearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText input;
    /**
     * Read and written only inside synchronized(this). A set bit means views are stale until
     * executeBindings clears it.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private CountrySearchViewModel viewModel;

    public ActivityCountrySearchBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three observable slots, ids 0 to 2, shared by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1L;
        // Five views are mapped. Index 4 is the toolbar, which is known only by id through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, ActivityCountrySearchBinding.includes, ActivityCountrySearchBinding.sViewsWithIds);
        this.input = (EditText) bindings[1];
        this.input.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        // The toolbar keeps its tag and takes no part in the bindings below.
        this.toolbar = (Toolbar) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityCountrySearchBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Any other tag, including null, ends in a RuntimeException.
        if ("layout/activity_country_search_0".equals(view.getTag())) {
            return new ActivityCountrySearchBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Only fieldId 0, which is a whole-field change, marks the bit and returns true. Other ids
     * return false, and the next two handlers follow the same pattern.
     */
    private boolean onChangeViewModelHint(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4;
            return true;
        }
    }

    private boolean onChangeViewModelItems(final ObservableList<CountryItem> list, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
            return true;
        }
    }

    private boolean onChangeViewModelTitle(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slots match the updateRegistration calls: 0 countryName, 1 items, 2 searchText.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return this.onChangeViewModelItems((ObservableList<CountryItem>) object, fieldId);
            case 2:
                return this.onChangeViewModelHint((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = false;
        // Only variable id 1, the view model, is handled. Any other id returns false.
        if (1 == variableId) {
            this.setViewModel((CountrySearchViewModel) variable);
            handled = true;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        // Bits 0x1-0x4 track the view model's fields, 0x8 the view model itself, 0x10 a full rebind.
        long mDirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so changes made during the pass set
            // fresh bits for the next one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CountrySearchViewModel viewModel = this.viewModel;
        String hint = null;
        String text = null;
        int textVisibility = 0;
        int listVisibility = 0;
        if ((mDirtyFlags & 0x1FL) != 0x0L) {
            // Each section runs on its own bit or on 0x8 or 0x10. For example, after invalidateAll
            // the flags are 0x10, and 0x10 & 0x19 is non-zero.
            if ((mDirtyFlags & 0x19L) != 0x0L) {
                ObservableField<String> countryName = null;
                if (viewModel != null) {
                    countryName = viewModel.countryName;
                }
                this.updateRegistration(0, countryName);
                if (countryName != null) {
                    hint = countryName.get();
                }
            }
            if ((mDirtyFlags & 0x1AL) != 0x0L) {
                ObservableList<CountryItem> items = null;
                if (viewModel != null) {
                    items = viewModel.items;
                }
                // Registering the list in slot 1 routes changes to the list to onFieldChange,
                // which marks bit 0x2.
                this.updateRegistration(1, items);
                // A null list counts as size 0. For example, three items give hasItems true, which
                // yields 8 (View.GONE) for titleText and 0 (View.VISIBLE) for the list.
                final boolean hasItems = (items != null ? items.size() : 0) > 0;
                if ((mDirtyFlags & 0x1AL) != 0x0L) {
                    if (hasItems) {
                        mDirtyFlags = mDirtyFlags | 0x40L | 0x100L;
                    } else {
                        mDirtyFlags = mDirtyFlags | 0x20L | 0x80L;
                    }
                }
                // The text is shown only while the list is empty.
                textVisibility = hasItems ? 8 : 0;
                listVisibility = hasItems ? 0 : 8;
            }
            if ((mDirtyFlags & 0x1CL) != 0x0L) {
                ObservableField<String> searchText = null;
                if (viewModel != null) {
                    searchText = viewModel.searchText;
                }
                this.updateRegistration(2, searchText);
                if (searchText != null) {
                    text = searchText.get();
                }
            }
        }
        if ((mDirtyFlags & 0x19L) != 0x0L) {
            this.input.setHint(hint);
        }
        if ((mDirtyFlags & 0x1CL) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, text);
        }
        // Both visibilities are set together so that exactly one of titleText and the list is
        // shown.
        if ((mDirtyFlags & 0x1AL) != 0x0L) {
            this.titleText.setVisibility(textVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this binding's own bits count.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone triggers every section because each mask includes it.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    public void setViewModel(@Nullable final CountrySearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 makes every section re-read its field from the new model.
            this.mDirtyFlags |= 0x8;
        }
        // Property id 1 matches the only variable id that setVariable handles.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    static {
        // No included layouts. Only the toolbar is mapped by id, to index 4.
        includes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar, 4);
    }
}
