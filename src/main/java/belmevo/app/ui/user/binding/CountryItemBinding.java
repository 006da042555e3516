/*
 * Binds one row of the country list to a CountryRowItem: the label text, an icon shown only while
 * the row is selected, and a click handler. Clicks go through a generated OnClickListener that
 * calls back into _internalCallbackOnClick. That method hands the row's countryId to the owning
 * UserCountryViewModel. label and selected sit in observable slots 0 and 1. mDirtyFlags uses 0x1
 * and 0x2 for those slots, 0x4 for a new row item and 0x8 for an invalidation.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import belmevo.app.uikit.widget.IconFontTextView;
import belmevo.app.ui.user.usercountry.CountryRowItem;
import belmevo.app.ui.user.usercountry.UserCountryViewModel;

public class CountryItemBinding extends ViewDataBinding implements
        OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // Every bound view has a binding tag, so no id map is needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final LinearLayout clickableLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final IconFontTextView iconView;
    /**
     * Created once in the constructor and attached on the first pass. It reads viewModel at click
     * time, so rebinding the row to another item needs no new listener.
     */
    @Nullable
    private final View.OnClickListener clickCallback;
    @Nullable
    private CountryRowItem viewModel;
    private long mDirtyFlags = -1;
    public CountryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for label and 1 for selected.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.clickableLayout = (LinearLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.iconView = (IconFontTextView) bindings[3];
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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

        // 1 is the binding variable id of the item view model
        if (1 == variableId) {
            // This binding's variable id is 1, not the 6 the screen bindings use.
            setViewModel((CountryRowItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CountryRowItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 falls within both 0xd and 0xe, so a new item rereads label and selected and
            // re-registers both slots.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                // Slot 1 holds an ObservableBoolean, and its handler sets 0x2.
                return onChangeViewModelArrow((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArrow(android.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.String viewModelLabel = null;
        int viewModelSelectedViewVISIBLEViewGONE = 0;
        boolean viewModelSelected = false;
        CountryRowItem viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelLabel1 = null;
        android.databinding.ObservableBoolean viewModelSelected1 = null;

        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {

                    // 0xd is the label bit 0x1 plus 0x4 and 0x8, so a change to selected alone
                    // skips this read.
                    if ((dirtyFlags & 0xdL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.label
                                viewModelLabel1 = viewModel.label;
                            }
                            updateRegistration(0, viewModelLabel1);


                            if (viewModelLabel1 != null) {
                                // read viewModel.label.get()
                                viewModelLabel = viewModelLabel1.get();
                            }
                    }
                    if ((dirtyFlags & 0xeL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.selected
                                viewModelSelected1 = viewModel.selected;
                            }
                            updateRegistration(1, viewModelSelected1);


                            if (viewModelSelected1 != null) {
                                // read viewModel.selected.get()
                                viewModelSelected = viewModelSelected1.get();
                            }
                            // 0x20 and 0x10 record selected as true or false, on the local copy
                            // only.
                            if ((dirtyFlags & 0xeL) != 0) {
                                    if(viewModelSelected) {
                                            dirtyFlags |= 0x20L;
                                    }
                                    else {
                                            dirtyFlags |= 0x10L;
                                    }
                            }


                            // read viewModel.selected.get() ? View.VISIBLE : View.GONE
                            viewModelSelectedViewVISIBLEViewGONE = ((viewModelSelected) ? (View.VISIBLE) : (View.GONE));
                    }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // Attached only on invalidation passes, starting with the one the constructor
                // triggers.
                this.clickableLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // A null label sets null text.
                TextViewBindingAdapter.setText(this.titleText, viewModelLabel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                this.iconView.setVisibility(viewModelSelectedViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        CountryRowItem viewModel_ = CountryItemBinding.this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel_) != (null);
        // With no row item or no owner, the click does nothing. Otherwise the owner receives this
        // row's countryId.
        if (viewModelJavaLangObjectNull) {
            UserCountryViewModel viewModelParent = viewModel_.owner;
            boolean viewModelParentJavaLangObjectNull = (viewModelParent) != (null);
            if (viewModelParentJavaLangObjectNull) {
                viewModelParent.selectCountry(viewModel_.countryId);
            }
        }
    }
    @NonNull
    public static CountryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for a root not tagged for this layout.
        if (!"layout/activity_user_country_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CountryItemBinding(bindingComponent, view);
    }
}
