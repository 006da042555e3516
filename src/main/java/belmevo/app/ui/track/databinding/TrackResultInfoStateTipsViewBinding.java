/*
 * Keeps a row of four views (a LinearLayout root, the icon-font text view mboundView1, the title
 * text mboundView2 and valueView) in step with the ContactViewModel held in mItem. Each change ORs
 * one bit into mDirtyFlags and asks for a rebind. A change can be a new item through setItem, or a
 * new value in one of the item's four observable fields arriving through onFieldChange.
 * executeBindings takes and clears those bits under the lock and updates only the views whose
 * inputs are marked. A click on the root goes through mCallback to _internalCallbackOnClick, which
 * passes it on to the item when one is set.
 */
package belmevo.app.ui.track.databinding;

import android.databinding.DynamicUtil;
import android.view.View;

public class TrackResultInfoStateTipsViewBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are handed to mapBindings in the constructor; null means this layout has no
     * included layouts and no extra views looked up by id.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Public, unlike the other bound views, so callers can reach the value text directly through
     * the binding.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView valueView;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @android.support.annotation.NonNull
    private final belmevo.app.uikit.widget.IconFontTextView mboundView1;
    // variables
    @android.support.annotation.Nullable
    private belmevo.app.ui.track.trackresult.detail.ContactViewModel mItem;
    /**
     * Bit layout: 0x1 color field, 0x2 title field, 0x4 value field, 0x8 icon field, 0x10 item
     * replaced, 0x20 full invalidation. The initial -1 is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * One listener with tag 1; the tag is not checked on click because it is the only one.
     */
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback;

    // OnClick Listeners
    @Override
    public final void _internalCallbackOnClick(int _internalCallbackComponentTag, android.view.View _internalCallbackViewArg0) {
        // The item is read once into a local, so the null check and the call below use the same
        // reference even if setItem runs in between.
        belmevo.app.ui.track.trackresult.detail.ContactViewModel item = mItem;
        // item != null
        boolean itemNotNull = false;



        itemNotNull = (item) != (null);
        if (itemNotNull) {




            // Runs only with an item bound; a click with no item is ignored.
            item.onContactClick(_internalCallbackViewArg0);
        }
    }
    public TrackResultInfoStateTipsViewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 4 is the number of observable slots, matching local field ids 0 to 3 in onFieldChange;
        // the 4 passed to mapBindings is the number of tagged views, bindings[0] to bindings[3].
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the view's tag once the view is captured; the same is done for each bound view
        // below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (belmevo.app.uikit.widget.IconFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.valueView = (android.widget.TextView) bindings[3];
        this.valueView.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll, because the first executeBindings attaches
        // it under bit 0x20.
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone is enough for a full pass because every mask
                // in executeBindings contains it: 0x3f, 0x31, 0x32, 0x34, 0x38, 0x30 and 0x20.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and stores nothing. A value
        // that is not a ContactViewModel fails the cast with ClassCastException.
        if (1 == variableId) {
            setItem((belmevo.app.ui.track.trackresult.detail.ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@android.support.annotation.Nullable belmevo.app.ui.track.trackresult.detail.ContactViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x10 reaches every item-dependent branch (masks 0x31, 0x32, 0x34, 0x38, 0x30) but
            // not the listener attachment, which needs 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 holds the
        // color field, 1 title, 2 value, 3 icon. The result is true only when a bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeItemColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeItemTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemIcon((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemColor(android.databinding.ObservableField<java.lang.Integer> ItemColor, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports when set; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(android.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemValue(android.databinding.ObservableField<java.lang.String> ItemValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIcon(android.databinding.ObservableField<java.lang.String> ItemIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the same lock, so a change arriving while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitleGet = null;
        java.lang.String itemValueGet = null;
        java.lang.String itemIconGet = null;
        int itemColorValue = 0;
        android.databinding.ObservableField<java.lang.Integer> itemColor = null;
        android.databinding.ObservableField<java.lang.String> itemTitle = null;
        android.databinding.ObservableField<java.lang.String> itemValue = null;
        android.databinding.ObservableField<java.lang.String> itemIcon = null;
        belmevo.app.ui.track.trackresult.detail.ContactViewModel item = mItem;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // read item.contactType
                    itemColor = item != null ? item.contactType : null;

                // Moves the slot-0 listener onto the current field, or drops it when the field is
                // null, so later sets on that field come back through onFieldChange case 0.
                // safeUnbox turns a null value into 0; with no item the text color is 0, which as
                // an ARGB color is fully transparent.
                updateRegistration(0, itemColor);
                    // read DynamicUtil.safeUnbox(item.color.get())
                    itemColorValue = DynamicUtil.safeUnbox(itemColor != null ? itemColor.get() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read item.title
                    itemTitle = item != null ? item.title : null;

                updateRegistration(1, itemTitle);


                // A null field leaves the text null, so the view below is cleared rather than
                // keeping old text.
                if (itemTitle != null) {
                    // read item.title.get()
                    itemTitleGet = itemTitle.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read item.contactValue
                    itemValue = item != null ? item.contactValue : null;

                updateRegistration(2, itemValue);


                if (itemValue != null) {
                    // read item.contactValue.get()
                    itemValueGet = itemValue.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read item.contactLabel
                    itemIcon = item != null ? item.contactLabel : null;

                updateRegistration(3, itemIcon);


                if (itemIcon != null) {
                    // read item.contactLabel.get()
                    itemIconGet = itemIcon.get();
                }
            }
        }
        // The listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback);
        }
        // One color value is applied to all three text views.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView1.setTextColor(itemColorValue);
            this.mboundView2.setTextColor(itemColorValue);
            this.valueView.setTextColor(itemColorValue);
        }
        // Gets the whole item, including null, and runs only when the item is replaced or
        // everything is invalidated, not on field changes.
        if ((dirtyFlags & 0x30L) != 0) {

            belmevo.app.ui.track.trackresult.detail.ContactViewModel.setIconTint(this.mboundView1, item);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            belmevo.app.ui.track.trackmain.viewmodel.TrackMainBindingAdapters.setIconFontText(this.mboundView1, itemIconGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, itemValueGet);
        }
    }

    @android.support.annotation.NonNull
    public static TrackResultInfoStateTipsViewBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. A null or different tag throws, and the
        // message shows the tag that was found.
        if (!"layout/track_result_item_info_state_tips_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrackResultInfoStateTipsViewBinding(bindingComponent, view);
    }
}
