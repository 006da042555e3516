/*
 * Connects a single-line setting row to a OneLineItem. The item's text observable fills the row's
 * text view, and tapping the row passes the item's type to the item's owner via onItemClick. Dirty
 * bits record pending work: 0x1 when the text observable changes, 0x2 when a new item is set and
 * 0x4 for a full refresh. Each marker requests a rebind, and executeBindings consumes the bits.
 * Local names say label, but the field read is text, and bind requires the root view to carry this
 * layout's tag.
 */
package belmevo.app.ui.user.binding;

import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import belmevo.app.ui.user.setting.OneLineItem;

/**
 * Receives taps from its own click callback object through _internalCallbackOnClick.
 */
public class OneLineSettingItemBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.TextView itemText;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // variables
    @Nullable
    private OneLineItem mViewModel;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public OneLineSettingItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Two tagged views: index 0 is the row layout and index 1 the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.itemText = (android.widget.TextView) bindings[1];
        this.itemText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both the text mask 0x7 and the listener mask 0x4, so a full
                // refresh rewrites the text and attaches the row listener. Assigning the value
                // drops bits it already covers.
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
            // Any other variable id yields false, and the cast fails for a value of another type.
            setViewModel((OneLineItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OneLineItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 redoes only the text; the row listener need not change, since it reads
            // mViewModel when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot in which executeBindings registers the text observable.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together under the lock, so a change during this pass
            // triggers a further pass instead of being cleared.
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelLabel = null;
        OneLineItem viewModel = mViewModel;
        String viewModelLabelGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelLabel = viewModel.text;
                }
                // Subscribes slot 0 to the current item's text, or to nothing if there is no item
                // or text, so a previous item's text no longer marks this binding dirty.
                updateRegistration(0, viewModelLabel);


                if (viewModelLabel != null) {
                    // read viewModel.text.get()
                    viewModelLabelGet = viewModelLabel.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh.
            this.itemLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A missing item or text leaves viewModelLabelGet null, so the text view is given
            // null.
            TextViewBindingAdapter.setText(this.itemText, viewModelLabelGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel.viewModel != null
        boolean viewModelSourceJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        OneLineItem viewModel = mViewModel;



        // With no item set, the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The owner reference must also be set before onItemClick is called with the item's
            // type.
            viewModelSourceJavaLangObjectNull = (viewModel.viewModel) != (null);
            if (viewModelSourceJavaLangObjectNull) {

                // viewModel.type


                viewModel.viewModel.onItemClick(viewModel.type);
            }
        }
    }
    @NonNull
    public static OneLineSettingItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws when given a root inflated from another layout.
        if (!"layout/setting_item_one_line_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OneLineSettingItemBinding(bindingComponent, view);
    }
}
