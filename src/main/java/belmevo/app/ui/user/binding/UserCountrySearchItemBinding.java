/*
 * Binds one row of the country search list to a CountryItem: the item's text fills the name view,
 * the check icon is visible only when the item is selected, and a tap on the row calls
 * selectCountry with the item's id on its parent view model. setItem, changes to the item's two
 * observable fields and invalidateAll each set a bit in dirtyFlags. executeBindings then takes and
 * clears the flags and updates only the views those bits concern.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import belmevo.app.R;
import belmevo.app.ui.user.usercountrysearch.CountryItem;
import belmevo.app.ui.user.usercountrysearch.CountrySearchViewModel;
import belmevo.app.uikit.widget.IconFontTextView;

public class UserCountrySearchItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    // Views
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView nameText;

    @NonNull
    private final IconFontTextView checkIcon;



    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * No ids are mapped; all three views are reached by slot: root 0, name 1, check icon 2.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // Variables
    @Nullable
    private CountryItem item;

    // Values
    private long dirtyFlags = -1;

    /**
     * Built once in the constructor and attached to the row on a full rebind; it forwards taps to
     * _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final View.OnClickListener clickCallback;

    public UserCountrySearchItemBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // 2 is the number of observable fields watched: the item's text at local id 0 and its
        // selected flag at local id 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3,
                includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.checkIcon = (IconFontTextView) bindings[2];
        this.checkIcon.setTag(null);
        setRootTag(root);
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is set only here, and every mask in executeBindings includes it, so a full
            // invalidate refreshes the text, the icon and the click listener.
            dirtyFlags = 0x8L;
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
            // Id 6 is the item variable; any other id returns false so the caller knows it was not
            // taken.
            case 6:
                setItem((CountryItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(@Nullable final CountryItem item) {
        this.item = item;
        synchronized (this) {
            // 0x4 marks the item as replaced, which refreshes both the text and the icon.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onNameChanged((ObservableField<String>) observable, fieldId);
            case 1:
                return onSelectedChanged((ObservableBoolean) observable, fieldId);
        }
        return false;
    }

    private boolean onNameChanged(ObservableField<String> name, int fieldId) {
        // fieldId 0 stands for a change of the whole observable; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedChanged(ObservableBoolean selected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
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
        final CountryItem item = this.item;
        ObservableField<String> name = null;
        ObservableBoolean selected = null;
        int checkIconVISIBILITY = 0;
        String nameGet = null;
        boolean selectedGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1|0x4|0x8: text changed, item replaced or full invalidate. Example: toggling
            // only selected leaves 0x2, and 0x2 & 0xd = 0, so the text is not rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                if (item != null) {
                    name = item.text;
                }
                // Moves slot 0 onto the current item's text so its later changes reach
                // onNameChanged; a null item leaves name null, and the name view is given null.
                updateRegistration(0, name);


                if (name != null) {
                    nameGet = name.get();
                }
            }
            // 0xe = 0x2|0x4|0x8: selected changed, item replaced or full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                if (item != null) {
                    selected = item.selected;
                }
                // Slot 1 follows the current item's selected flag; with a null item selectedGet
                // stays false and the icon is hidden.
                updateRegistration(1, selected);


                if (selected != null) {
                    selectedGet = selected.get();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(selectedGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // The check mark is shown only for the selected country
                checkIconVISIBILITY = ((selectedGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The listener does not depend on the item, so it is set only on a full invalidate, such
        // as the first pass after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, nameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.checkIcon.setVisibility(checkIconVISIBILITY);
        }
    }

    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The item is read at tap time; with no item or no parent the tap does nothing.
        final CountryItem item = this.item;
        final boolean itemJavaLangObjectNull = (item) != (null);

        if (itemJavaLangObjectNull) {

            final CountrySearchViewModel itemParent = item.parent;

            if (itemParent != null) {
                itemParent.selectCountry(item.countryId);
            }
        }
    }
    @NonNull
    public static UserCountrySearchItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserCountrySearchItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (UserCountrySearchItemBinding)DataBindingUtil.inflate(inflater, R.layout.activity_user_country_search_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserCountrySearchItemBinding bind(@NonNull final View rootView, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry this row layout's tag, else an exception is thrown.
        if (!"layout/activity_user_country_search_item_0".equals(rootView.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + rootView.getTag());
        }
        return new UserCountrySearchItemBinding(bindingComponent, rootView);
    }

}
