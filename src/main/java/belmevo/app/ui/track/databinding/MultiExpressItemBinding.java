/*
 * Binds a row made of a container, an icon-font text view and a name text view to a
 * NodeActionViewModel. The name shows item.title, and the icon view shows item.subtitle as text
 * and is tinted from the item. Changes to either observable or a new item set bits in mDirtyFlags
 * and request a rebind; executeBindings takes the bits and refreshes only the matching views. A
 * click on the container calls onDeleteClick on the item current at click time.
 */
package belmevo.app.ui.track.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class MultiExpressItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    @Nullable
    private belmevo.app.ui.track.trackresult.detail.NodeActionViewModel item;
    private long mDirtyFlags = -1;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout container;
    @android.support.annotation.NonNull
    private final belmevo.app.uikit.widget.IconFontTextView iconView;
    @android.support.annotation.NonNull
    private final android.widget.TextView nameView;
    @Nullable
    private final android.view.View.OnClickListener mCallback;


    static {
        sViewsWithIds = null;
    }
    public MultiExpressItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 2 is the number of observable slots: slot 0 watches item.title and slot 1 watches
        // item.subtitle.
        super(bindingComponent, root, 2);
        // The three views come back in layout order: container, icon, name.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.iconView = (belmevo.app.uikit.widget.IconFontTextView) bindings[1];
        this.iconView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 overlaps every mask below, so the first pass after construction sets the
                // tint, both texts and the click listener.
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
        // Any variable id other than 1 is ignored and reported as not set.
        if (1 == variableId) {
            setItem((belmevo.app.ui.track.trackresult.detail.NodeActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable belmevo.app.ui.track.trackresult.detail.NodeActionViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // With only 0x4 set, the masks 0xd, 0xe and 0xc all match, so title, subtitle and tint
            // are redone. The listener, tied to 0x8, is not reattached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds item.title, so the 0x1 set by this handler reaches mask 0xd and
                // updates nameView.
                return onChangeItemName((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                // Slot 1 holds item.subtitle, so the 0x2 set by this handler reaches mask 0xe and
                // updates the icon view's text.
                return onChangeItemIcon((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemName(android.databinding.ObservableField<String> ItemName, int fieldId) {
        // Only field id 0 marks the bit. Any other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIcon(android.databinding.ObservableField<String> ItemIcon, int fieldId) {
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
            // The flags are swapped out under the lock, so a field change made while the views are
            // being updated is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNameGet = null;
        belmevo.app.ui.track.trackresult.detail.NodeActionViewModel item = this.item;
        java.lang.String itemIconGet = null;
        android.databinding.ObservableField<java.lang.String> nameBrItem = null;
        android.databinding.ObservableField<java.lang.String> iconBrItem = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.title
                        nameBrItem = item.title;
                    }
                    // Moves the slot 0 listener onto the current item's title observable, or
                    // registers null when the item is null, so the previous item's observable
                    // stops driving this row.
                    updateRegistration(0, nameBrItem);


                    if (nameBrItem != null) {
                        // read item.title.get()
                        itemNameGet = nameBrItem.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.subtitle
                        iconBrItem = item.subtitle;
                    }
                    // Moves the slot 1 listener onto item.subtitle in the same way.
                    updateRegistration(1, iconBrItem);


                    if (iconBrItem != null) {
                        // read item.subtitle.get()
                        itemIconGet = iconBrItem.get();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(mCallback);
        }
        // The tint depends only on the item reference (0x4 or 0x8), so a subtitle change alone
        // updates the icon text but keeps the current tint.
        if ((dirtyFlags & 0xcL) != 0) {

            belmevo.app.ui.track.trackresult.detail.NodeActionViewModel.setIconTint(this.iconView, item);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When both run in one pass, the tint above is applied before the text here. A null
            // item or observable sets the text to null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.iconView, itemIconGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.nameView, itemNameGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int id, View callbackArg_1) {
        // localize variables for thread safety
        // item
        belmevo.app.ui.track.trackresult.detail.NodeActionViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            // The item is read once into a local, so a null item at click time just skips the
            // call.
            item.onDeleteClick();
        }
    }
    @NonNull
    public static MultiExpressItemBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // find the current tag of this layout
        final Object tagObj = root.getTag();
        // The root must carry this row's layout tag. Anything else throws instead of binding
        // mismatched views.
        if (!"layout/track_result_item_multi_express_view_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new MultiExpressItemBinding(bindingComponent, root);
    }
}
