/*
 * Binds an error title row to a status message view model: the model's message field supplies the
 * text and its messageColor field supplies the text color. setItem, or a change in either observed
 * field, sets a dirty bit and requests a rebind. executeBindings then takes the accumulated bits
 * under a lock and re-reads and re-registers only the fields those bits cover. Each observed field
 * is registered under a local id, 0 for messageColor and 1 for message, which onFieldChange maps
 * back to a dirty bit.
 */
package belmevo.app.ui.track.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TrackResultErrorTitleBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView errorTitle;
    // variables
    @Nullable
    private belmevo.app.ui.track.trackresult.detail.StatusMessageViewModel item;
    /**
     * The bits are 0x1 for a messageColor change, 0x2 for a message change, 0x4 for a replaced
     * item and 0x8 for a full rebind. Starting at -1 keeps hasPendingBindings true until the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public TrackResultErrorTitleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 gives the base class two observed-field slots, matching local ids 0 and 1 used
        // with updateRegistration.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIdMap);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.errorTitle = (android.widget.TextView) bindings[1];
        this.errorTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks, 0xd and 0xe, so a full rebind refreshes both the text
                // and the color.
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
        // Only variable id 1 is accepted. Other ids return false and leave the item unchanged.
        boolean variableSet = true;
            // binding id of the item variable
            if (1 == variableId) {
                setItem((belmevo.app.ui.track.trackresult.detail.StatusMessageViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setItem(@Nullable belmevo.app.ui.track.trackresult.detail.StatusMessageViewModel item) {
        this.item = item;
        synchronized(this) {
            // 0x4 lies in both masks, so a new item makes executeBindings() re-read and re-register both fields.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding that property 1 changed, then queues the rebind that
        // applies the new item.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local id the field was registered under in executeBindings. An
        // unknown id returns false and needs no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTextColor((android.databinding.ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeItemTitle((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTextColor(android.databinding.ObservableField<Integer> ItemTextColor, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true asks the base class to rebind. Any specific property id returns false
            // and leaves the flags alone.
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(android.databinding.ObservableField<String> ItemTitle, int fieldId) {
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
            // Takes the snapshot and clears the flags inside the lock, so a field that changes
            // while the views are being updated sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemTextColor = 0;
        android.databinding.ObservableField<String> itemTitle = null;
        belmevo.app.ui.track.trackresult.detail.StatusMessageViewModel item = this.item;
        java.lang.String itemTitleGet = null;
        android.databinding.ObservableField<Integer> itemTextColor1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is messageColor (0x1), item (0x4) and full (0x8) combined. For example, if only
            // the message changes the flags are 0x2: 0x2 & 0xd is 0, so the color is neither
            // re-read nor re-applied, while 0x2 & 0xe is nonzero, so the text is.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.messageColor
                        itemTextColor1 = item.messageColor;
                    }
                    // Registering under local id 0 replaces whichever field was observed before,
                    // so a replaced item's color no longer drives this view. With a null item,
                    // null is registered.
                    updateRegistration(0, itemTextColor1);


                    // read the value of item.textColor, 0 when missing
                    itemTextColor = android.databinding.DynamicUtil.safeUnbox(itemTextColor1 != null ? itemTextColor1.get() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.message
                        itemTitle = item.message;
                    }
                    // The message field is observed under local id 1, which onFieldChange maps to
                    // bit 0x2.
                    updateRegistration(1, itemTitle);


                    if (itemTitle != null) {
                        // read the value of item.message
                        itemTitleGet = itemTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A message that is null, because there is no item or the field is unset, is passed on
            // as null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorTitle, itemTitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A missing item or color reaches this call as 0, an ARGB value with zero alpha.
            this.errorTitle.setTextColor(itemTextColor);
        }
    }
    @NonNull
    public static TrackResultErrorTitleBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries this layout's tag string, including when
        // the tag is null.
        if (!"layout/track_result_item_error_title_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrackResultErrorTitleBinding(bindingComponent, view);
    }

}
