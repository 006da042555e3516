/*
 * Binds a section title row of the country list to a CountryTitleItem, writing its observable
 * title into a TextView. dirtyFlags uses 0x1 for a title change, 0x2 for a new item from
 * setCountry and 0x4 for a full invalidate. executeBindings takes and clears them and, when any is
 * set, re-registers the title field and rewrites the text. The row is inflated without a parent
 * and checked by view tag when bound.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import belmevo.app.R;
import belmevo.app.ui.user.usercountry.CountryTitleItem;

public class UserCountryTitleBinding extends ViewDataBinding {

    // Views
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView titleText;


    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * No ids are mapped: the root is slot 0 and the title text is slot 1 of the 2 passed in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // Variables
    @Nullable
    private CountryTitleItem country;

    // Values
    private long dirtyFlags = -1;

    public UserCountryTitleBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // One observable is watched, the item's title, at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2,
                includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is set only here and is covered by the 0x7 mask in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 1 is the country variable; other ids return false.
            case 1:
                setCountry((CountryTitleItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCountry(@Nullable final CountryTitleItem country) {
        this.country = country;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Reports the changed variable to this binding's own property listeners before the rebind
        // is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCountryNameChanged((ObservableField<String>) observable, fieldId);
        }
        return false;
    }

    private boolean onCountryNameChanged(ObservableField<String> countryName, int fieldId) {
        // Only fieldId 0, a change of the whole field, marks the title dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CountryTitleItem country = this.country;
        ObservableField<String> countryName = null;
        String countryNameGet = null;

        // 0x7 covers all three bits: with a single view, every change needs the same refresh, e.g.
        // flags 0x1 after a title edit pass both checks.
        if ((dirtyFlags & 0x7L) != 0) {

                if (country != null) {
                    countryName = country.title;
                }
                // Slot 0 tracks the current item's title; a null item leaves countryNameGet null,
                // and the text is set to null.
                updateRegistration(0, countryName);


                if (countryName != null) {
                    countryNameGet = countryName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, countryNameGet);
        }
    }

    @NonNull
    public static UserCountryTitleBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserCountryTitleBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final DataBindingComponent bindingComponent) {
        // Inflated with no parent and attachToRoot false, so the caller adds the view itself, and
        // no parent layout params are applied to the root.
        return bind(inflater.inflate(R.layout.activity_user_country_item_title, null, false), bindingComponent);
    }

    @NonNull
    public static UserCountryTitleBinding bind(@NonNull final View rootView,
                                               @Nullable final DataBindingComponent bindingComponent) {
        // Throws if the view is not this layout's root, judged by its tag.
        if (!"layout/activity_user_country_item_title_0".equals(rootView.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + rootView.getTag());
        }
        return new UserCountryTitleBinding(bindingComponent, rootView);
    }

}
