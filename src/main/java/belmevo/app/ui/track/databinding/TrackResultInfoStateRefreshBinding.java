/*
 * Binds a retry row to a retry view model: a label shows the model's message, and an icon-font
 * icon is tinted from the model and, when clicked, calls the model's onRetryClick. The message
 * field is observed under local id 0, and its changes set bit 0x1, while setItem sets 0x2 and
 * invalidateAll sets 0x4. executeBindings reads these bits to decide whether to update the label
 * text, the icon tint and the icon's click listener.
 */
package belmevo.app.ui.track.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TrackResultInfoStateRefreshBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final belmevo.app.uikit.widget.IconFontTextView icon;
    @NonNull
    private final android.widget.TextView label;
    // variables
    @Nullable
    private belmevo.app.ui.track.trackresult.detail.RetryViewModel item;
    /**
     * The bits are 0x1 for a message change, 0x2 for a replaced item and 0x4 for a full rebind.
     * Starting at -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public TrackResultInfoStateRefreshBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gives the base class one observed-field slot, for the message field.
        super(bindingComponent, root, 1);
        // There are three slots: container 0, label 1 and icon 2. The casts below rely on this
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (belmevo.app.uikit.widget.IconFontTextView) bindings[2];
        this.icon.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in all three masks, so a full rebind sets the text, the tint and the
                // listener.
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
        // Only variable id 1 is accepted. Other ids return false and leave the item unchanged.
        boolean variableSet = true;
            // binding id of the item variable
            if (1 == variableId) {
                setItem((belmevo.app.ui.track.trackresult.detail.RetryViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setItem(@Nullable belmevo.app.ui.track.trackresult.detail.RetryViewModel item) {
        this.item = item;
        synchronized(this) {
            // 0x2 refreshes the text and the tint but not the listener, which reads the item at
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
                return onChangeItemLabel((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemLabel(android.databinding.ObservableField<String> ItemLabel, int fieldId) {
        // 0 stands for a change of all properties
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
            mDirtyFlags = 0;
        }
        belmevo.app.ui.track.trackresult.detail.RetryViewModel item = this.item;
        java.lang.String itemLabelGet = null;
        android.databinding.ObservableField<String> itemLabel = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // This test repeats the outer one, so it always holds here: any of the three bits
            // makes the pass re-read the message.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (item != null) {
                        // read item.message
                        itemLabel = item.message;
                    }
                    // Observes the message under local id 0. With a null item, null is registered
                    // and the label is set to null text.
                    updateRegistration(0, itemLabel);


                    if (itemLabel != null) {
                        // read the value of item.message
                        itemLabelGet = itemLabel.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemLabelGet);
        }
        // 0x6 is item and full combined: the tint takes the whole item, so a message change alone
        // leaves it as it is. For example, flags of 0x1 give 0x1 & 0x6 = 0, so only the label is
        // set.
        if ((dirtyFlags & 0x6L) != 0) {

            belmevo.app.ui.track.trackresult.detail.RetryViewModel.setIconTint(this.icon, item);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener goes on the icon, not the container, so only a tap on the icon triggers
            // a retry.
            this.icon.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int __sourceId, android.view.View callbackArg_0) {
        // Reads the item at click time, so the most recently set item handles the click. With a
        // null item the click is dropped, and the source id is not checked because this class has
        // only one listener.
        belmevo.app.ui.track.trackresult.detail.RetryViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onRetryClick();
        }
    }

    @NonNull
    public static TrackResultInfoStateRefreshBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries this layout's tag string.
        if (!"layout/track_result_item_info_state_refresh_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrackResultInfoStateRefreshBinding(bindingComponent, view);
    }

}
