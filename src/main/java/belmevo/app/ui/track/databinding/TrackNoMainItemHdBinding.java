/*
 * Binds a TrackItemViewModel to the views of a card layout, keeping texts, icons and visibilities
 * in step with the model's observable fields. Setting the item or changing a watched observable
 * ORs a bit into a shared dirty mask under the instance lock and leads to a rebind.
 * executeBindings then takes and clears that mask, recomputing and applying only the blocks whose
 * mask overlaps it. Each observable read during a pass is registered under a fixed slot, so its
 * later changes come back through onFieldChange to the matching bit. Card clicks go through one
 * callback that forwards to whatever item is set at click time.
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
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belmevo.app.R;
import belmevo.app.ui.track.trackmain.viewmodel.TrackItemViewModel;
import belmevo.app.ui.track.trackmain.viewmodel.TrackMainBindingAdapters;
import belmevo.app.uikit.widget.IconFontTextView;

/**
 * Dirty bits, by slot: 0x1 item.expanded, 0x2 title, 0x4 subtitle, 0x8 hasItems, 0x10 statusIcon,
 * 0x20 the item itself, 0x40 detail, 0x80 statusText, 0x100 status, 0x200 carrierName, 0x400 and
 * 0x800 item property ids 3 and 4, and 0x1000 full invalidation.
 */
