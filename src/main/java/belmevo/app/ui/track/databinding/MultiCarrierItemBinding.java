/*
 * Binds a row made of a container, a logo image and two text views to a NodeViewModel. setItem and
 * changes to the item's two observable strings set bits in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits and updates only the views whose mask overlaps
 * them. Bit 0x1 tracks observable slot 0, 0x2 slot 1, 0x4 the item itself and 0x8 a full
 * invalidation. A click on the container goes through mCallback to _internalCallbackOnClick, which
 * calls onDeleteClick on the current item.
 */
package belmevo.app.ui.track.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class MultiCarrierItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    @Nullable
    private belmevo.app.ui.track.trackresult.detail.NodeViewModel item;
    private long mDirtyFlags = -1;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout container;
    @android.support.annotation.NonNull
    private final android.widget.ImageView logoView;
    @android.support.annotation.NonNull
    private final android.widget.TextView titleView;
    @android.support.annotation.NonNull
    public final android.widget.TextView subtitleView;
    @Nullable
    private final android.view.View.OnClickListener mCallback;


    static {
        sViewsWithIds = null;
    }
    public MultiCarrierItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 2);
        // mapBindings returns the 4 tagged views in layout order: index 0 is the root container,
        // then logo, title and subtitle.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.logoView = (android.widget.ImageView) bindings[1];
        this.logoView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. 0x8 overlaps every mask in
                // executeBindings (0xf, 0xd, 0xe, 0xc, 0x8), so the next pass refreshes every view
                // and attaches the click listener.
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
        // Only variable id 1 is accepted, and any other id returns false without touching the
        // binding. A null passed with id 1 still goes through setItem and clears the item.
        if (1 == variableId) {
            setItem((belmevo.app.ui.track.trackresult.detail.NodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable belmevo.app.ui.track.trackresult.detail.NodeViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // 0x4 overlaps 0xd, 0xe and 0xc but not 0x8. A new item therefore rereads both strings
            // and the logo but leaves the click listener alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // executeBindings registers slot 0 to item.subtitle, so the 0x1 set here falls
                // under mask 0xd and refreshes subtitleView.
                return onChangeItemTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                // Slot 1 is registered to item.title, so the 0x2 set here falls under mask 0xe and
                // refreshes titleView.
                return onChangeItemSubtitle((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(android.databinding.ObservableField<String> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubtitle(android.databinding.ObservableField<String> ItemSubtitle, int fieldId) {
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
            // The flags are read and zeroed under the lock. A change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSubtitleGet = null;
        belmevo.app.ui.track.trackresult.detail.NodeViewModel item = this.item;
        java.lang.String itemTitleGet = null;
        android.databinding.ObservableField<java.lang.String> subtitleBrItem = null;
        android.databinding.ObservableField<java.lang.String> titleBrItem = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the subtitle is reread when its observable changed, the item
            // was replaced, or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.subtitle
                        subtitleBrItem = item.subtitle;
                    }
                    // Moves the slot 0 listener onto the current item's subtitle observable. When
                    // the item is null, null is registered instead.
                    updateRegistration(0, subtitleBrItem);


                    if (subtitleBrItem != null) {
                        // read item.subtitle.get()
                        itemSubtitleGet = subtitleBrItem.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.title
                        titleBrItem = item.title;
                    }
                    updateRegistration(1, titleBrItem);


                    if (titleBrItem != null) {
                        // read item.title.get()
                        itemTitleGet = titleBrItem.get();
                    }
            }
        }
        // Only a full invalidation reaches this line. The same mCallback instance stays attached
        // across later passes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(mCallback);
        }
        // 0xc is 0x4 | 0x8, so the logo depends only on the item object; changes to title or
        // subtitle never reach setNodeIcon. The item may be null here.
        if ((dirtyFlags & 0xcL) != 0) {

            belmevo.app.ui.track.trackresult.detail.NodeViewModel.setNodeIcon(this.logoView, item);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, itemSubtitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int id, View callbackArg_1) {
        // localize variables for thread safety
        // item
        belmevo.app.ui.track.trackresult.detail.NodeViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            // A click with no item set does nothing. The id is not checked because mCallback, with
            // id 1, is the only callback.
            item.onDeleteClick();
        }
    }
    @NonNull
    public static MultiCarrierItemBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // find the current tag of this layout
        final Object tagObj = root.getTag();
        // The root must carry this row's layout tag. Any other tag, or none, throws instead of
        // building a binding over the wrong views.
        if (!"layout/track_result_item_multi_carrier_view_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new MultiCarrierItemBinding(bindingComponent, root);
    }
}
