/*
 * Maps a UserCountryViewModel onto a Toolbar: its title, iconTint color, background drawable and
 * navigation icon. setCountry stores the model in the inherited viewModel field, and setVariable
 * routes to setCountry as well. Change signals come from four observable slots, from setCountry
 * and from invalidateAll. Each sets a bit in mDirtyFlags under the lock, and executeBindings later
 * swaps the bits out and updates only the toolbar attributes those bits select.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import belmevo.app.ui.track.trackresult.common.TrackResultBindings;
import belmevo.app.ui.user.usercountry.UserCountryViewModel;

public class CountryToolbarBinding extends ToolbarBinding {
   
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable  
    private static final SparseIntArray includedViews = null;
    
    private long mDirtyFlags = -1L;
    
    public CountryToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is tagged in this layout: the Toolbar, returned at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, includedViews));
    }
    
    private CountryToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
     // The 4 reserves observable slots 0 to 3 for iconTint, title, background and navigation icon,
     // in the order executeBindings registers them.
     super(bindingComponent, root, 4
            , (Toolbar) bindings[0]);
     this.toolbar.setTag(null);
     setRootTag(root);
     
     // Without this first invalidation, nothing would be written until setCountry or a field
     // change. 0x20 alone matches all four masks.
     invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // setCountry is not an override, so this dispatch is how generic binding code hands over
        // the country model. Other ids return false.
        if (6 == variableId) {
            setCountry((UserCountryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setCountry(@Nullable UserCountryViewModel Country) {
        // viewModel is declared in the ToolbarBinding superclass. executeBindings reads it after
        // taking the flags, so it is written before bit 0x10 is set.
        this.viewModel = Country;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that its variable has changed, separately from the view
        // rebind requested next.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot; a slot outside 0 to 3 is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTextColor((ObservableInt) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeBackIcon((ObservableField<Drawable>) object, fieldId);
            case 3 :
                return onChangeNavigationIcon((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeTextColor(ObservableInt TextColor, int fieldId) {
        // Changes to other property ids are ignored; only id 0 marks the color dirty and asks for
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeBackIcon(ObservableField<Drawable> BackIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeNavigationIcon(ObservableField<Drawable> NavigationIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The reset happens while the lock is still held, so an onChange callback on another
            // thread cannot have its bit wiped after the snapshot.
            mDirtyFlags = 0;
        }
            ObservableInt CountryTextColor = null;
            int CountryTextColorGet = 0;
            ObservableField<String> CountryTitle = null;
            UserCountryViewModel Country = viewModel;
            ObservableField<Drawable> CountryNavigationIcon = null;
            String CountryTitleGet = null;
            Drawable CountryBackIconGet = null;
            Drawable CountryNavigationIconGet = null;
            ObservableField<Drawable> CountryBackIcon = null;
        
            if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // read Country.textColor
                if (Country != null) {
                    CountryTextColor = Country.iconTint;
                }
                updateRegistration(0, CountryTextColor);
                if (CountryTextColor != null) {
                    CountryTextColorGet = CountryTextColor.get();
                }
            }
            // Mask 0x32 is title bit 0x2, model 0x10 and all 0x20. Example: a text color change
            // alone (0x1) gives 0x1 & 0x32 = 0, so the title is neither reread nor rewritten.
            if ((dirtyFlags & 0x32L) != 0) {
                // read Country.title
                if (Country != null) {
                    CountryTitle = Country.title;
                }
                updateRegistration(1, CountryTitle);
                if (CountryTitle != null) {
                    CountryTitleGet = CountryTitle.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read Country.backIcon
                if (Country != null) {
                    CountryBackIcon = Country.background;
                }
                // Registering null for slot 2 removes any listener left on the previous model's
                // background field.
                updateRegistration(2, CountryBackIcon);
                if (CountryBackIcon != null) {
                    CountryBackIconGet = CountryBackIcon.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read Country.navigationIcon
                if (Country != null) {
                    CountryNavigationIcon = Country.navigationIcon;
                }
                updateRegistration(3, CountryNavigationIcon);
                if (CountryNavigationIcon != null) {
                    CountryNavigationIconGet = CountryNavigationIcon.get();
                }
            }
            }
        
        // The view writes use the same masks as the reads above, so a value left null only reaches
        // the toolbar when its branch was actually entered.
        if ((dirtyFlags & 0x34L) != 0) {
            TrackResultBindings.setBackgroundCompat(this.toolbar, CountryBackIconGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.toolbar.setNavigationIcon(CountryNavigationIconGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.toolbar.setTitle(CountryTitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Without a model or iconTint this passes 0, which leaves the title transparent.
            this.toolbar.setTitleTextColor(CountryTextColorGet);
        }
    }
}
