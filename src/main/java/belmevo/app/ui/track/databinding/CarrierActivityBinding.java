/*
 * Holds direct references to a layout's root container, toolbar, tab strip and view pager, which
 * are found through a static table from view id to slot, and keeps a carrier view model passed in
 * through setVariable. A view is attached with bind(), which checks the layout tag before building
 * the binding. The constructor then marks the binding dirty and requests a rebind. executeBindings
 * only consumes the pending flags.
 */
package belmevo.app.ui.track.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import belmevo.app.R;

public class CarrierActivityBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.tabs, 2);
        viewIdMap.put(R.id.view_pager, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.support.design.widget.TabLayout tabs;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    @Nullable
    private belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierSelectViewModel carrier;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true from the start until
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;

    public CarrierActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are four slots: index 0 is the root and indices 1 to 3 come from viewIdMap. The
        // casts below depend on those indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the root is held in a field.
        this.container.setTag(null);
        this.tabs = (android.support.design.widget.TabLayout) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. Any nonzero value keeps hasPendingBindings
                // true until executeBindings resets the flags to 0.
                mDirtyFlags = 0x2L;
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
        // Only variable id 6 is accepted, and its value is cast to the carrier view model, so a
        // non-null value of another type throws ClassCastException. Any other id returns false and
        // changes nothing.
        boolean variableSet = true;
            // binding id of the carrier variable
            if (6 == variableId) {
                setCarrier((belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierSelectViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setCarrier(@Nullable belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierSelectViewModel carrier) {
        this.carrier = carrier;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so nothing is registered and no field
        // change can reach this method with work to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock that invalidateAll uses, so a bit set
            // during this pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static CarrierActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view whose tag is not this layout's marker string. A
        // view with no tag also fails, since equals(null) is false.
        if (!"layout/activity_carrier_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarrierActivityBinding(bindingComponent, view);
    }

}
