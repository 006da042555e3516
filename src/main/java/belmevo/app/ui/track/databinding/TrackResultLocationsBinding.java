/*
 * Binds thirteen tagged views to the TrackItemViewModel in mItem. These are a title, origin and
 * destination text, a time text, and groups that are shown or hidden by the item's carrierId and
 * carrierType. Eight observable fields of the item report through onFieldChange into bits 0x1 to
 * 0x80 of mDirtyFlags; setItem sets 0x100 and invalidateAll sets 0x200. executeBindings snapshots
 * the bits and updates only what they cover. Visibility comes from plain int fields of the item,
 * so it is recomputed only when the item is replaced or everything is invalidated. Six listeners,
 * made once in the constructor, each forward a click from a different view to a model call with
 * its own arguments.
 */
package belmevo.app.ui.track.databinding;

import android.databinding.DynamicUtil;
import android.view.View;

public class TrackResultLocationsBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are handed to mapBindings; null means no included layouts and no extra views
     * looked up by id.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView10;
    @android.support.annotation.NonNull
    private final belmevo.app.uikit.widget.IconFontTextView mboundView11;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView12;
    /**
     * titleView is bindings[2] and originNameView bindings[3]; destinationNameView and timeView
     * are bindings[8] and bindings[9]. The field order does not follow the index order.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView titleView;
    @android.support.annotation.NonNull
    private final android.widget.TextView originNameView;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView4;
    @android.support.annotation.NonNull
    private final belmevo.app.uikit.widget.IconFontTextView mboundView5;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView6;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView7;
    @android.support.annotation.NonNull
    private final android.widget.TextView destinationNameView;
    @android.support.annotation.NonNull
    private final android.widget.TextView timeView;
    // variables
    @android.support.annotation.Nullable
    private belmevo.app.ui.track.trackresult.detail.TrackItemViewModel mItem;
    /**
     * Bits 0x1 to 0x80 are the eight observable slots in onFieldChange order, 0x100 is item
     * replaced and 0x200 is full invalidation. Higher bits are set only on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each listener's number is the tag _internalCallbackOnClick switches on; executeBindings
     * attaches them to mboundView1, mboundView4, mboundView6, mboundView7, mboundView10 and
     * mboundView12 for tags 1 to 6.
     */
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback3;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback4;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback5;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback6;

    // OnClick Listeners
    @Override
    public final void _internalCallbackOnClick(int _internalCallbackComponentTag, android.view.View _internalCallbackViewArg0) {
        // Every case re-reads mItem and ignores the click when no item is bound; the model fields
        // are read at click time, not when the listener was attached.
        switch (_internalCallbackComponentTag) {
            // Tag 1, from mboundView1: onTrackClick with carrierId.
            case 1: {
                belmevo.app.ui.track.trackresult.detail.TrackItemViewModel item = mItem;
                // item != null
                boolean itemNotNull = (item) != (null);
                if (itemNotNull) {
                    item.onTrackClick(_internalCallbackViewArg0, item.carrierId);
                }
                break;
            }
            // Tag 2, from mboundView4: onCarrierClick with statusCode.
            case 2: {
                belmevo.app.ui.track.trackresult.detail.TrackItemViewModel item = mItem;
                // item != null
                boolean itemNotNull = (item) != (null);
                if (itemNotNull) {
                    item.onCarrierClick(_internalCallbackViewArg0, item.statusCode);
                }
                break;
            }
            // Tag 3, from mboundView6: onWebsiteClick with carrierId and statusCode.
            case 3: {
                belmevo.app.ui.track.trackresult.detail.TrackItemViewModel item = mItem;
                // item != null
                boolean itemNotNull = (item) != (null);
                if (itemNotNull) {
                    item.onWebsiteClick(_internalCallbackViewArg0, item.carrierId, item.statusCode);
                }
                break;
            }
            // Tag 4, from mboundView7: onTrackClick with carrierType instead of carrierId.
            case 4: {
                belmevo.app.ui.track.trackresult.detail.TrackItemViewModel item = mItem;
                // item != null
                boolean itemNotNull = (item) != (null);
                if (itemNotNull) {
                    item.onTrackClick(_internalCallbackViewArg0, item.carrierType);
                }
                break;
            }
            // Tag 5, from mboundView10: onCarrierClick with locationCode.
            case 5: {
                belmevo.app.ui.track.trackresult.detail.TrackItemViewModel item = mItem;
                // item != null
                boolean itemNotNull = (item) != (null);
                if (itemNotNull) {
                    item.onCarrierClick(_internalCallbackViewArg0, item.locationCode);
                }
                break;
            }
            // Tag 6, from mboundView12: onWebsiteClick with carrierType and locationCode.
            case 6: {
                belmevo.app.ui.track.trackresult.detail.TrackItemViewModel item = mItem;
                // item != null
                boolean itemNotNull = (item) != (null);
                if (itemNotNull) {
                    item.onWebsiteClick(_internalCallbackViewArg0, item.carrierType, item.locationCode);
                }
                break;
            }
            default:
                break;
        }
    }
    public TrackResultLocationsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 8 observable slots (ids 0 to 7) against 13 tagged views in mapBindings; only the eight
        // ObservableField members are watched, and the int fields are not.
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (belmevo.app.uikit.widget.IconFontTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.originNameView = (android.widget.TextView) bindings[3];
        this.originNameView.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (belmevo.app.uikit.widget.IconFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.destinationNameView = (android.widget.TextView) bindings[8];
        this.destinationNameView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[9];
        this.timeView.setTag(null);
        setRootTag(root);
        // All six listeners must exist before invalidateAll, because the first pass attaches them
        // under bit 0x200.
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 alone drives a full pass because every mask that
                // reads the model or sets views contains it, either directly (0x300, 0x301 to
                // 0x380) or through 0x300, which also sets the local 0x800 and 0x8000 bits.
                mDirtyFlags = 0x200L;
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
        // Only variable id 1 is accepted; other ids return false. A value that is not a
        // TrackItemViewModel fails the cast with ClassCastException.
        if (1 == variableId) {
            setItem((belmevo.app.ui.track.trackresult.detail.TrackItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@android.support.annotation.Nullable belmevo.app.ui.track.trackresult.detail.TrackItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x100 reaches every item-dependent branch, including visibility through the 0x300
            // masks, but not listener attachment, which needs 0x200.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot mapping from executeBindings: 0 title, 1 statusColor, 2 dateText, 3 locationColor,
        // 4 locationText, 5 subtitle, 6 detailText, 7 statusText. Each handler below sets its own
        // bit only for fieldId 0, the whole-value change an ObservableField reports when set.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeItemIcon((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemSubColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeItemSubIcon((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemOrigin((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemDestination((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(android.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemColor(android.databinding.ObservableField<java.lang.Integer> ItemColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIcon(android.databinding.ObservableField<java.lang.String> ItemIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubColor(android.databinding.ObservableField<java.lang.Integer> ItemSubColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubIcon(android.databinding.ObservableField<java.lang.String> ItemSubIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOrigin(android.databinding.ObservableField<java.lang.String> ItemOrigin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDestination(android.databinding.ObservableField<java.lang.String> ItemDestination, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTime(android.databinding.ObservableField<java.lang.String> ItemTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during the view updates set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        belmevo.app.ui.track.trackresult.detail.TrackItemViewModel item = mItem;
        java.lang.String itemTitleGet = null;
        java.lang.String itemIconGet = null;
        java.lang.String itemSubIconGet = null;
        java.lang.String itemOriginGet = null;
        java.lang.String itemDestinationGet = null;
        java.lang.String itemTimeGet = null;
        // Defaults used when a branch does not run or no item is bound. With every int at 0 both
        // carriers count as absent, and all six visibility targets end up GONE.
        int itemColorValue = 0;
        int itemSubColorValue = 0;
        boolean hasFirstCarrier = false;
        boolean hasSecondCarrier = false;
        int firstCarrierVisibility = 0;
        int secondCarrierVisibility = 0;

        if ((dirtyFlags & 0x3ffL) != 0) {


            // carrierId and carrierType are plain ints, not observed fields, so they are re-read
            // only on item replacement or full invalidation. Example: carrierId 5 and carrierType
            // 0 give firstCarrierVisibility VISIBLE and secondCarrierVisibility GONE.
            if ((dirtyFlags & 0x300L) != 0) {

                int secondCarrier = item != null ? item.carrierType : 0;
                int firstCarrier = item != null ? item.carrierId : 0;
                boolean noSecondCarrier = secondCarrier == 0;
                hasSecondCarrier = secondCarrier != 0;
                boolean noFirstCarrier = firstCarrier == 0;
                hasFirstCarrier = firstCarrier != 0;
                // These bits go only into the local copy and record which way each test went in
                // this pass. Of them, 0x8000 (second carrier present) and 0x800 (first carrier
                // present) gate the status reads further down.
                if((dirtyFlags & 0x300L) != 0) {
                    if(noSecondCarrier) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x300L) != 0) {
                    if(hasSecondCarrier) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x300L) != 0) {
                    if(noFirstCarrier) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x300L) != 0) {
                    if(hasFirstCarrier) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                secondCarrierVisibility = noSecondCarrier ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                firstCarrierVisibility = noFirstCarrier ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // Each observed field follows the same pattern. Register the current field object in
            // its slot, or unregister when it is null, so that a later set reaches onFieldChange,
            // then read its value.
            if ((dirtyFlags & 0x301L) != 0) {

                    // read item.title
                    android.databinding.ObservableField<java.lang.String> itemTitle = item != null ? item.title : null;

                updateRegistration(0, itemTitle);


                if (itemTitle != null) {
                    // read item.title.get()
                    itemTitleGet = itemTitle.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    // read item.statusColor
                    android.databinding.ObservableField<java.lang.Integer> itemColor = item != null ? item.statusColor : null;

                // safeUnbox turns a missing color into 0, a fully transparent ARGB value, for
                // mboundView11.
                updateRegistration(1, itemColor);
                    // read DynamicUtil.safeUnbox(item.color.get())
                    itemColorValue = DynamicUtil.safeUnbox(itemColor != null ? itemColor.get() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    // read item.dateText
                    android.databinding.ObservableField<java.lang.String> itemIcon = item != null ? item.dateText : null;

                updateRegistration(2, itemIcon);


                if (itemIcon != null) {
                    // read item.dateText.get()
                    itemIconGet = itemIcon.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    // read item.locationColor
                    android.databinding.ObservableField<java.lang.Integer> itemSubColor = item != null ? item.locationColor : null;

                // Same unboxing for locationColor, which colors mboundView5; a null field or no
                // item gives 0.
                updateRegistration(3, itemSubColor);
                    // read DynamicUtil.safeUnbox(item.subColor.get())
                    itemSubColorValue = DynamicUtil.safeUnbox(itemSubColor != null ? itemSubColor.get() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    // read item.locationText
                    android.databinding.ObservableField<java.lang.String> itemSubIcon = item != null ? item.locationText : null;

                updateRegistration(4, itemSubIcon);


                if (itemSubIcon != null) {
                    // read item.locationText.get()
                    itemSubIconGet = itemSubIcon.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    // read item.subtitle
                    android.databinding.ObservableField<java.lang.String> itemOrigin = item != null ? item.subtitle : null;

                updateRegistration(5, itemOrigin);


                if (itemOrigin != null) {
                    // read item.subtitle.get()
                    itemOriginGet = itemOrigin.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    // read item.detailText
                    android.databinding.ObservableField<java.lang.String> itemDestination = item != null ? item.detailText : null;

                updateRegistration(6, itemDestination);


                if (itemDestination != null) {
                    // read item.detailText.get()
                    itemDestinationGet = itemDestination.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    // read item.statusText
                    android.databinding.ObservableField<java.lang.String> itemTime = item != null ? item.statusText : null;

                updateRegistration(7, itemTime);


                if (itemTime != null) {
                    // read item.statusText.get()
                    itemTimeGet = itemTime.get();
                }
            }
        }

        // a carrier's state row is shown only when the carrier is set and its state is not 1
        boolean showFirstState = false;
        // 0x800 is set only in a pass covering 0x300 with carrierId not 0, which also means an
        // item is bound; otherwise showFirstState keeps its false default.
        if ((dirtyFlags & 0x800L) != 0) {

                // read item.statusCode != 1
                showFirstState = (((item != null) ? item.statusCode : 0) != (1));
        }
        boolean showSecondState = false;
        // Same rule for the second carrier: locationCode is read only when carrierType is not 0 in
        // this pass.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read item.locationCode != 1
                showSecondState = (((item != null) ? item.locationCode : 0) != (1));
        }
        int firstStateVisibility = 0;
        int secondStateVisibility = 0;
        // Example: carrierId 5 with statusCode 1 gives showFirstState false, so mboundView4 is
        // GONE; statusCode 2 makes it VISIBLE. A carrierId of 0 hides it whatever statusCode
        // holds.
        if ((dirtyFlags & 0x300L) != 0) {

            if (!hasFirstCarrier) {
                showFirstState = false;
            }
            if (!hasSecondCarrier) {
                showSecondState = false;
            }
            if((dirtyFlags & 0x300L) != 0) {
                if(showFirstState) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x300L) != 0) {
                if(showSecondState) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            secondStateVisibility = showSecondState ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            firstStateVisibility = showFirstState ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback5);
            this.mboundView12.setOnClickListener(mCallback6);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
        }
        // The first carrier shows originNameView and mboundView6, and its state shows mboundView4.
        // The second carrier shows mboundView12 and timeView, and its state shows mboundView10.
        // mboundView7 and destinationNameView are never hidden here.
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView10.setVisibility(secondStateVisibility);
            this.mboundView12.setVisibility(secondCarrierVisibility);
            this.originNameView.setVisibility(firstCarrierVisibility);
            this.mboundView4.setVisibility(firstStateVisibility);
            this.mboundView6.setVisibility(firstCarrierVisibility);
            this.timeView.setVisibility(secondCarrierVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // mboundView11 takes its color from statusColor and its text from dateText; the two
            // update on separate bits, so a change to one leaves the other as it was.
            this.mboundView11.setTextColor(itemColorValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemIconGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitleGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.originNameView, itemOriginGet);
        }
        // mboundView5 pairs locationColor with locationText in the same way as mboundView11 above.
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView5.setTextColor(itemSubColorValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemSubIconGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.destinationNameView, itemDestinationGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, itemTimeGet);
        }
    }

    @android.support.annotation.NonNull
    public static TrackResultLocationsBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; otherwise it throws and the message shows
        // the tag found, including null.
        if (!"layout/track_result_item_locations_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrackResultLocationsBinding(bindingComponent, view);
    }
}
