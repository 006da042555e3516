/*
 * Binds a TrackItemViewModel to the views of the track_no_main_item layout and keeps them current
 * as the model's observable fields change. Observable changes arrive through onFieldChange, which
 * sets one bit per source in dirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits, rereads only the affected fields, and pushes text, colours, icons and
 * visibility into the views. setItem swaps the whole model and marks every item-dependent block
 * dirty, while invalidateAll marks everything, including the one-time click listener on the root
 * layout. Clicks on the root are routed back through _internalCallbackOnClick to whichever item is
 * current.
 */
package belmevo.app.ui.track.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belmevo.app.R;
import belmevo.app.ui.track.trackmain.viewmodel.TrackItemViewModel;
import belmevo.app.ui.track.trackmain.viewmodel.TrackMainBindingAdapters;
import belmevo.app.uikit.widget.IconFontTextView;

// Data binding for the track_no_main_item layout.
public class TrackNoMainItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Views that carry an id but no binding expression get fixed slots 14 to 16 in the array
        // that mapBindings fills; the constructor reads rightLayout, circleIconContainer and
        // moreIcon from those slots and leaves their tags alone.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_right, 14);
        viewsWithIds.put(R.id.icon_font_with_circle, 15);
        viewsWithIds.put(R.id.tv_more, 16);
    }
    @NonNull
    public final FrameLayout iconContainer;
    @NonNull
    public final IconFontTextView statusIcon;
    @NonNull
    public final FrameLayout circleIconContainer;
    @NonNull
    public final IconFontTextView circleIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final RelativeLayout statusLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    private final TextView sourceText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rightLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final IconFontTextView moreIcon;
    @NonNull
    public final View divider;
    /**
     * Current view model; it may be null, in which case executeBindings falls back to null text,
     * false flags and a zero count.
     */
    @Nullable
    private TrackItemViewModel item;
    /**
     * Single listener created with callback id 1; every click it receives ends in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Bit set of pending changes, guarded by synchronized(this). Bits 0x1 to 0x200 track the ten
     * observed slots in the order of onFieldChange, 0x400 and 0x800 track item properties 3 and 4,
     * and 0x1000 means a full rebind. It starts as all ones, then the constructor's invalidateAll
     * replaces it with 0x1000.
     */
    private long dirtyFlags = -1L;

    public TrackNoMainItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten observable slots are reserved, one per localFieldId handled in onFieldChange (0 to
        // 9). mapBindings collects 17 views, indices 0 to 16, matching the casts below.
        super(bindingComponent, root, 10);
        Object[] bindings = mapBindings(bindingComponent, root, 17, includes, viewsWithIds);
        this.iconContainer = (FrameLayout) bindings[8];
        // The tag is cleared on each bound view; the three views listed in viewsWithIds are only
        // cast and stored.
        this.iconContainer.setTag(null);
        this.statusIcon = (IconFontTextView) bindings[4];
        this.statusIcon.setTag(null);
        this.circleIconContainer = (FrameLayout) bindings[15];
        this.circleIcon = (IconFontTextView) bindings[6];
        this.circleIcon.setTag(null);
        this.titleText = (TextView) bindings[11];
        this.titleText.setTag(null);
        this.detailText = (TextView) bindings[12];
        this.detailText.setTag(null);
        this.statusLayout = (RelativeLayout) bindings[5];
        this.statusLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.sourceText = (TextView) bindings[2];
        this.sourceText.setTag(null);
        this.timeText = (TextView) bindings[13];
        this.timeText.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.rightLayout = (RelativeLayout) bindings[14];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.locationText = (TextView) bindings[10];
        this.locationText.setTag(null);
        this.nameText = (TextView) bindings[9];
        this.nameText.setTag(null);
        this.moreIcon = (IconFontTextView) bindings[16];
        this.divider = (View) bindings[7];
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        // Queues the first full binding so every view, including the root click listener, is
        // filled once the binding runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x1000 is part of every mask
                // tested in executeBindings, so all blocks run regardless of which finer bits were
                // pending.
                dirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in dirtyFlags, including the full-rebind bit, means executeBindings has
            // not yet consumed a change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // Only variable id 6 (the item) is accepted; any other id leaves the binding untouched
            // and reports false so the caller can tell it was not handled.
            if (6 == variableId) {
                setItem((TrackItemViewModel) variable);
                variableSet = true;
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable TrackItemViewModel Item) {
        // Moves observable slot 5 to the new model so its own property notifications reach
        // onFieldChange; passing null drops the listener from the previous model.
        updateRegistration(5, Item);
        this.item = Item;
        synchronized(this) {
            // Bit 0x20 is in every mask except the full-rebind-only one. Replacing the item
            // therefore rereads all fields and re-registers slots 0 to 4 and 6 to 9 on the new
            // model's observables, but does not reattach the click listener. For example, 0x20 &
            // 0x1022 is nonzero, so the detail text is refreshed.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Each case turns a
        // notification into one dirty bit, and returning true tells the framework to schedule a
        // rebind. fieldId 0 is the whole-object change every observable sends.
        switch (localFieldId) {
            case 0 :
                return onChangeDividerFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDetail((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeLocation((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeStatus((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeIcon((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeItem((TrackItemViewModel) object, fieldId);
            case 6 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeName((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeCount((ObservableInt) object, fieldId);
            case 9 :
                return onChangeTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds item.expanded; its change marks 0x1, which only the divider visibility block
     * tests (mask 0x1021).
     */
    private boolean onChangeDividerFlag(ObservableBoolean DividerFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, item.detail, marks 0x2, so only the detail text block (mask 0x1022) reruns.
     */
    private boolean onChangeDetail(ObservableField<String> Detail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, item.subtitle, feeds locationText through mask 0x1024.
     */
    private boolean onChangeLocation(ObservableField<String> Location, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, item.hasItems, drives the status icon colour and glyph through mask 0x1028.
     */
    private boolean onChangeStatus(ObservableBoolean Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, item.statusIcon, sets the circle icon text through mask 0x1030.
     */
    private boolean onChangeIcon(ObservableField<String> Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the view model itself. A whole-object change marks 0x20, which reruns every item
     * block. Property ids 3 and 4 mark 0x400 and 0x800, which rerun only the isExpanded() reads
     * (masks 0x1420 and 0x1820). Other property ids are ignored.
     */
    private boolean onChangeItem(TrackItemViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, item.title, decides the title text and the visibility of the title, detail and time
     * views (mask 0x1060).
     */
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, item.carrierName, is written to both sourceText and nameText via mask 0x10a0.
     */
    private boolean onChangeName(ObservableField<String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, the integer item.status, picks the circle icon background through mask 0x1120.
     */
    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, item.statusText, fills timeText through mask 0x1220.
     */
    private boolean onChangeTime(ObservableField<String> Time, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the shared bits under the lock, so a change arriving while
        // the views are being updated sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int itemAnimateFlagVisibilityGoneViewVISIBLE = 0;
        int itemAnimateFlagVisibilityGoneItemAnimateFlagVISIBLEVISIBLEGONE = 0;
        java.lang.String itemLocationGet = null;
        int itemLoadingViewGONEViewVISIBLE = 0;
        int itemLoadingViewVISIBLEViewGONE = 0;
        boolean itemAnimateFlag = false;
        TrackItemViewModel item = this.item;
        java.lang.String itemDetail = null;
        int itemCountGet = 0;
        int itemDividerFlagVisibilityGoneItemDividerFlagVISIBLEVISIBLEGONE = 0;
        java.lang.String itemName = null;
        boolean itemStatus = false;
        java.lang.String itemStatusIconText = null;
        boolean itemLoading = false;
        java.lang.String itemTimeGet = null;
        boolean itemTitleIsNull = false;
        boolean itemTitleIsEmpty = false;
        int itemTitleIsNullViewGONEViewVISIBLE = 0;
        int itemTitleIsEmptyViewVISIBLEViewGONE = 0;
        java.lang.String itemTitle = null;
        boolean itemDividerFlag = false;
        java.lang.String itemIcon = null;

        // 0x1fff covers every bit that onFieldChange or invalidateAll can set; each inner block
        // reads only the fields behind its own mask.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Runs when the item is replaced, on item property 3, or on a full rebind.
            // isExpanded() true gives statusLayout GONE and contentLayout VISIBLE; false, or a
            // null item, gives the reverse.
            if ((dirtyFlags & 0x1420L) != 0) {
                        // read item.isExpanded()
                itemAnimateFlag = (item != null) ? item.isExpanded() : false;
                if ((dirtyFlags & 0x1420L) != 0) {
                    if(itemAnimateFlag) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }


                        // read item.isExpanded() ? View.GONE : View.VISIBLE
                itemAnimateFlagVisibilityGoneViewVISIBLE = ((itemAnimateFlag) ? (View.GONE) : (View.VISIBLE));
                        // read item.isExpanded() ? View.VISIBLE : View.GONE
                itemAnimateFlagVisibilityGoneItemAnimateFlagVISIBLEVISIBLEGONE = ((itemAnimateFlag) ? (View.VISIBLE) : (View.GONE));
            }
            // Reading the observable also re-registers slot 0 on it, so after setItem the listener
            // follows the new model's expanded field. A null item or field counts as false, which
            // hides the divider.
            if ((dirtyFlags & 0x1021L) != 0) {


                    // read item.expanded
                ObservableBoolean itemDividerFlag1 = null;
                itemDividerFlag1 = (item != null) ? item.expanded : null;
                updateRegistration(0, itemDividerFlag1);

                        // read item.expanded.get()
                itemDividerFlag = (itemDividerFlag1 != null) ? itemDividerFlag1.get() : false;
                if ((dirtyFlags & 0x1021L) != 0) {
                    if(itemDividerFlag) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                        // read item.expanded.get() ? View.VISIBLE : View.GONE
                itemDividerFlagVisibilityGoneItemDividerFlagVISIBLEVISIBLEGONE = ((itemDividerFlag) ? (View.VISIBLE) : (View.GONE));
            }
            // Detail text is null when the item or its field is null; the setText call below then
            // clears the view.
            if ((dirtyFlags & 0x1022L) != 0) {


                    // read item.detail
                ObservableField<String> itemDetail1 = null;
                itemDetail1 = (item != null) ? item.detail : null;
                updateRegistration(1, itemDetail1);

                    // read item.detail.get()
                itemDetail = (itemDetail1 != null) ? itemDetail1.get() : null;
            }
            // Same isExpanded() read as above, but keyed to item property 4 (0x800). True hides
            // statusIcon and shows progressBar; false does the opposite.
            if ((dirtyFlags & 0x1820L) != 0) {
                        // read item.isExpanded()
                itemLoading = (item != null) ? item.isExpanded() : false;
                if ((dirtyFlags & 0x1820L) != 0) {
                    if(itemLoading) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                }


                        // read item.isExpanded() ? View.GONE : View.VISIBLE
                itemLoadingViewGONEViewVISIBLE = ((itemLoading) ? (View.GONE) : (View.VISIBLE));
                        // read item.isExpanded() ? View.VISIBLE : View.GONE
                itemLoadingViewVISIBLEViewGONE = ((itemLoading) ? (View.VISIBLE) : (View.GONE));
            }
            // Subtitle for locationText; re-registering slot 2 keeps change notifications tied to
            // the current item.
            if ((dirtyFlags & 0x1024L) != 0) {


                    // read item.subtitle
                ObservableField<String> itemLocation = null;
                itemLocation = (item != null) ? item.subtitle : null;
                updateRegistration(2, itemLocation);

                    // read item.subtitle.get()
                itemLocationGet = (itemLocation != null) ? itemLocation.get() : null;
            }
            // Reads item.hasItems, not the integer status. True selects green_500 and the first
            // icon string; false, or a null item, selects red_500 and the second.
            if ((dirtyFlags & 0x1028L) != 0) {


                    // read item.status
                ObservableBoolean itemStatus1 = null;
                itemStatus1 = (item != null) ? item.hasItems : null;
                updateRegistration(3, itemStatus1);

                    // read item.status.get()
                itemStatus = (itemStatus1 != null) ? itemStatus1.get() : false;
                if ((dirtyFlags & 0x1028L) != 0) {
                    if(itemStatus) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }


                        // read item.status.get() ? "f00d" : "f00e"
                itemStatusIconText = ((itemStatus) ? ("f00d") : ("f00e"));
            }
            // Icon text for circleIcon; a null item leaves it null before it reaches
            // setIconFontText.
            if ((dirtyFlags & 0x1030L) != 0) {


                    // read item.icon
                ObservableField<String> itemIcon1 = null;
                itemIcon1 = (item != null) ? item.statusIcon : null;
                updateRegistration(4, itemIcon1);

                    // read item.icon.get()
                itemIcon = (itemIcon1 != null) ? itemIcon1.get() : null;
            }
            // The title drives three views: a null title hides titleText and detailText, and an
            // empty or null title shows timeText. For example, a title of "" keeps titleText
            // visible with no text and shows timeText. A null title hides the first two and still
            // shows timeText, since TextUtils.isEmpty treats null as empty.
            if ((dirtyFlags & 0x1060L) != 0) {


                    // read item.title
                ObservableField<String> itemTitle1 = null;
                itemTitle1 = (item != null) ? item.title : null;
                updateRegistration(6, itemTitle1);

                    // read item.title.get()
                itemTitle = (itemTitle1 != null) ? itemTitle1.get() : null;


                        // read item.title.get() == null
                itemTitleIsNull = (itemTitle == null);
                        // read TextUtils.isEmpty(item.title.get())
                itemTitleIsEmpty = TextUtils.isEmpty(itemTitle);
                if ((dirtyFlags & 0x1060L) != 0) {
                    if(itemTitleIsNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x1060L) != 0) {
                    if(itemTitleIsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                        // read item.title.get() == null ? View.GONE : View.VISIBLE
                itemTitleIsNullViewGONEViewVISIBLE = ((itemTitleIsNull) ? (View.GONE) : (View.VISIBLE));
                        // read TextUtils.isEmpty(item.title.get()) ? View.VISIBLE : View.GONE
                itemTitleIsEmptyViewVISIBLEViewGONE = ((itemTitleIsEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            // carrierName is read once and written to two text views below.
            if ((dirtyFlags & 0x10a0L) != 0) {


                    // read item.name
                ObservableField<String> itemName1 = null;
                itemName1 = (item != null) ? item.carrierName : null;
                updateRegistration(7, itemName1);

                    // read item.name.get()
                itemName = (itemName1 != null) ? itemName1.get() : null;
            }
            // Integer status passed to setBackgroundIcon; it is 0 when the item or field is null.
            if ((dirtyFlags & 0x1120L) != 0) {


                    // read item.count
                ObservableInt itemCount = null;
                itemCount = (item != null) ? item.status : null;
                updateRegistration(8, itemCount);

                    // read item.count.get()
                itemCountGet = (itemCount != null) ? itemCount.get() : 0;
            }
            // statusText fills timeText, whose visibility is set by the title block instead.
            if ((dirtyFlags & 0x1220L) != 0) {


                    // read item.time
                ObservableField<String> itemTime = null;
                itemTime = (item != null) ? item.statusText : null;
                updateRegistration(9, itemTime);

                    // read item.time.get()
                itemTimeGet = (itemTime != null) ? itemTime.get() : null;
            }
        }
        // bindItemMenu receives the item only when the item changes or on a full rebind, not on
        // field changes; the item may be null here.
        if ((dirtyFlags & 0x1020L) != 0) {

            TrackMainBindingAdapters.bindItemMenu(this.iconContainer, item);
        }
        if ((dirtyFlags & 0x1028L) != 0) {

            // Colour and glyph are written together so they always reflect the same hasItems
            // value.
            this.statusIcon.setTextColor(itemStatus == true ? getColorFromResource(this.statusIcon, R.color.green_500) : getColorFromResource(this.statusIcon, R.color.red_500));
            TrackMainBindingAdapters.setIconFontText(this.statusIcon, itemStatusIconText);
        }
        // statusIcon visibility is set here, independently of its text and colour from the 0x1028
        // block.
        if ((dirtyFlags & 0x1820L) != 0) {

            this.statusIcon.setVisibility(itemLoadingViewGONEViewVISIBLE);
            this.progressBar.setVisibility(itemLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1120L) != 0) {

            // Uses the static helper on the TrackItemViewModel in the base viewmodel package, not
            // the imported one.
            belmevo.app.ui.base.viewmodel.TrackItemViewModel.setBackgroundIcon(this.circleIcon, itemCountGet);
        }
        if ((dirtyFlags & 0x1030L) != 0) {

            TrackMainBindingAdapters.setIconFontText(this.circleIcon, itemIcon);
        }
        // Title text and the visibility of three views are applied together from the same title
        // read so they stay consistent.
        if ((dirtyFlags & 0x1060L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            this.titleText.setVisibility(itemTitleIsNullViewGONEViewVISIBLE);
            this.detailText.setVisibility(itemTitleIsNullViewGONEViewVISIBLE);
            this.timeText.setVisibility(itemTitleIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1022L) != 0) {

            TextViewBindingAdapter.setText(this.detailText, itemDetail);
        }
        if ((dirtyFlags & 0x1420L) != 0) {

            this.statusLayout.setVisibility(itemAnimateFlagVisibilityGoneViewVISIBLE);
            this.contentLayout.setVisibility(itemAnimateFlagVisibilityGoneItemAnimateFlagVISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 0x10a0L) != 0) {

            TextViewBindingAdapter.setText(this.sourceText, itemName);
            TextViewBindingAdapter.setText(this.nameText, itemName);
        }
        if ((dirtyFlags & 0x1220L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, itemTimeGet);
        }
        // Only the full-rebind bit attaches the listener, so it is set once after construction or
        // invalidateAll and stays in place across item swaps.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1024L) != 0) {

            TextViewBindingAdapter.setText(this.locationText, itemLocationGet);
        }
        // The divider follows item.expanded alone, through bit 0x1 or an item change.
        if ((dirtyFlags & 0x1021L) != 0) {

            this.divider.setVisibility(itemDividerFlagVisibilityGoneItemDividerFlagVISIBLEVISIBLEGONE);
        }
    }
    // Forwards clicks on the root layout to the bound item
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the item at click time, so a click after setItem reaches the new model, and a
        // click with no item is dropped. sourceId is not checked, since only listener id 1 is
        // created.
        TrackItemViewModel item = this.item;
        boolean itemNotNull = false;



        itemNotNull = (item) != (null);
        if (itemNotNull) {


            item.onFavoriteClick(callbackArg_0);
        }
    }
    @NonNull
    public static TrackNoMainItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Accepts only a root view whose tag marks it as this layout's first variant; any other
        // view, including one with a null tag, throws before construction.
        if (!"layout/track_no_main_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrackNoMainItemBinding(component, view);
    }
}