public class TrackNoMainItemHdBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to indexes 14 to 18 of the bindings
     * array, so mapBindings can find them by id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    
    /**
     * Starts at all ones so that a binding created but not yet invalidated still reports pending
     * work; invalidateAll replaces it with the single full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final FrameLayout circleIconContainer;
    @NonNull
    public final FrameLayout iconContainer;
    @NonNull
    public final IconFontTextView loadingIcon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RelativeLayout rightContainer;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout statusLayout;
    @NonNull
    public final IconFontTextView actionIcon;
    @NonNull
    public final IconFontTextView moreIconText;
    @NonNull
    public final IconFontTextView statusIcon;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    private final TextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @Nullable
    private TrackItemViewModel item;
    @Nullable
    private final View.OnClickListener mCallback1;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 14);
        sViewsWithIds.put(R.id.loading_icon_font, 15);
        sViewsWithIds.put(R.id.rl_right, 16);
        sViewsWithIds.put(R.id.icon_font_with_circle, 17);
        sViewsWithIds.put(R.id.tv_more, 18);
    }
    
    /**
     * The 10 passed to super is the number of listener slots, matching local field ids 0 to 9 used
     * by updateRegistration and onFieldChange.
     */
    public TrackNoMainItemHdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 10);
        // Collects 19 views: indexes 0 to 13 are views with binding expressions, located by their
        // layout tags, and 14 to 18 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.cardView = ((CardView) bindings[0]);
        // Each view found by tag has its tag cleared once it is mapped; views looked up by id keep
        // theirs.
        this.cardView.setTag(null);
        this.circleIconContainer = ((FrameLayout) bindings[17]);
        this.iconContainer = ((FrameLayout) bindings[8]);
        this.iconContainer.setTag(null);
        this.loadingIcon = ((IconFontTextView) bindings[15]);
        this.progressBar = ((ProgressBar) bindings[2]);
        this.progressBar.setTag(null);
        this.contentLayout = ((RelativeLayout) bindings[5]);
        this.contentLayout.setTag(null);
        this.rightContainer = ((RelativeLayout) bindings[16]);
        this.rootView = ((RelativeLayout) bindings[14]);
        this.statusLayout = ((RelativeLayout) bindings[1]);
        this.statusLayout.setTag(null);
        this.actionIcon = ((IconFontTextView) bindings[6]);
        this.actionIcon.setTag(null);
        this.moreIconText = ((IconFontTextView) bindings[18]);
        this.statusIcon = ((IconFontTextView) bindings[3]);
        this.statusIcon.setTag(null);
        this.detailText = ((TextView) bindings[10]);
        this.detailText.setTag(null);
        this.moreText = ((TextView) bindings[13]);
        this.moreText.setTag(null);
        this.secondaryText = ((TextView) bindings[9]);
        this.secondaryText.setTag(null);
        this.subtitleText = ((TextView) bindings[12]);
        this.subtitleText.setTag(null);
        this.timeText = ((TextView) bindings[4]);
        this.timeText.setTag(null);
        this.titleText = ((TextView) bindings[11]);
        this.titleText.setTag(null);
        this.divider = ((View) bindings[7]);
        this.divider.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Source id 1 is the only callback, which is why _internalCallbackOnClick does not check
        // sourceId.
        this.mCallback1 = new OnClickListener(this, 1);
        // Must run last, after all views and the callback are assigned, since the rebind it
        // schedules reads them.
        invalidateAll();
    }
    
    /**
     * 0x1000 is part of every block mask in executeBindings, so a full invalidation recomputes
     * every value and is also the only case that attaches the card click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }
    
    /**
     * Stays true from any setItem, invalidateAll or observable change until executeBindings zeroes
     * the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Only variable id 6 is accepted; any other id leaves the binding untouched and returns false
     * so the caller knows it was not set here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setItem((TrackItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
        
    }
    
    /**
     * Bit 0x20 is in every block mask, so replacing the item, including with null, recomputes all
     * bound values.
     */
    public void setItem(@Nullable TrackItemViewModel Item) {
        // Moves listener slot 5 from the previous item to the new one, so property changes on the
        // old item stop reaching this binding.
        updateRegistration(5, Item);
        
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 6 changed, then schedules the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    /**
     * Routes a change from listener slot N to its handler; returning true marks the change as
     * relevant so a rebind follows, while unknown slots return false and are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeItemHighlighted((ObservableBoolean) object, fieldId);
        case 1:
            return onChangeItemTitle((ObservableField<String>) object, fieldId);
        case 2:
            return onChangeItemSubtitle((ObservableField<String>) object, fieldId);
        case 3:
            return onChangeItemChecked((ObservableBoolean) object, fieldId);
        case 4:
            return onChangeItemStatus((ObservableField<String>) object, fieldId);
        case 5:
            return onChangeItem((TrackItemViewModel) object, fieldId);
        case 6:
            return onChangeItemDetail((ObservableField<String>) object, fieldId);
        case 7:
            return onChangeItemSecondary((ObservableField<String>) object, fieldId);
        case 8:
            return onChangeItemCount((ObservableInt) object, fieldId);
        case 9:
            return onChangeItemMore((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is what an observable field reports for a change of its value; any other id is
     * ignored. The eight single-value handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeItemHighlighted(ObservableBoolean ItemHighlighted, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(ObservableField<String> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubtitle(ObservableField<String> ItemSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemChecked(ObservableBoolean ItemChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStatus(ObservableField<String> ItemStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Unlike the single-value handlers, the item reports several ids: 0 means the whole object
     * changed and dirties everything through 0x20, while ids 3 and 4 dirty only the blocks that
     * read getExpanded and isExpanded respectively.
     */
    private boolean onChangeItem(TrackItemViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetail(ObservableField<String> ItemDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSecondary(ObservableField<String> ItemSecondary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCount(ObservableInt ItemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMore(ObservableField<String> ItemMore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock, so a change arriving while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one item even if setItem runs
        // meanwhile; all values below keep their defaults (0, null, false) when the item is null.
        TrackItemViewModel Item = item;
        int itemStatusIconColor = 0;
        String itemStatusIcon = null;
        int contentLayoutVisibility = 0;
        int statusLayoutVisibility = 0;
        int statusIconVisibility = 0;
        int progressBarVisibility = 0;
        int dividerVisibility = 0;
        int titleVisibility = 0;
        int moreTextVisibility = 0;
        String itemTitle = null;
        String itemSubtitle = null;
        String itemStatus = null;
        String itemDetail = null;
        String itemSecondary = null;
        String itemMore = null;
        int itemCount = 0;
    
        // Skips all computation when no bit from 0x1 to 0x1000 is set.
        if ((dirtyFlags & 0x1fffL) != 0) {
    
                // Runs for item replacement, full refresh or property id 3. Example with
                // getExpanded true: contentLayout becomes GONE and statusLayout VISIBLE; with
                // false or a null item, the reverse.
                if ((dirtyFlags & 0x1420L) != 0) {
                    boolean itemExpanded = false;
                        if (Item != null) {
                            itemExpanded = Item.getExpanded();
                        }
                    if((dirtyFlags & 0x1420L) != 0) {
                        if(itemExpanded) {
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                        if(itemExpanded) {
                            contentLayoutVisibility = View.GONE;
                        } else {
                            contentLayoutVisibility = View.VISIBLE;
                        }
                        if(itemExpanded) {
                            statusLayoutVisibility = View.VISIBLE;
                        } else {
                            statusLayoutVisibility = View.GONE;
                        }
                }
    
                // Reads item.expanded for the divider; a null item or null field leaves the value
                // false, which hides the divider.
                if ((dirtyFlags & 0x1021L) != 0) {
                    ObservableBoolean itemHighlighted = null;
                    boolean itemHighlightedGet = false;
    
                        if (Item != null) {
                            itemHighlighted = Item.expanded;
                        }
                    // Registering even when the field is null clears whatever slot 0 watched
                    // before, so a replaced item's old field no longer dirties this binding.
                    updateRegistration(0, itemHighlighted);
    
                    if (itemHighlighted != null) {
                        itemHighlightedGet = itemHighlighted.get();
                    }
                if((dirtyFlags & 0x1021L) != 0) {
                    if(itemHighlightedGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                    if(itemHighlightedGet) {
                        dividerVisibility = View.VISIBLE;
                    } else {
                        dividerVisibility = View.GONE;
                    }
                }
                if ((dirtyFlags & 0x1022L) != 0) {
                    ObservableField<String> itemTitle1 = null;
    
                        if (Item != null) {
                            itemTitle1 = Item.title;
                        }
                    updateRegistration(1, itemTitle1);
    
                    if (itemTitle1 != null) {
                        itemTitle = itemTitle1.get();
                    }
                }
                // Driven by property id 4 (bit 0x800); exactly one of the status icon and the
                // progress bar is shown, the progress bar when isExpanded is true.
                if ((dirtyFlags & 0x1820L) != 0) {
                    boolean itemLoading = false;
    
                        if (Item != null) {
                            itemLoading = Item.isExpanded();
                        }
                if((dirtyFlags & 0x1820L) != 0) {
                    if(itemLoading) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // while loading, the progress bar takes the place of the status icon
                    if(itemLoading) {
                        statusIconVisibility = View.GONE;
                    } else {
                        statusIconVisibility = View.VISIBLE;
                    }
                    if(itemLoading) {
                        progressBarVisibility = View.VISIBLE;
                    } else {
                        progressBarVisibility = View.GONE;
                    }
                }
                if ((dirtyFlags & 0x1024L) != 0) {
                    ObservableField<String> itemSubtitle1 = null;
    
                        if (Item != null) {
                            itemSubtitle1 = Item.subtitle;
                        }
                    updateRegistration(2, itemSubtitle1);
    
                    if (itemSubtitle1 != null) {
                        itemSubtitle = itemSubtitle1.get();
                    }
                }
    
                // hasItems chooses both the icon text and its color together, so the two are
                // applied as a pair under mask 0x1028: true gives green_500, false or a null item
                // gives red_500.
                if ((dirtyFlags & 0x1028L) != 0) {
                    ObservableBoolean itemChecked = null;
                    boolean itemCheckedGet = false;
    
                        if (Item != null) {
                            itemChecked = Item.hasItems;
                        }
                    updateRegistration(3, itemChecked);
    
                    if (itemChecked != null) {
                        itemCheckedGet = itemChecked.get();
                    }
                if((dirtyFlags & 0x1028L) != 0) {
                    if(itemCheckedGet) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    if(itemCheckedGet) {
                        itemStatusIcon = "f00d";
                    } else {
                        itemStatusIcon = "f00e";
                    }
                    if(itemCheckedGet) {
                        // Resolves the color resource through the status icon view, so the color
                        // comes from that view's context.
                        itemStatusIconColor = getColorFromResource(statusIcon, R.color.green_500);
                    } else {
                        itemStatusIconColor = getColorFromResource(statusIcon, R.color.red_500);
                    }
                }
                if ((dirtyFlags & 0x1030L) != 0) {
                    ObservableField<String> itemStatus1 = null;
    
                        if (Item != null) {
                            itemStatus1 = Item.statusIcon;
                        }
                    updateRegistration(4, itemStatus1);
    
                    if (itemStatus1 != null) {
                        itemStatus = itemStatus1.get();
                    }
                }
                // Derives visibility of three views from detail. Example: null detail hides
                // titleText and subtitleText and shows moreText; "" shows all three; "abc" shows
                // titleText and subtitleText and hides moreText.
                if ((dirtyFlags & 0x1060L) != 0) {
                    ObservableField<String> itemDetail1 = null;
    
                        if (Item != null) {
                            itemDetail1 = Item.detail;
                        }
                    updateRegistration(6, itemDetail1);
    
                    if (itemDetail1 != null) {
                        itemDetail = itemDetail1.get();
                    }
                    boolean itemDetailNull = itemDetail == null;
                    // TextUtils.isEmpty treats null and "" alike, so this is true in both of the
                    // first two cases above while itemDetailNull is true only for null.
                    boolean itemDetailEmpty = TextUtils.isEmpty(itemDetail);
                if((dirtyFlags & 0x1060L) != 0) {
                    if(itemDetailNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x1060L) != 0) {
                    if(itemDetailEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    titleVisibility = (itemDetailNull) ? View.GONE : View.VISIBLE;
                    moreTextVisibility = (itemDetailEmpty) ? View.VISIBLE : View.GONE;
                }
    
                // statusText is read once here and later written to both timeText and
                // secondaryText.
                if ((dirtyFlags & 0x10a0L) != 0) {
                    ObservableField<String> itemSecondary1 = null;
    
                        if (Item != null) {
                            itemSecondary1 = Item.statusText;
                        }
                    updateRegistration(7, itemSecondary1);
    
                    if (itemSecondary1 != null) {
                        itemSecondary = itemSecondary1.get();
                    }
                }
                // The int from item.status is used only for the background of actionIcon, and
                // stays 0 when the item or field is null.
                if ((dirtyFlags & 0x1120L) != 0) {
                    ObservableInt itemCount1 = null;
    
                        if (Item != null) {
                            itemCount1 = Item.status;
                        }
                    updateRegistration(8, itemCount1);
    
                    if (itemCount1 != null) {
                        itemCount = itemCount1.get();
                    }
                }
                // carrierName supplies the text of moreText, while whether moreText is shown is
                // decided by detail in the block above.
                if ((dirtyFlags & 0x1220L) != 0) {
                    ObservableField<String> itemMore1 = null;
    
                        if (Item != null) {
                            itemMore1 = Item.carrierName;
                        }
                    updateRegistration(9, itemMore1);
    
                    if (itemMore1 != null) {
                        itemMore = itemMore1.get();
                    }
                }
        }
        // No observable affects the click listener, so it is attached only on full invalidation
        // rather than on every item change.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.cardView.setOnClickListener(mCallback1);
        }
        // The item menu adapter gets the whole item, so it reruns on item replacement or full
        // refresh but not when a single field changes.
        if ((dirtyFlags & 0x1020L) != 0) {
            TrackMainBindingAdapters.bindItemMenu(this.iconContainer, Item);
        }
        // Color is set before the icon text; both come from the hasItems block computed above.
        if ((dirtyFlags & 0x1028L) != 0) {
            this.statusIcon.setTextColor(itemStatusIconColor);
            TrackMainBindingAdapters.setIconFontText(this.statusIcon, itemStatusIcon);
        }
        // Both visibilities come from one boolean, so they are applied together to keep them
        // opposite.
        if ((dirtyFlags & 0x1820L) != 0) {
            this.statusIcon.setVisibility(statusIconVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // actionIcon gets its background from status here and its text from statusIcon just below,
        // under different masks, so each updates on its own.
        if ((dirtyFlags & 0x1120L) != 0) {
            belmevo.app.ui.base.viewmodel.TrackItemViewModel.setBackgroundIcon(this.actionIcon, itemCount);
        }
        if ((dirtyFlags & 0x1030L) != 0) {
            TrackMainBindingAdapters.setIconFontText(this.actionIcon, itemStatus);
        }
        // Sets titleText from detail and shows or hides titleText, subtitleText and moreText from
        // detail's null and empty checks.
        if ((dirtyFlags & 0x1060L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemDetail);
            this.titleText.setVisibility(titleVisibility);
            this.subtitleText.setVisibility(titleVisibility);
            this.moreText.setVisibility(moreTextVisibility);
        }
        if ((dirtyFlags & 0x1022L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, itemTitle);
        }
        // Applies the content and status layout visibilities computed from getExpanded; they are
        // always opposite.
        if ((dirtyFlags & 0x1420L) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.statusLayout.setVisibility(statusLayoutVisibility);
        }
        // Writes the same statusText value into two views whenever that field or the item changes.
        if ((dirtyFlags & 0x10a0L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, itemSecondary);
            TextViewBindingAdapter.setText(this.secondaryText, itemSecondary);
        }
        // Only the text of moreText is set here; its visibility is set in the detail block above.
        if ((dirtyFlags & 0x1220L) != 0) {
            TextViewBindingAdapter.setText(this.moreText, itemMore);
        }
        if ((dirtyFlags & 0x1024L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, itemSubtitle);
        }
        // The divider follows item.expanded, visible only while that observable holds true.
        if ((dirtyFlags & 0x1021L) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
    }
    /**
     * Reads the item at click time rather than at bind time, so clicks after setItem reach the new
     * item; with no item set the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        TrackItemViewModel model = null;
    
    
        // model = item
        model = item;
        // model != null
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
    
    
            // The clicked view is passed through to the model unchanged.
            model.onFavoriteClick(callbackArg_0);
        }
    }
    /**
     * Builds a binding over an already inflated view, but only if its tag marks it as this layout.
     */
    @NonNull
    public static TrackNoMainItemHdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag has already been cleared, fails here with a
        // RuntimeException naming the tag it found.
        if (!"layout/track_no_main_item_hd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrackNoMainItemHdBinding(bindingComponent, view);
    }
}
