/*
 * Connects a push-setting row to a PushItem with a two-way link. The item's enabled observable
 * sets the switch, and when the user flips the switch, checkedListener writes the new state back
 * into enabled. The summary observable fills the label, and a tap on the row calls the item's
 * toggle. After a write-back, the enabled observable reports a change, which marks bit 0x2 and
 * leads to a rebind that applies the same value to the switch again.
 */
package belmevo.app.ui.user.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;

import belmevo.app.ui.user.setting.PushItem;

/**
 * Acts as the listener for its row click callback.
 */
public class PushSettingItemBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout switchRow;
    @NonNull
    private final android.widget.TextView labelText;
    @NonNull
    public final android.support.v7.widget.SwitchCompat switchView;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // variables
    @Nullable
    private PushItem mViewModel;
    // listeners
    private android.databinding.InverseBindingListener checkedListener = new android.databinding.InverseBindingListener() {
        // Copies the switch state back into viewModel.enabled. With a null model or null
        // observable, the user's toggle is kept only on the switch.
        @Override
        public void onChange() {
            // Inverse of viewModel.enabled.get()
            //         is viewModel.enabled.set((boolean) switchView.isChecked())
            // switchView.isChecked()
            boolean switchViewIsChecked = switchView.isChecked();
            // viewModel
            PushItem viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.enabled
                ObservableBoolean viewModelChecked = viewModel.enabled;

                if (viewModelChecked != null) {

                    // Writing enabled notifies this binding through local id 1, so a rebind
                    // follows the user's toggle.
                    viewModelChecked.set(switchViewIsChecked);
                }
            }
        }
    };
    /**
     * Bits: 0x1 summary changed, 0x2 enabled changed, 0x4 new item, 0x8 full refresh. The value is
     * -1 until the constructor's invalidateAll assigns 0x8.
     */
    private  long mDirtyFlags = -1L;

    public PushSettingItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: local id 0 for summary and 1 for enabled.
        super(bindingComponent, root, 2);
        // Three tagged views: 0 the row, 1 the label, 2 the switch.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.switchRow = (android.widget.LinearLayout) bindings[0];
        this.switchRow.setTag(null);
        this.labelText = (android.widget.TextView) bindings[1];
        this.labelText.setTag(null);
        this.switchView = (android.support.v7.widget.SwitchCompat) bindings[2];
        this.switchView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh replaces pending bits. 0x8 is in every mask of executeBindings,
                // so it also installs both listeners.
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
        // variable id 1 is the view model
        if (1 == variableId) {
            // Returns false for any other variable id, and the cast fails for a non-PushItem
            // value.
            setViewModel((PushItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PushItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 rereads summary and enabled but does not reinstall listeners, which read
            // mViewModel when they fire.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((ObservableField<String>) object, fieldId);
            case 1 :
                // Local id 1 is the enabled observable, the one checkedListener writes to.
                return onCheckedChanged((ObservableBoolean) object, fieldId);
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
    private boolean onCheckedChanged(ObservableBoolean View, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Set both by outside changes to enabled and by checkedListener's own
                    // write-back.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets changes made during this pass
            // schedule another pass.
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelLabel = null;
        String viewModelLabelGet = null;
        PushItem viewModel = mViewModel;
        boolean viewModelCheckedGet = false;
        ObservableBoolean viewModelChecked = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x8 | 0x4 | 0x1, the summary group; 0xe below is 0x8 | 0x4 | 0x2, the
                // enabled group.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.summary
                            viewModelLabel = viewModel.summary;
                        }
                        updateRegistration(0, viewModelLabel);


                        if (viewModelLabel != null) {
                            // read viewModel.summary.get()
                            viewModelLabelGet = viewModelLabel.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.enabled
                            viewModelChecked = viewModel.enabled;
                        }
                        updateRegistration(1, viewModelChecked);


                        // With no item or no enabled field, the switch is bound to false.
                        if (viewModelChecked != null) {
                            // read viewModel.enabled.get()
                            viewModelCheckedGet = viewModelChecked.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            this.switchRow.setOnClickListener(clickListener);
            // Installs checkedListener on the switch with no extra change listener, so onChange
            // runs whenever the switch's checked state changes.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, (CompoundButton.OnCheckedChangeListener) null, checkedListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.labelText, viewModelLabelGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Applies enabled to the switch; after a user toggle, this is the value already shown.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, viewModelCheckedGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PushItem viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Row taps call the item's toggle and are ignored when no item is set.
            viewModel.toggle();
        }
    }
    @NonNull
    public static PushSettingItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the root does not carry this layout's tag.
        if (!"layout/setting_item_push_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PushSettingItemBinding(bindingComponent, view);
    }
}
