/*
 * Connects a sign-out row layout to a SignOutItem. The item's label observable supplies the row's
 * text, and a tap anywhere on the row goes to the item's owner along with the item's type. Pending
 * work is tracked as dirty bits: 0x1 for a label change, 0x2 for a new item and 0x4 for a full
 * refresh. Each marker requests a rebind, and executeBindings later consumes the bits,
 * re-subscribes to the current label and writes the text. bind only accepts a root view carrying
 * this layout's tag.
 */
package belmevo.app.ui.user.binding;

import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import belmevo.app.ui.user.setting.SignOutItem;

/**
 * Acts as the listener for its own click callback object, so row taps arrive in
 * _internalCallbackOnClick.
 */
public class LogOutItemBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout logOutLayout;
    @NonNull
    private final android.widget.TextView logOutText;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // variables
    @Nullable
    private SignOutItem mViewModel;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LogOutItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, local id 0, reserved for the label.
        super(bindingComponent, root, 1);
        // Collects two tagged views: index 0 is the root layout and index 1 the text view. With no
        // include or id tables, only tagged views are found.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.logOutLayout = (android.widget.LinearLayout) bindings[0];
        this.logOutLayout.setTag(null);
        this.logOutText = (android.widget.TextView) bindings[1];
        this.logOutText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because a full refresh redoes every binding and
                // earlier bits need not be kept. 0x4 passes both the text mask 0x7 and the
                // listener mask 0x4.
                mDirtyFlags = 0x4L;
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
        // variable id 1 is the view model
        if (1 == variableId) {
            setViewModel((SignOutItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SignOutItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes the text but not the click listener, which reads mViewModel at
            // click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onLabelChanged(ObservableField<String> View, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets new bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelLabel = null;
        SignOutItem viewModel = mViewModel;
        String viewModelLabelGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.label;
                }
                // Moves the local id 0 subscription to the current label, or to none when the item
                // or its label is null, so a replaced item's label stops marking this binding
                // dirty.
                updateRegistration(0, viewModelLabel);


                if (viewModelLabel != null) {
                    // read viewModel.label.get()
                    viewModelLabelGet = viewModelLabel.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.logOutLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no item or no label, viewModelLabelGet stays null and the text view is given
            // null.
            TextViewBindingAdapter.setText(this.logOutText, viewModelLabelGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SignOutItem viewModel = mViewModel;



        // Taps before an item is set are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // viewModel.viewModel != null
            boolean viewModelSourceJavaLangObjectNull = false;


            // The item's owner must also be present; it receives the item's type as the click
            // argument.
            viewModelSourceJavaLangObjectNull = (viewModel.viewModel) != (null);
            if (viewModelSourceJavaLangObjectNull) {

                // viewModel.type


                viewModel.viewModel.onItemClick(viewModel.type);
            }
        }
    }
    @NonNull
    public static LogOutItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a view inflated from any other layout, since its tag will not match.
        if (!"layout/setting_item_log_out_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LogOutItemBinding(bindingComponent, view);
    }
}
