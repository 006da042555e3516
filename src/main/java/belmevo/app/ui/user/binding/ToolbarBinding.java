/*
 * Shared base for toolbar layouts: it holds the Toolbar view passed in by the subclass constructor
 * and a UserCountryViewModel field that subclasses assign and read during binding.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import belmevo.app.ui.user.usercountry.UserCountryViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    protected ToolbarBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, android.support.v7.widget.Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    /**
     * Null until a subclass assigns it.
     */
    protected UserCountryViewModel viewModel;

}
