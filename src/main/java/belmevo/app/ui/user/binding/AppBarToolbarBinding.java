/*
 * Keeps a Toolbar inside an AppBarLayout in step with a ToolbarViewModel's title and navigation
 * icon. invalidateAll sets bit 0x8, setViewModel ORs in 0x4, and onFieldChange ORs in 0x1 (title)
 * or 0x2 (icon) when a watched ObservableField fires. Each of these writes mDirtyFlags under the
 * object's lock and requests a rebind. executeBindings then takes and clears the bits,
 * re-registers listeners on the model's current fields and writes only the affected values to the
 * toolbar.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;

public class AppBarToolbarBinding extends ToolbarBinding2 {
   
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable  
    private static final SparseIntArray includedViews = null;
    
    @NonNull 
    private final AppBarLayout AppBar;

    private long mDirtyFlags = -1L;
    
    public AppBarToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views come back: index 0 is the AppBarLayout and index 1 is the Toolbar, as
        // the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, includedViews));
    }
    
    private AppBarToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
     // Two observable slots: 0 for the title field and 1 for the navigation icon field, matching
     // the slot numbers used by updateRegistration and onFieldChange.
     super(bindingComponent, root, 2
            , (Toolbar) bindings[1]);
     this.AppBar = (AppBarLayout) bindings[0];
     this.AppBar.setTag(null);
     this.toolbar.setTag(null);
     setRootTag(root);
     
     // Forces a first full pass, so the toolbar receives a null title and icon even if no model is
     // ever set.
     invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed. 0x8 lies inside both masks 0xd and 0xe, so the title and
                // icon branches both run.
                mDirtyFlags = 0x8L;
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
        // Any id other than the view model's returns false, so callers know this layout ignores
        // that variable.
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
        // Stored before flagging, because executeBindings reads mViewModel only after taking the
        // flags. 0x4 lies in both masks, so both values are reread from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration; unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeNavigationIcon((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // ObservableField.set notifies with property id 0, so only that id counts. Returning true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeNavigationIcon(ObservableField<Drawable> NavigationIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps a change that arrives during
            // the view update for another pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            ToolbarViewModel viewModel = mViewModel;
            String viewModelTitleGet = null;
            ObservableField<Drawable> viewModelNavigationIcon = null;
            ObservableField<String> viewModelTitle = null;
            Drawable viewModelNavigationIconGet = null;
        
            if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = title 0x1 + model 0x4 + all 0x8, so an icon-only change (0x2) skips this read.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.title
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                // Registering even a null field drops the listener on a previous model's title
                // field.
                updateRegistration(0, viewModelTitle);
                // read title.get()
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.navigationIcon
                if (viewModel != null) {
                    viewModelNavigationIcon = viewModel.navigationIcon;
                }
                updateRegistration(1, viewModelNavigationIcon);
                // read navigationIcon.get()
                if (viewModelNavigationIcon != null) {
                    viewModelNavigationIconGet = viewModelNavigationIcon.get();
                }
            }
            }
        
        // A null model or field leaves null here, which removes the icon.
        if ((dirtyFlags & 0xeL) != 0) {
            this.toolbar.setNavigationIcon(viewModelNavigationIconGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.toolbar.setTitle(viewModelTitleGet);
        }
    }
}
