/*
 * Binds one UserSocialBindingItem to a row with an icon, a label and a switch, in both directions
 * for the switch. The item's title observable fills the label and its checked observable sets the
 * switch. The icon is set by the item's static setIcon from the whole item. When the user flips
 * the switch, the inverse listener copies isChecked back into checked, and a click on clickArea
 * calls toggle on the item. Setters and observable callbacks only set dirty bits and request a
 * rebind, and executeBindings applies just the affected parts.
 */
package belmevo.app.ui.user.binding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import belmevo.app.ui.user.usersocialbinding.UserSocialBindingItem;

public class ActivityUserSocialBindingItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.LinearLayout clickArea;
    @NonNull
    private final android.widget.ImageView icon;
    @NonNull
    private final android.widget.TextView label;
    @NonNull
    public final android.support.v7.widget.SwitchCompat toggleSwitch;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    @Nullable
    private UserSocialBindingItem viewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.checked.get()
            boolean viewModelCheckedGet = toggleSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            belmevo.app.ui.user.usersocialbinding.UserSocialBindingItem viewModel = ActivityUserSocialBindingItemBinding.this.viewModel;
            // viewModel.checked
            android.databinding.ObservableBoolean viewModelChecked = null;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelChecked = viewModel.checked;

                // viewModel.checked != null
                viewModelJavaLangObjectNull = (viewModelChecked) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelChecked.set(viewModelCheckedGet);
                }
            }
        }
    };
    /**
     * Bits are 0x1 title, 0x2 checked, 0x4 item and 0x8 full invalidation.
     */
    private long dirtyFlags = -1;

   public ActivityUserSocialBindingItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Two observable local fields are tracked, title and checked; mapBindings collects five
        // tagged views at indexes 0 to 4.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.clickArea = (android.widget.LinearLayout) bindings[1];
        this.clickArea.setTag(null);
        this.icon = (android.widget.ImageView) bindings[2];
        this.icon.setTag(null);
        this.label = (android.widget.TextView) bindings[3];
        this.label.setTag(null);
        this.toggleSwitch = (android.support.v7.widget.SwitchCompat) bindings[4];
        this.toggleSwitch.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId on each click and goes unused, since only clickArea
        // uses this callback.
        this.clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x8 bit installs the click and switch listeners, so they are set on
                // construction and on later full invalidations.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is handled; other ids return false.
        if (6 == variableId) {
            setViewModel((UserSocialBindingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UserSocialBindingItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is in the title, checked and icon masks, so a new item refreshes all three and
            // moves both registrations onto it.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers follow updateRegistration: 0 for title, 1 for checked.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCheckedChanged((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCheckedChanged(android.databinding.ObservableBoolean checked, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the observable as a whole, marks checked dirty; returning true makes
            // the base class schedule a rebind.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String javaLangStringTitleGet = null;
        boolean viewModelCheckedGet = false;
        belmevo.app.ui.user.usersocialbinding.UserSocialBindingItem viewModel = this.viewModel;
        android.databinding.ObservableBoolean checked = null;
        // viewModel.title
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // 0xd is the title, item and full bits; 0xe is the checked, item and full bits. Example: a
        // checked-only change gives flags 0x2, so only the switch block runs and the label and
        // icon keep their current values.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    javaLangStringTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.checked
                    checked = viewModel.checked;
                }
                updateRegistration(1, checked);



                // With no item or no checked field, the switch is set to false.
                if (checked != null) {
                    // read viewModel.checked.get()
                    viewModelCheckedGet = checked.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.clickArea.setOnClickListener(this.clickCallback);
            // Null is passed for the plain listener, so every state change goes through
            // androidCheckedAttrChanged, whether it comes from the user or from setChecked.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only on the item or full bits, since the icon depends on the item itself rather
            // than on an observable; a null item is passed through as is.
            belmevo.app.ui.user.usersocialbinding.UserSocialBindingItem.setIcon(this.icon, viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, javaLangStringTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, viewModelCheckedGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        belmevo.app.ui.user.usersocialbinding.UserSocialBindingItem viewModel = this.viewModel;



        // A click with no item bound does nothing; otherwise the toggle is left to the item.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.toggle();
        }
    }
    @NonNull
    public static ActivityUserSocialBindingItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserSocialBindingItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates this layout through DataBindingUtil, which creates the binding for it; the
        // three-argument form uses the default component.
        return (ActivityUserSocialBindingItemBinding)android.databinding.DataBindingUtil.inflate(inflater, belmevo.app.R.layout.activity_user_social_binding_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserSocialBindingItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views whose root tag does not name this layout, including views with no tag.
        if (!"layout/activity_user_social_binding_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserSocialBindingItemBinding(bindingComponent, view);
    }
}
