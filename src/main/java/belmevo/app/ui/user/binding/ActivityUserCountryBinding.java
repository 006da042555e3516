/*
 * Binds a UserCountryViewModel to the toolbar held by ToolbarBinding. The model's iconTint, title,
 * background and navigationIcon observables drive the toolbar's title colour, title, background
 * and navigation icon. Setters and observable callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and applies only the
 * affected values. Each observable is registered under a local field id from 0 to 3, and
 * onFieldChange maps that id back to its bit.
 */
package belmevo.app.ui.user.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import belmevo.app.ui.user.usercountry.UserCountryViewModel;

/**
 * Reuses the toolbar and viewModel fields of ToolbarBinding instead of declaring its own, so
 * setViewModel writes the inherited field.
 */
public class ActivityUserCountryBinding extends ToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    /**
     * Bits are 0x1 text colour, 0x2 title, 0x4 icon, 0x8 navigation icon, 0x10 view model and 0x20
     * full invalidation. The starting value of -1 is replaced by 0x20 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;
    public ActivityUserCountryBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }
    private ActivityUserCountryBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the number of observable local fields watched through updateRegistration,
        // separate from the single view collected at index 0.
        super(bindingComponent, root, 4
            , (android.support.v7.widget.Toolbar) bindings[0]
            );
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x20 is in every mask used by executeBindings, so all four
            // blocks run whatever other bits were set.
            dirtyFlags = 0x20L;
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
        // Only variable id 6 is accepted; any other id leaves the binding untouched and returns
        // false, so the caller can tell it was not handled.
        if (6 == variableId) {
            setViewModel((UserCountryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UserCountryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 is in every mask, so a new model, including null, makes executeBindings re-read
            // all four observables and re-register them against the new instance.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateRegistration: 0 is iconTint, 1 title, 2
        // background and 3 navigationIcon. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onTextColorChanged((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onIconChanged((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onNavigationIconChanged((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onTextColorChanged(android.databinding.ObservableInt textColor, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the observable as a whole changed; only then is the bit set and true
            // returned, which makes the base class schedule a rebind.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIconChanged(android.databinding.ObservableField<android.graphics.drawable.Drawable> icon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNavigationIconChanged(android.databinding.ObservableField<android.graphics.drawable.Drawable> navigationIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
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
            // Copies and clears the flags in one locked step, so a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int javaLangObjectRawTextColorGet = 0;
        android.databinding.ObservableInt textColor = null;
        android.databinding.ObservableField<java.lang.String> title = null;
        android.graphics.drawable.Drawable javaLangObjectRawIconGet = null;
        java.lang.String javaLangStringTitleGet = null;
        android.graphics.drawable.Drawable javaLangObjectRawNavigationIconGet = null;
        belmevo.app.ui.user.usercountry.UserCountryViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> icon = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> navigationIcon = null;

        // Example: after only the title observable changes, flags are 0x2. 0x2 & 0x31 is 0, so the
        // text colour is skipped, while 0x2 & 0x32 is 0x2, so the title is read and later applied.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.iconTint
                    textColor = viewModel.iconTint;
                }
                // Called even when textColor is null, which drops any listener left on a previous
                // model's observable for local field 0.
                updateRegistration(0, textColor);


                if (textColor != null) {
                    // read viewModel.iconTint.get()
                    javaLangObjectRawTextColorGet = textColor.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.title;
                }
                updateRegistration(1, title);


                if (title != null) {
                    // read viewModel.title.get()
                    javaLangStringTitleGet = title.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.background
                    icon = viewModel.background;
                }
                updateRegistration(2, icon);


                if (icon != null) {
                    // read viewModel.background.get()
                    javaLangObjectRawIconGet = icon.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.navigationIcon
                    navigationIcon = viewModel.navigationIcon;
                }
                updateRegistration(3, navigationIcon);


                if (navigationIcon != null) {
                    // read viewModel.navigationIcon.get()
                    javaLangObjectRawNavigationIconGet = navigationIcon.get();
                }
        }
        // The apply steps reuse the read masks, so each toolbar setter runs only when its value
        // was just read. A null model or field yields null drawables, a null title or colour 0.
        if ((dirtyFlags & 0x34L) != 0) {

            belmevo.app.ui.track.trackresult.common.TrackResultBindings.setBackgroundCompat(this.toolbar, javaLangObjectRawIconGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.toolbar.setNavigationIcon(javaLangObjectRawNavigationIconGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.toolbar.setTitle(javaLangStringTitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.toolbar.setTitleTextColor(javaLangObjectRawTextColorGet);
        }
    }
}
