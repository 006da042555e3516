/*
 * Binds a carrier tip row, made of a container, an icon-font icon, a label, a text line and a
 * second icon-font view, to a carrier tip view model. The model's description, subtitle and title
 * observable fields are observed under local ids 0, 1 and 2. A change to any of them, or a new
 * item from setItem, sets a dirty bit and requests a rebind, and executeBindings then refreshes
 * only the views whose masks match. Two click listeners created in the constructor forward clicks
 * to _internalCallbackOnClick, which looks up the current item at click time and calls its website
 * or track handler.
 */
package belmevo.app.ui.track.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the carrier tip row. Dirty bits are 0x1 description, 0x2 text, 0x4 title, 0x8 item and
 * 0x10 full rebind. Clicks arrive in _internalCallbackOnClick with source id 1 for container and 2 for mbol.
 */
public class TrackResultExpressBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final belmevo.app.uikit.widget.IconFontTextView mbol;
    @NonNull
    public final android.widget.TextView text;
    // variables
    @Nullable
    private belmevo.app.ui.track.trackresult.detail.CarrierTipViewModel item;
    /**
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public TrackResultExpressBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gives the base class three observed-field slots, for the description, subtitle and
        // title.
        super(bindingComponent, root, 3);
        // There are five slots: container 0, icon 1, label 2, text 3 and mbol 4. The casts below
        // rely on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIdMap);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (belmevo.app.uikit.widget.IconFontTextView) bindings[1];
        this.icon.setTag(null);
        this.label = (android.widget.TextView) bindings[2];
        this.label.setTag(null);
        this.mbol = (belmevo.app.uikit.widget.IconFontTextView) bindings[4];
        this.mbol.setTag(null);
        this.text = (android.widget.TextView) bindings[3];
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Both listeners are final and created once, so the same objects are reused across every
        // rebind and item change.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask in executeBindings and is the only bit that attaches the
                // click listeners, so this call from the constructor is what wires them.
                mDirtyFlags = 0x10L;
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
                setItem((belmevo.app.ui.track.trackresult.detail.CarrierTipViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setItem(@Nullable belmevo.app.ui.track.trackresult.detail.CarrierTipViewModel item) {
        this.item = item;
        synchronized(this) {
            // 0x8 lies in every field mask and in the tint mask 0x18 but not in 0x10, so a new
            // item refreshes all text and the tint without re-attaching the listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 (description) maps to bit 0x1, id 1 (subtitle) to 0x2 and id 2 (title) to
        // 0x4. Go by the id rather than the handler names.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIcon((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemText((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIcon(android.databinding.ObservableField<String> ItemIcon, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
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
    private boolean onChangeItemText(android.databinding.ObservableField<String> ItemText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags inside the lock, so a field change during the view updates sets its
            // bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<String> itemDescription = null;
        java.lang.String itemDescriptionGet = null;
        belmevo.app.ui.track.trackresult.detail.CarrierTipViewModel item = this.item;
        android.databinding.ObservableField<String> itemText = null;
        android.databinding.ObservableField<String> itemTitle = null;
        java.lang.String itemTitleGet = null;
        java.lang.String itemTextGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is description, item and full combined. The description ends up in the label
            // view.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (item != null) {
                        // read item.description
                        itemDescription = item.description;
                    }
                    updateRegistration(0, itemDescription);


                    if (itemDescription != null) {
                        // read the value of item.description
                        itemDescriptionGet = itemDescription.get();
                    }
            }
            // 0x1a is subtitle, item and full combined, and the subtitle ends up in the text view.
            // For example, if only the subtitle changes the flags are 0x2, so this block and the
            // text update run while the description, title, tint and listeners are skipped.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (item != null) {
                        // read item.subtitle
                        itemText = item.subtitle;
                    }
                    updateRegistration(1, itemText);


                    if (itemText != null) {
                        // read the value of item.subtitle
                        itemTextGet = itemText.get();
                    }
            }
            // 0x1c is title, item and full combined. The title string is passed to setIconFontText
            // for the icon view.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.title;
                    }
                    updateRegistration(2, itemTitle);


                    if (itemTitle != null) {
                        // read the value of item.title
                        itemTitleGet = itemTitle.get();
                    }
            }
        }
        // Listeners are attached only on a full rebind. They need no refresh for a new item
        // because the click handler reads this.item when a click happens.
        if ((dirtyFlags & 0x10L) != 0) {

            this.container.setOnClickListener(mCallback1);
            this.mbol.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The tint takes the whole item rather than one field, so it refreshes only on a new
            // item or a full rebind, not on a field change. The item may be null here.
            belmevo.app.ui.track.trackresult.detail.CarrierTipViewModel.setIconTint(this.icon, item);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            belmevo.app.ui.track.trackmain.viewmodel.TrackMainBindingAdapters.setIconFontText(this.icon, itemTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemDescriptionGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemTextGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int __sourceId, android.view.View callbackArg_0) {
        // Reading the item at click time means a click after setItem goes to the new item.
        belmevo.app.ui.track.trackresult.detail.CarrierTipViewModel item = this.item;


        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        // With no item, the click is dropped.
        if (itemJavaLangObjectNull) {




            // Container clicks call onWebsiteClick and mbol clicks call onTrackClick, each with
            // the clicked view. Any other source id does nothing.
            switch(__sourceId) {
                case 1: {
                    item.onWebsiteClick(callbackArg_0);
                    break;
                }
                case 2: {
                    item.onTrackClick(callbackArg_0);
                    break;
                }
            }
        }
    }

    @NonNull
    public static TrackResultExpressBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries this layout's tag string.
        if (!"layout/track_result_item_express_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrackResultExpressBinding(bindingComponent, view);
    }

}
