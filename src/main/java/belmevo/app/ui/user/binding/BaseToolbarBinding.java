/*
 * Drives a Toolbar directly from a ToolbarViewModel: its title, title text color, navigation icon
 * and background. The color comes from the model's iconTint ObservableInt, and the background
 * comes from its background field through TrackResultBindings.setBackgroundCompat. Listener
 * callbacks, setViewModel and invalidateAll each OR a bit into mDirtyFlags under the lock and
 * request a rebind. executeBindings consumes the bits and refreshes only the attributes whose mask
 * they hit.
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
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.track.trackresult.common.TrackResultBindings;

public class BaseToolbarBinding extends ToolbarBinding2 {
   
    /**
     * Both are null, which tells mapBindings that this layout has no included sub-layouts and no
     * extra id-only views, so the bindings array holds just the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable  
    private static final SparseIntArray includedViews = null;
    
    private long mDirtyFlags = -1L;
    
    public BaseToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one tagged view exists: the Toolbar, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, includedViews));
    }
    
    private BaseToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
     // Four observable slots: 0 iconTint, 1 title, 2 background, 3 navigation icon.
     super(bindingComponent, root, 4
            , (Toolbar) bindings[0]);
     this.toolbar.setTag(null);
     setRootTag(root);
     
     invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 color, 0x2 title, 0x4 background, 0x8 icon, 0x10 model, 0x20
                // all. 0x20 appears in every branch mask, so a full invalidation refreshes all
                // four attributes.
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
        // Ids other than the view model's return false, so the caller knows this layout does not
        // use that variable.
        if (6 == variableId) {
            setViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setViewModel(@Nullable ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all four masks (0x31, 0x32, 0x34, 0x38), so a new model rereads every
            // field and re-registers each slot.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These slot numbers must match the first argument of the updateRegistration calls
                // in executeBindings.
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
        // Only property id 0, the id that ObservableInt.set and ObservableField.set notify with,
        // marks the color dirty.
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
            // Clearing inside the lock lets changes made while the views update queue up a new
            // pass.
            mDirtyFlags = 0;
        }
            ObservableInt viewModelTextColor = null;
            // Stays 0 when the model or iconTint is null, so the title color becomes 0, which as
            // ARGB is fully transparent.
            int viewModelTextColorGet = 0;
            ObservableField<String> viewModelTitle = null;
            ToolbarViewModel viewModel = mViewModel;
            ObservableField<Drawable> viewModelNavigationIcon = null;
            String viewModelTitleGet = null;
            Drawable viewModelBackIconGet = null;
            Drawable viewModelNavigationIconGet = null;
            ObservableField<Drawable> viewModelBackIcon = null;
        
            if ((dirtyFlags & 0x3fL) != 0) {
            // Entered for a color change (0x1), a new model (0x10) or a full invalidation (0x20).
            // Example: flags 0x2 give 0x2 & 0x31 = 0, so a title-only change leaves the color
            // untouched.
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.textColor
                if (viewModel != null) {
                    viewModelTextColor = viewModel.iconTint;
                }
                // Runs even for null, so the listener on a field from an earlier model is
                // released.
                updateRegistration(0, viewModelTextColor);
                if (viewModelTextColor != null) {
                    viewModelTextColorGet = viewModelTextColor.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.title
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.backIcon
                if (viewModel != null) {
                    viewModelBackIcon = viewModel.background;
                }
                updateRegistration(2, viewModelBackIcon);
                if (viewModelBackIcon != null) {
                    viewModelBackIconGet = viewModelBackIcon.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.navigationIcon
                if (viewModel != null) {
                    viewModelNavigationIcon = viewModel.navigationIcon;
                }
                updateRegistration(3, viewModelNavigationIcon);
                if (viewModelNavigationIcon != null) {
                    viewModelNavigationIconGet = viewModelNavigationIcon.get();
                }
            }
            }
        
        if ((dirtyFlags & 0x34L) != 0) {
            // Receives null when the model or its background field is absent.
            TrackResultBindings.setBackgroundCompat(this.toolbar, viewModelBackIconGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.toolbar.setNavigationIcon(viewModelNavigationIconGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.toolbar.setTitle(viewModelTitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.toolbar.setTitleTextColor(viewModelTextColorGet);
        }
    }
}
