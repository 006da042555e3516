/*
 * Abstract base for toolbar bindings that own a Toolbar view and a ToolbarViewModel. Subclasses
 * map their layout, pass their observable slot count and implement setViewModel to store the model
 * and schedule a rebind.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;

public abstract class ToolbarBinding2 extends ViewDataBinding {
    
    @NonNull
    public final Toolbar toolbar;
    /**
     * Written by each subclass's setViewModel and read in its executeBindings.
     */
    protected ToolbarViewModel mViewModel;

    protected ToolbarBinding2(@Nullable DataBindingComponent bindingComponent, @Nullable View root, 
    int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }


    public abstract void setViewModel(@Nullable ToolbarViewModel ViewModel);
}
