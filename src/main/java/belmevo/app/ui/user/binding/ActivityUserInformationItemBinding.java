/*
 * Binds one UserInformationItem to a row of two text views and a clickable area. The item's label
 * and value observables fill primaryText and secondaryText. Changes to them, or a new item, set
 * dirty bits and request a rebind, and executeBindings later applies only the affected texts. A
 * click on clickArea reaches _internalCallbackOnClick through the OnClickListener wrapper, which
 * forwards the item's itemType to openItem on the item's viewModel field. Instances come from
 * inflate, or from bind on a view whose tag names this layout.
 */
package belmevo.app.ui.user.binding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import belmevo.app.ui.user.userinformation.UserInformationItem;

public class ActivityUserInformationItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.LinearLayout clickArea;
    @NonNull
    private final android.widget.TextView secondaryText;
    @NonNull
    public final android.widget.TextView primaryText;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    @Nullable
    private UserInformationItem viewModel;
    /**
     * Bits are 0x1 label, 0x2 value, 0x4 item and 0x8 full invalidation.
     */
    private long dirtyFlags = -1;

   public ActivityUserInformationItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Two observable local fields are tracked, label and value. mapBindings then collects the
        // four tagged views in index order 0 to 3.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.clickArea = (android.widget.LinearLayout) bindings[1];
        this.clickArea.setTag(null);
        this.secondaryText = (android.widget.TextView) bindings[2];
        this.secondaryText.setTag(null);
        this.primaryText = (android.widget.TextView) bindings[3];
        this.primaryText.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back as sourceId on each click; it goes unused because this is the
        // only click handler.
        this.clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 installs the click listener, so that happens on the constructor's call
                // and on any later invalidateAll, not on item changes.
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
        // Only variable id 6 is handled; other ids return false without changing anything.
        if (6 == variableId) {
            setViewModel((UserInformationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UserInformationItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both text masks, so a new item re-reads label and value and moves both
            // observer registrations onto it.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the updateRegistration indexes in executeBindings: 0 for label, 1 for
        // value.
        switch (localFieldId) {
            case 0 :
                return onPrimaryTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondaryTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onPrimaryTextChanged(android.databinding.ObservableField<java.lang.String> primaryText, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole observable, marks the primary text dirty; returning true
            // makes the base class schedule a rebind.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondaryTextChanged(android.databinding.ObservableField<java.lang.String> secondaryText, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String secondaryTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSecondaryText = null;
        java.lang.String primaryTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPrimaryText = null;
        belmevo.app.ui.user.userinformation.UserInformationItem viewModel = this.viewModel;

        // 0xd is the label, item and full-invalidation bits. Example: a value-only change leaves
        // flags at 0x2, so this block is skipped and the label text stays as it is.
        if ((dirtyFlags & 0xdL) != 0) {





                if (viewModel != null) {
                    // read viewModel.label
                    viewModelPrimaryText = viewModel.label;
                }
                // Runs even with a null item, so any listener on a previous item's label
                // observable is removed.
                updateRegistration(0, viewModelPrimaryText);


                if (viewModelPrimaryText != null) {
                    // read viewModel.label.get()
                    primaryTextGet = viewModelPrimaryText.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.value
                    viewModelSecondaryText = viewModel.value;
                }
                updateRegistration(1, viewModelSecondaryText);


                if (viewModelSecondaryText != null) {
                    // read viewModel.value.get()
                    secondaryTextGet = viewModelSecondaryText.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.clickArea.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, secondaryTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, primaryTextGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        belmevo.app.ui.user.userinformation.UserInformationItem viewModel = this.viewModel;
        // viewModel.viewModel
        belmevo.app.ui.user.userinformation.UserInformationViewModel viewModelListener = null;



        // Both the item and its viewModel pass through null checks, so a click while no item is
        // bound, or on an item without a viewModel, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelListener = viewModel.viewModel;

            viewModelJavaLangObjectNull = (viewModelListener) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelListener.openItem(viewModel.itemType);
            }
        }
    }
    @NonNull
    public static ActivityUserInformationItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserInformationItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the layout is inflated and this binding is created for
        // it in one step.
        return (ActivityUserInformationItemBinding)android.databinding.DataBindingUtil.inflate(inflater, belmevo.app.R.layout.activity_user_information_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserInformationItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout, whose root tag would differ; a missing tag
        // also fails the check.
        if (!"layout/activity_user_information_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserInformationItemBinding(bindingComponent, view);
    }
}
