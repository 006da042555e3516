/*
 * Binds a ServiceActionViewModel to one row view. Its title goes to statusView and its subtitle to
 * nameView, the icon tint is applied through ServiceActionViewModel.setIconTint, and clicks are
 * forwarded to the model. The constructor creates two click listeners with source ids 1 and 2;
 * both call back into _internalCallbackOnClick, which reads the current item at click time.
 * setItem and changes of title or subtitle set bits in mDirtyFlags, and executeBindings takes and
 * clears them and updates only the affected views.
 */
package belmevo.app.ui.track.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TrackResultUnknownCarrierBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no view here is looked up by resource id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView statusView;
    @NonNull
    private final belmevo.app.uikit.widget.IconFontTextView iconView;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final belmevo.app.uikit.widget.IconFontTextView arrowView;
    // variables
    @Nullable
    private belmevo.app.ui.track.trackresult.detail.ServiceActionViewModel item;
    // listeners
    private final android.view.View.OnClickListener deleteClickListener;
    /**
     * Both listeners are fixed for the binding's life and hold no item, so replacing the item does
     * not require reattaching them.
     */
    private final android.view.View.OnClickListener editClickListener;
    // bits of the bindings that still have to be refreshed
    private long mDirtyFlags = -1L;

    public TrackResultUnknownCarrierBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for subtitle and 1 for title, as used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (belmevo.app.uikit.widget.IconFontTextView) bindings[1];
        this.iconView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.arrowView = (belmevo.app.uikit.widget.IconFontTextView) bindings[4];
        this.arrowView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[3];
        this.statusView.setTag(null);
        setRootTag(root);
        // listeners
        deleteClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Source id 1 (editClickListener) and 2 (deleteClickListener) pick the branch in
        // _internalCallbackOnClick. They are built before invalidateAll so the first pass has them
        // to attach.
        editClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bits are 0x1 subtitle changed, 0x2 title changed, 0x4 item replaced and 0x8 full refresh.
     * Only 0x8 attaches the click listeners, so that happens on full refreshes alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Variable id 1 is the only one handled; others return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setItem((belmevo.app.ui.track.trackresult.detail.ServiceActionViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * 0x4 is in masks 0xc, 0xd and 0xe, so a new item refreshes both texts and the icon tint but
     * leaves the click listeners as they are.
     */
    public void setItem(@Nullable belmevo.app.ui.track.trackresult.detail.ServiceActionViewModel item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Slot 0 is subtitle and slot 1 title; unknown slots, and fieldIds other than 0 in the
     * handlers, mark nothing and return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSubtitle(android.databinding.ObservableField<java.lang.String> ItemSubtitle, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together under the lock, so bits set during the pass survive
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.databinding.ObservableField<java.lang.String> itemTitle = null;
        java.lang.String itemTitleGet = null;
        android.databinding.ObservableField<java.lang.String> itemSubtitle = null;
        java.lang.String itemSubtitleGet = null;
        belmevo.app.ui.track.trackresult.detail.ServiceActionViewModel item = this.item;

        // 0xf covers every bit; the reads inside are split by 0xd for subtitle and 0xe for title.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.subtitle
                        itemSubtitle = item.subtitle;
                    }
                    // Keeps slot 0 on the current subtitle, or unregisters it when item is null.
                    updateRegistration(0, itemSubtitle);


                    if (itemSubtitle != null) {
                        // read item.subtitle.get()
                        itemSubtitleGet = itemSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.title;
                    }
                    updateRegistration(1, itemTitle);


                    if (itemTitle != null) {
                        // read item.title.get()
                        itemTitleGet = itemTitle.get();
                    }
            }
        }
        // Example: the constructor's pass carries 0x8 and attaches both listeners. A later setItem
        // gives only 0x4, which fails this test but passes 0xc, 0xd and 0xe.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(this.editClickListener);
            this.arrowView.setOnClickListener(this.deleteClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Receives the item itself, which may be null, so setIconTint decides how a missing
            // item is shown.
            belmevo.app.ui.track.trackresult.detail.ServiceActionViewModel.setIconTint(this.iconView, item);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemSubtitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // statusView shows title, while nameView above shows subtitle.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, itemTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from a click on rootLayout and 2 from a click on arrowView; any other
        // id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                belmevo.app.ui.track.trackresult.detail.ServiceActionViewModel item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                // A click while no item is set is dropped instead of throwing.
                if (itemJavaLangObjectNull) {



                    // The clicked view is handed on to onTrackClick.
                    item.onTrackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                belmevo.app.ui.track.trackresult.detail.ServiceActionViewModel item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {



                    // arrowView clicks, through deleteClickListener, end in onHelpClick.
                    item.onHelpClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static TrackResultUnknownCarrierBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Anything but this tag, including null, throws before a binding is built.
        if (!"layout/track_result_item_unknown_carrier_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrackResultUnknownCarrierBinding(bindingComponent, view);
    }
}
