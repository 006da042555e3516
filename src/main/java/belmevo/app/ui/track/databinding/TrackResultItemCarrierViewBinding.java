/*
 * Binds a CarrierActionViewModel to a carrier row of five views. The subtitle and title fields
 * fill two text views, the whole item sets the carrier image, and two click listeners send taps
 * back to the item. setItem, field changes and invalidateAll set bits in mDirtyFlags (0x1
 * subtitle, 0x2 title, 0x4 item, 0x8 full rebind) and request a rebind. executeBindings snapshots
 * and clears that mask, reads only the flagged fields and updates the matching views. Only the
 * title and subtitle fields are observed for changes, not the item object itself.
 */
package belmevo.app.ui.track.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import belmevo.app.ui.track.trackresult.detail.CarrierActionViewModel;
import belmevo.app.uikit.widget.IconFontTextView;

/**
 * Lets the two OnClickListener objects call _internalCallbackOnClick with source id 1 or 2.
 */
public class TrackResultItemCarrierViewBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Null because all five views are found by binding tag, so no id lookup is needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView textValue;
    @NonNull
    private final LinearLayout carrierLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView textLabel;
    @NonNull
    private final IconFontTextView textIcon;
    @Nullable
    private CarrierActionViewModel item;
    /**
     * Source id 1, attached to carrierLayout.
     */
    @Nullable
    private final View.OnClickListener viewClickCallback;
    /**
     * Source id 2, attached to textIcon.
     */
    @Nullable
    private final View.OnClickListener buttonClickCallback;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8 before any bind
     * runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TrackResultItemCarrierViewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for subtitle and 1 for title.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.carrierLayout = (LinearLayout) bindings[0];
        this.carrierLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.textLabel = (TextView) bindings[2];
        this.textLabel.setTag(null);
        this.textIcon = (IconFontTextView) bindings[4];
        this.textIcon.setTag(null);
        this.textValue = (TextView) bindings[3];
        this.textValue.setTag(null);
        setRootTag(root);
        this.viewClickCallback = new OnClickListener(this, 1);
        this.buttonClickCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone matches every mask tested in executeBindings, so the first pass sets every
            // view and attaches both listeners.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 1 is the only one handled; any other id returns false.
            case 1:
                setItem((CarrierActionViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable CarrierActionViewModel item) {
        // The item is not registered for notifications, so changes it makes outside its title and
        // subtitle fields, such as to what setCarrierIcon reads, show only after setItem or
        // invalidateAll.
        this.item = item;
        synchronized (this) {
            // 0x4 is part of masks 0x0c, 0x0d and 0x0e, so a new item refreshes the image and both
            // texts but does not attach the listeners again.
            this.mDirtyFlags |= 0x04L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemSubtitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeItemTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemSubtitle(ObservableField<String> item, int fieldId) {
        // Only field id 0 triggers a rebind; other ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x01L;
        }
        return true;
    }

    private boolean onChangeItemTitle(ObservableField<String> item, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x02L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear happen together under the lock, so a change arriving afterwards
            // is kept for the next pass.
            this.mDirtyFlags = 0;
        }
        String itemSubtitle = null;
        String itemTitleTrackCarrierVMTitle = null;
        CarrierActionViewModel item = this.item;
        // Both read blocks share item1. Each sets it from the current item before using it, and it
        // stays null when the item is null.
        ObservableField<String> item1 = null;

        if ((dirtyFlags & 0x0f) != 0) {

                // 0x0d is 0x8 | 0x4 | 0x1. For example, a title change sets only 0x2, which fails
                // this test but passes 0x0e, so only textValue is rewritten.
                if ((dirtyFlags & 0x0d) != 0) {

                        if (item != null) {
                            item1 = item.subtitle;
                        }
                        updateRegistration(0, item1);

                        if (item1 != null) {
                            itemSubtitle = item1.get();
                        }
                }
                if ((dirtyFlags & 0x0e) != 0) {

                        if (item != null) {
                            item1 = item.title;
                        }
                        updateRegistration(1, item1);

                        if (item1 != null) {
                            itemTitleTrackCarrierVMTitle = item1.get();
                        }
                }
        }
        if ((dirtyFlags & 0x08) != 0) {

            this.carrierLayout.setOnClickListener(this.viewClickCallback);
            this.textIcon.setOnClickListener(this.buttonClickCallback);
        }
        // 0x0c contains neither field bit, so the image is set again only on a full rebind or a
        // new item.
        if ((dirtyFlags & 0x0c) != 0) {

            CarrierActionViewModel.setCarrierIcon(this.imageView, item);
        }
        if ((dirtyFlags & 0x0d) != 0) {

            TextViewBindingAdapter.setText(this.textLabel, itemSubtitle);
        }
        if ((dirtyFlags & 0x0e) != 0) {

            TextViewBindingAdapter.setText(this.textValue, itemTitleTrackCarrierVMTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The clicked view is passed through to the item's handler, and a null item ignores the
        // tap.
        switch (sourceId) {
            case 1: {
                CarrierActionViewModel item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = false;
                boolean itemJavaLangObjectNull1 = item != null;

                itemJavaLangObjectNull = itemJavaLangObjectNull1;
                if (itemJavaLangObjectNull) {

                    item.onTrackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                CarrierActionViewModel item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = false;
                boolean itemJavaLangObjectNull1 = item != null;

                itemJavaLangObjectNull = itemJavaLangObjectNull1;
                if (itemJavaLangObjectNull) {

                    item.onWebsiteClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static TrackResultItemCarrierViewBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any other root tag, including a missing one.
        if (!"layout/track_result_item_carrier_view_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new TrackResultItemCarrierViewBinding(bindingComponent, root);
    }

}
