/*
 * Binds one row of the track edit list to a TrackEditItem. carrierUrl goes to titleView,
 * carrierName to noteView, statusText and the integer status to iconView, and checked to both the
 * checkbox and the row background. The item and five of its observable fields each occupy a
 * registration slot, and a change in any of them ORs a bit into mDirtyFlags. executeBindings reads
 * the bits once and rewrites only the views whose mask overlaps them. Data also flows back: a tap
 * on the row calls toggle on the item, and a user change to the checkbox is written into
 * item.checked through an inverse-binding listener.
 */
package belmevo.app.ui.track.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import belmevo.app.R;

public class TrackNoEditItemBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final belmevo.app.uikit.widget.IconFontTextView iconView;
    @NonNull
    private final android.widget.TextView noteView;
    @NonNull
    private final android.support.v7.widget.AppCompatCheckBox checkBox;
    @NonNull
    public final android.widget.TextView titleView;
    // variables
    @Nullable
    private belmevo.app.ui.track.trackedit.viewmodel.TrackEditItem editItem;
    /**
     * Bits: 0x1 carrierUrl, 0x2 statusText, 0x4 editItem or a whole-item notice from it, 0x8
     * carrierName, 0x10 status, 0x20 checked and 0x40 full rebind. executeBindings also uses 0x80
     * and 0x100 on its local copy.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener checkedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // checkBox.isChecked()
            boolean checkBoxIsChecked = checkBox.isChecked();
            // editItem
            belmevo.app.ui.track.trackedit.viewmodel.TrackEditItem editItem = TrackNoEditItemBinding.this.editItem;
            // editItem != null
            boolean editItemJavaLangObjectNull = false;
            // editItem.checked != null
            boolean editItemCheckedJavaLangObjectNull = false;
            // editItem.checked
            android.databinding.ObservableBoolean editItemChecked = null;



            editItemJavaLangObjectNull = (editItem) != (null);
            if (editItemJavaLangObjectNull) {



                editItemChecked = editItem.checked;
                editItemCheckedJavaLangObjectNull = (editItemChecked) != (null);
                if (editItemCheckedJavaLangObjectNull) {


                    // set notifies slot 5, which sets 0x20 and requests a rebind. The adapter's
                    // setChecked in that pass finds the box already in the new state, so the round
                    // trip ends there.
                    editItemChecked.set(((boolean) (checkBoxIsChecked)));
                }
            }
        }
    };

    public TrackNoEditItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six observed slots, 0 to 5, matching the six cases of onFieldChange.
        super(bindingComponent, root, 6);
        // Five tagged views. In the layout's numbering the checkbox is index 4 and titleView index
        // 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (belmevo.app.uikit.widget.IconFontTextView) bindings[1];
        this.iconView.setTag(null);
        this.noteView = (android.widget.TextView) bindings[2];
        this.noteView.setTag(null);
        this.checkBox = (android.support.v7.widget.AppCompatCheckBox) bindings[4];
        this.checkBox.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone passes every mask in executeBindings (0x45, 0x46, 0x4c, 0x54, 0x64
                // and 0x40), so a full rebind rewrites every view and reattaches both listeners.
                mDirtyFlags = 0x40L;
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
        // This layout's item variable uses id 6, not 1; any other id returns false.
        if (6 == variableId) {
            setEditItem((belmevo.app.ui.track.trackedit.viewmodel.TrackEditItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditItem(@Nullable belmevo.app.ui.track.trackedit.viewmodel.TrackEditItem editItem) {
        // Unlike the carrier rows, the item itself is observed here, in slot 2, so a whole-item
        // notice from it marks 0x4 and re-reads every field. Registering null drops the old item's
        // listener.
        updateRegistration(2, editItem);
        this.editItem = editItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onNoteChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onEditItemChanged((belmevo.app.ui.track.trackedit.viewmodel.TrackEditItem) object, fieldId);
            case 3 :
                return onDescriptionChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onCountChanged((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onCheckedChanged((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<String> editItemCarrierUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is statusText, the state name shown in iconView.
     */
    private boolean onNoteChanged(android.databinding.ObservableField<String> editItemStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEditItemChanged(belmevo.app.ui.track.trackedit.viewmodel.TrackEditItem editItem, int fieldId) {
        // Only fieldId 0 counts. A notice naming a single property id returns false here, and no
        // rebind follows from it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(android.databinding.ObservableField<String> editItemCarrierName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(android.databinding.ObservableInt editItemStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckedChanged(android.databinding.ObservableBoolean editItemChecked, int fieldId) {
        // 0x20 lies in mask 0x64, so a checked change updates both the row background and the
        // checkbox.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // The flags are copied and cleared together under the lock, so changes raised during
            // this pass, including the write-back from checkedListener, trigger another pass.
            mDirtyFlags = 0;
        }
        java.lang.String editItemCarrierUrlGet = null;
        java.lang.String editItemStatusTextGet = null;
        android.databinding.ObservableField<String> editItemCarrierUrl = null;
        // localize variables for thread safety
        // editItem
        belmevo.app.ui.track.trackedit.viewmodel.TrackEditItem editItem = this.editItem;
        java.lang.String editItemCarrierNameGet;
        int editItemStatusGet;
        int editItemCheckedColor;
        boolean editItemCheckedGet;

        // 0x7f covers every bit a change can set, so this outer branch falls to the defaults below
        // only when nothing is pending.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x45 is 0x1|0x4|0x40, so carrierUrl is re-read when it changed, when the item
            // changed or on a full rebind.
            if ((dirtyFlags & 0x45L) != 0) {
                if (editItem != null) {
                    // read editItem.carrierUrl
                    editItemCarrierUrl = editItem.carrierUrl;
                }
                updateRegistration(0, editItemCarrierUrl);


                if (editItemCarrierUrl != null) {
                    // read editItem.carrierUrl.get()
                    editItemCarrierUrlGet = editItemCarrierUrl.get();
                }
            }
            // 0x46 is 0x2|0x4|0x40. statusText is re-read for the text shown in iconView.
            if ((dirtyFlags & 0x46L) != 0) {
                android.databinding.ObservableField<String> editItemStatusText = null;
                if (editItem != null) {
                    // read editItem.statusText
                    editItemStatusText = editItem.statusText;
                }
                updateRegistration(1, editItemStatusText);


                if (editItemStatusText != null) {
                    // read editItem.statusText.get()
                    editItemStatusTextGet = editItemStatusText.get();
                }
            }
            // 0x4c is 0x8|0x4|0x40. carrierName is re-read for noteView, and a null item or field
            // gives null text.
            if ((dirtyFlags & 0x4cL) != 0) {
                android.databinding.ObservableField<String> editItemCarrierName = null;
                if (editItem != null) {
                    // read editItem.carrierName
                    editItemCarrierName = editItem.carrierName;
                }
                updateRegistration(3, editItemCarrierName);


                if (editItemCarrierName != null) {
                    // read editItem.carrierName.get()
                    editItemCarrierNameGet = editItemCarrierName.get();
                }
                else {
                    editItemCarrierNameGet = null;
                }
            }
            else {
                editItemCarrierNameGet = null;
            }
            // 0x54 is 0x10|0x4|0x40. A null item or status field yields 0, which setBackgroundIcon
            // then receives.
            if ((dirtyFlags & 0x54L) != 0) {
                android.databinding.ObservableInt editItemStatus = null;
                if (editItem != null) {
                    // read editItem.status
                    editItemStatus = editItem.status;
                }
                updateRegistration(4, editItemStatus);


                if (editItemStatus != null) {
                    // read editItem.status.get()
                    editItemStatusGet = editItemStatus.get();
                }
                else {
                    editItemStatusGet = 0;
                }
            }
            else {
                editItemStatusGet = 0;
            }
            // 0x64 is 0x20|0x4|0x40. One checked value drives both the background colour and the
            // checkbox, and a null item or field counts as unchecked.
            if ((dirtyFlags & 0x64L) != 0) {
                android.databinding.ObservableBoolean editItemChecked = null;
                if (editItem != null) {
                    // read editItem.checked
                    editItemChecked = editItem.checked;
                }
                updateRegistration(5, editItemChecked);


                if (editItemChecked != null) {
                    // read editItem.checked.get()
                    editItemCheckedGet = editItemChecked.get();
                }
                else {
                    editItemCheckedGet = false;
                }
            // Records the chosen colour branch in the local copy: 0x100 for checked, 0x80 for
            // unchecked.
            if((dirtyFlags & 0x64L) != 0) {
                if(editItemCheckedGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read editItem.checked.get() ? @color/gray_blue_light_special : @android:color/white
                editItemCheckedColor = ((editItemCheckedGet) ? (getColorFromResource(this.rootLayout, R.color.gray_blue_light_special)) : (getColorFromResource(this.rootLayout, android.R.color.white)));
            }
            else {
                // These defaults exist only for Java's definite-assignment rule. In this branch
                // the 0x64 bits are clear, so the colour and checked values are never written to
                // views.
                editItemCheckedColor = 0;
                editItemCheckedGet = false;
            }
        }
        else {
            // No bit of 0x7f is set here, and every later mask lies inside 0x7f, so none of these
            // values reaches a view.
            editItemCarrierNameGet = null;
            editItemStatusGet = 0;
            editItemCheckedColor = 0;
            editItemStatusTextGet = null;
            editItemCarrierUrlGet = null;
            editItemCheckedGet = false;
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // The colour becomes a ColorDrawable. For example, checked true gives
            // gray_blue_light_special, while false or a null item gives white.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, android.databinding.adapters.Converters.convertColorToDrawable(editItemCheckedColor));
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, editItemCheckedGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
            // Attaches only the inverse listener. The null means no plain OnCheckedChangeListener
            // is set alongside it.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // Both this call and the statusText setText below write to iconView. When the item
            // changes both run, with the background icon first.
            belmevo.app.ui.base.viewmodel.TrackItemViewModel.setBackgroundIcon(this.iconView, editItemStatusGet);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.iconView, editItemStatusTextGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // noteView shows carrierName, while titleView below shows carrierUrl.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noteView, editItemCarrierNameGet);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, editItemCarrierUrlGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // editItem
        belmevo.app.ui.track.trackedit.viewmodel.TrackEditItem editItem = this.editItem;
        // editItem != null
        boolean editItemJavaLangObjectNull = false;



        // Only one click listener exists, so sourceId is not checked. A tap while no item is set
        // does nothing.
        editItemJavaLangObjectNull = (editItem) != (null);
        if (editItemJavaLangObjectNull) {


            editItem.toggle();
        }
    }
    @NonNull
    public static TrackNoEditItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without exactly this tag, including one with no tag, is rejected with a
        // RuntimeException.
        if (!"layout/track_no_edit_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrackNoEditItemBinding(bindingComponent, view);
    }
}
