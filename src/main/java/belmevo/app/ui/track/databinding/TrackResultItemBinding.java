/*
 * Keeps the views of the track_result_item layout in step with a TrackResultViewModel's observable
 * fields. setItem, invalidateAll and each observed field change set bits in the shared mDirtyFlags
 * mask and request a rebind. executeBindings then takes and clears the mask, re-reads only the
 * flagged fields, re-registers their listeners and writes the values into the views. Bits 0 to 14
 * stand for the fifteen observed slots, where slot 8 is the view model itself, and bit 15 (0x8000)
 * stands for a full invalidation. A click on actionButton goes back through
 * _internalCallbackOnClick to the view model's host, and instances come from inflate or bind,
 * which first check the root view's layout tag.
 */
package belmevo.app.ui.track.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belmevo.app.R;
import belmevo.app.ui.track.trackmain.viewmodel.RefreshBindingAdapters;
import belmevo.app.ui.track.trackmain.viewmodel.TrackMainBindingAdapters;
import belmevo.app.ui.track.trackresult.common.TrackResultBindings;
import belmevo.app.ui.track.trackresult.detail.TrackResultViewModel;
import belmevo.app.uikit.widget.CustomRefreshLayout;
import belmevo.app.uikit.widget.IconFontTextView;

/**
 * Implementing OnClickListener.Listener lets the listener built in the constructor call back into
 * _internalCallbackOnClick when the button is tapped.
 */
public class TrackResultItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * The layout declares no included sub-layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that are looked up by id, rather than by binding tag, to their index
     * in the bindings array built by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CustomRefreshLayout refreshLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final LinearLayout resultContainer;
    /**
     * Taken from slot 17, which sViewsWithIds fills from R.id.loading; executeBindings hands it to
     * TrackResultBindings.startAnimation whenever the item is replaced or fully rebound.
     */
    @Nullable
    public final View headerDivider;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout expandLayout;
    @NonNull
    private final IconFontTextView iconStatus;
    @NonNull
    private final IconFontTextView iconArrow;
    @NonNull
    private final TextView textTitle;
    @NonNull
    private final RelativeLayout detailLayout;
    @NonNull
    private final Button actionButton;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final LinearLayout loadingLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout resultHeader;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView textDate;
    @NonNull
    public final Toolbar toolbarBottom;
    @NonNull
    public final TextView textCount;
    /**
     * Current view model. It may be null, and then every value read in executeBindings stays at
     * its default of null, false or 0, and those defaults are written to the views.
     */
    @Nullable
    private TrackResultViewModel item;
    /**
     * The only click listener, with source id 1. It is created once and attached to actionButton
     * only on a pass where bit 0x8000 is set.
     */
    @Nullable
    private final View.OnClickListener callback;
    /**
     * Pending-change mask that starts with every bit set until the constructor's invalidateAll
     * narrows it to 0x8000. All reads and writes happen under synchronized(this), so a change
     * recorded while a bind runs either lands before the snapshot or stays for the next pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        // Indices 17 to 20 lie past the tagged views, so these four views are found by id and are
        // not cleared with setTag(null) in the constructor.
        sViewsWithIds.put(R.id.loading, 17);
        sViewsWithIds.put(R.id.ll_data, 18);
        sViewsWithIds.put(R.id.result_header, 19);
        sViewsWithIds.put(R.id.recycler_view, 20);
    }

    /**
     * The 15 given to super is the number of observable slots used by onFieldChange, ids 0 to 14.
     * mapBindings fills a 21-entry array of views in which index 0 is the root layout.
     */
    public TrackResultItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 15);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.refreshLayout = (CustomRefreshLayout) bindings[16];
        // Each view found by its binding tag has that tag cleared once it is captured, leaving the
        // view's tag free.
        this.refreshLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[18];
        this.resultContainer = (LinearLayout) bindings[13];
        this.resultContainer.setTag(null);
        this.headerDivider = (View) bindings[17];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.expandLayout = (LinearLayout) bindings[10];
        this.expandLayout.setTag(null);
        this.iconStatus = (IconFontTextView) bindings[12];
        this.iconStatus.setTag(null);
        this.iconArrow = (IconFontTextView) bindings[3];
        this.iconArrow.setTag(null);
        this.textTitle = (TextView) bindings[4];
        this.textTitle.setTag(null);
        this.detailLayout = (RelativeLayout) bindings[5];
        this.detailLayout.setTag(null);
        this.actionButton = (Button) bindings[7];
        this.actionButton.setTag(null);
        this.footerLayout = (LinearLayout) bindings[8];
        this.footerLayout.setTag(null);
        this.textSubtitle = (TextView) bindings[14];
        this.textSubtitle.setTag(null);
        this.loadingLayout = (LinearLayout) bindings[1];
        this.loadingLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.toolbar.setTag(null);
        this.recyclerView = (RecyclerView) bindings[20];
        this.resultHeader = (LinearLayout) bindings[19];
        this.itemLayout = (RelativeLayout) bindings[11];
        this.itemLayout.setTag(null);
        this.textDate = (TextView) bindings[15];
        this.textDate.setTag(null);
        this.toolbarBottom = (Toolbar) bindings[9];
        this.toolbarBottom.setTag(null);
        this.textCount = (TextView) bindings[6];
        this.textCount.setTag(null);
        // Stores this binding on the root view, so the binding can be found again from that view.
        setRootTag(root);
        // The id 1 arrives in _internalCallbackOnClick as sourceId, which this class does not
        // inspect because it owns only this one listener.
        this.callback = new OnClickListener(this, 1);
        // Schedules the first full bind, so hasPendingBindings reports true until executeBindings
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is replaced rather than OR-ed, because 0x8000 alone already matches every
            // update test in executeBindings.
            this.mDirtyFlags = 32768;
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
        // Only variable id 6 is handled. Any other id returns false and changes nothing, and a
        // value of the wrong type for id 6 fails the cast with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 6:
                setItem((TrackResultViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TrackResultViewModel item) {
        // Observes the view model itself in slot 8, so a change notification on the whole object
        // reaches onChangeItem. The registration moves from the previous item to the new one.
        updateRegistration(8, item);
        this.item = item;
        synchronized (this) {
            // 0x100 is part of every update mask, so a new item makes the next pass re-read and
            // re-register every field. For example, 0x100 & 0x8108 is non-zero, so the status
            // colour is refreshed too.
            this.mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that variable 6 changed before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public TrackResultViewModel getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the first argument of the updateRegistration calls in
        // executeBindings and setItem; for example, 3 is statusColor and 4 is summaryText. Each
        // handler sets bit 1 << id, and an unknown id returns false, which requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItemRefreshing((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeItemEmpty((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeItemIcon((ObservableField<Drawable>) object, fieldId);
            case 3:
                return onChangeItemColor((ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeItemDate((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeItemTitle((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeItemSubtitle((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeItemActionIcon((ObservableField<Drawable>) object, fieldId);
            case 8:
                return onChangeItem((TrackResultViewModel) object, fieldId);
            case 9:
                return onChangeItemText((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeItemStatus((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeItemBadge((ObservableField<Drawable>) object, fieldId);
            case 12:
                return onChangeItemBadgeIcon((ObservableField<Drawable>) object, fieldId);
            case 13:
                return onChangeItemNote((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeItemFooter((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemRefreshing(ObservableBoolean item, int fieldId) {
        // Only field id 0 counts. Any other id leaves the mask as it is and returns false, so no
        // rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x01 belongs to the isRefreshing observable registered in slot 0.
            this.mDirtyFlags |= 0x01;
        }
        return true;
    }

    private boolean onChangeItemEmpty(ObservableBoolean item, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 1 holds isSyncing, so this bit drives the loadingLayout and footerLayout
            // visibility.
            this.mDirtyFlags |= 0x02;
        }
        return true;
    }

    private boolean onChangeItemIcon(ObservableField<Drawable> item, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x04;
        }
        return true;
    }

    private boolean onChangeItemColor(ObservableField<Integer> item, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x08;
        }
        return true;
    }

    private boolean onChangeItemDate(ObservableField<String> item, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 4 holds summaryText in executeBindings, and its bit 0x10 refreshes textDate.
            this.mDirtyFlags |= 0x10;
        }
        return true;
    }

    private boolean onChangeItemTitle(ObservableField<String> item, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20;
        }
        return true;
    }

    private boolean onChangeItemSubtitle(ObservableField<String> item, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40;
        }
        return true;
    }

    private boolean onChangeItemActionIcon(ObservableField<Drawable> item, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80;
        }
        return true;
    }

    private boolean onChangeItem(TrackResultViewModel item, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Reacts to a change notification on the view model object. It sets the same bit as
            // replacing the item, so every field is read again.
            this.mDirtyFlags |= 0x100;
        }
        return true;
    }

    private boolean onChangeItemText(ObservableField<String> item, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x200;
        }
        return true;
    }

    private boolean onChangeItemStatus(ObservableField<String> item, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x400;
        }
        return true;
    }

    private boolean onChangeItemBadge(ObservableField<Drawable> item, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x800;
        }
        return true;
    }

    private boolean onChangeItemBadgeIcon(ObservableField<Drawable> item, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1000;
        }
        return true;
    }

    private boolean onChangeItemNote(ObservableField<String> item, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2000;
        }
        return true;
    }

    private boolean onChangeItemFooter(ObservableField<String> item, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4000;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the mask in one locked step. A change arriving afterwards sets its
        // bit again and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These locals keep their defaults when item or the relevant field is null, and the
        // defaults are what reach the views.
        boolean itemIsRefreshing = false;
        ObservableBoolean itemIsRefreshingItemRefreshing = null;
        int loadingVisibility = 0;
        Drawable itemStatusIconBackgroundGet = null;
        int itemStatusColorGet = 0;
        TrackResultViewModel item = this.item;
        int historyReportVisibility = 0;
        String itemSummaryTextGet = null;
        String itemStatusText2Get = null;
        String itemTitleGet = null;
        String itemPageTitleGet = null;
        String itemStatusIconTextGet = null;
        String itemBrandTextGet = null;
        Drawable itemHeaderBackgroundGet = null;
        String itemDeviceIdGet = null;
        Drawable itemStatusIconGet = null;
        Drawable itemStatusBackgroundGet = null;

        // 0xffff covers bits 0 to 15, every field bit plus 0x8000. When none of them is set,
        // nothing is read.
        if ((dirtyFlags & 0xffffL) != 0) {

            // Each read block tests 0x8000 | 0x100 | its own bit. Here 0x8101 means a full rebind,
            // a new item, or a change to isRefreshing.
            if ((dirtyFlags & 0x8101L) != 0) {
                if (item != null) {
                    itemIsRefreshingItemRefreshing = item.isRefreshing;
                }
                // Registering again on every pass moves slot 0's listener to the field of the
                // current item, or to nothing when the item is null.
                updateRegistration(0, itemIsRefreshingItemRefreshing);

                if (itemIsRefreshingItemRefreshing != null) {
                    itemIsRefreshing = itemIsRefreshingItemRefreshing.get();
                }
            }
            if ((dirtyFlags & 0x8102L) != 0) {
                ObservableBoolean trackResultVmIsSyncing = null;
                boolean trackResultVm = false;

                if (item != null) {
                    trackResultVmIsSyncing = item.isSyncing;
                }
                updateRegistration(1, trackResultVmIsSyncing);

                if (trackResultVmIsSyncing != null) {
                    trackResultVm = trackResultVmIsSyncing.get();
                }
                if ((dirtyFlags & 0x8102L) != 0) {
                    if (trackResultVm) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                // While syncing, loadingLayout is shown and footerLayout hidden; otherwise the
                // reverse. A null item or a null isSyncing counts as not syncing.
                loadingVisibility = trackResultVm ? View.VISIBLE : View.GONE;
                historyReportVisibility = trackResultVm ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x8104L) != 0) {
                ObservableField<Drawable> itemStatusIconBackground = null;

                if (item != null) {
                    itemStatusIconBackground = item.statusIconBackground;
                }
                updateRegistration(2, itemStatusIconBackground);

                if (itemStatusIconBackground != null) {
                    itemStatusIconBackgroundGet = itemStatusIconBackground.get();
                }
            }
            if ((dirtyFlags & 0x8108L) != 0) {
                ObservableField<Integer> itemStatusColor = null;

                if (item != null) {
                    itemStatusColor = item.statusColor;
                }
                updateRegistration(3, itemStatusColor);

                // safeUnbox turns a missing field or a null Integer into 0, so the text colour
                // becomes 0 instead of the unboxing throwing.
                itemStatusColorGet = DynamicUtil.safeUnbox(itemStatusColor != null ? itemStatusColor.get() : null);
            }
            if ((dirtyFlags & 0x8110L) != 0) {
                ObservableField<String> itemSummaryText = null;

                if (item != null) {
                    itemSummaryText = item.summaryText;
                }
                updateRegistration(4, itemSummaryText);

                if (itemSummaryText != null) {
                    itemSummaryTextGet = itemSummaryText.get();
                }
            }
            if ((dirtyFlags & 0x8120L) != 0) {
                ObservableField<String> itemStatusIconText = null;

                if (item != null) {
                    itemStatusIconText = item.statusIconText;
                }
                updateRegistration(5, itemStatusIconText);

                if (itemStatusIconText != null) {
                    itemStatusIconTextGet = itemStatusIconText.get();
                }
            }
            if ((dirtyFlags & 0x8140L) != 0) {
                ObservableField<String> itemStatusText2 = null;

                if (item != null) {
                    itemStatusText2 = item.statusText2;
                }
                updateRegistration(6, itemStatusText2);

                if (itemStatusText2 != null) {
                    itemStatusText2Get = itemStatusText2.get();
                }
            }
            if ((dirtyFlags & 0x8180L) != 0) {
                ObservableField<Drawable> itemStatusBackground = null;

                if (item != null) {
                    itemStatusBackground = item.statusBackground;
                }
                updateRegistration(7, itemStatusBackground);

                if (itemStatusBackground != null) {
                    itemStatusBackgroundGet = itemStatusBackground.get();
                }
            }
            // Mask 0x8300 carries bit 0x200, slot 9, which holds the title field.
            if ((dirtyFlags & 0x8300L) != 0) {
                ObservableField<String> itemTitle = null;

                if (item != null) {
                    itemTitle = item.title;
                }
                updateRegistration(9, itemTitle);

                if (itemTitle != null) {
                    itemTitleGet = itemTitle.get();
                }
            }
            if ((dirtyFlags & 0x8500L) != 0) {
                ObservableField<String> itemPageTitle = null;

                if (item != null) {
                    itemPageTitle = item.pageTitle;
                }
                updateRegistration(10, itemPageTitle);

                if (itemPageTitle != null) {
                    itemPageTitleGet = itemPageTitle.get();
                }
            }
            if ((dirtyFlags & 0x8900L) != 0) {
                ObservableField<Drawable> itemStatusIcon = null;

                if (item != null) {
                    itemStatusIcon = item.statusIcon;
                }
                updateRegistration(11, itemStatusIcon);

                if (itemStatusIcon != null) {
                    itemStatusIconGet = itemStatusIcon.get();
                }
            }
            // Bit 0x1000, slot 12, holds headerBackground, which later becomes the background of
            // iconArrow.
            if ((dirtyFlags & 0x9100L) != 0) {
                ObservableField<Drawable> itemHeaderBackground = null;

                if (item != null) {
                    itemHeaderBackground = item.headerBackground;
                }
                updateRegistration(12, itemHeaderBackground);

                if (itemHeaderBackground != null) {
                    itemHeaderBackgroundGet = itemHeaderBackground.get();
                }
            }
            if ((dirtyFlags & 0xa100L) != 0) {
                ObservableField<String> itemBrandText = null;

                if (item != null) {
                    itemBrandText = item.brandText;
                }
                updateRegistration(13, itemBrandText);

                if (itemBrandText != null) {
                    itemBrandTextGet = itemBrandText.get();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableField<String> itemDeviceId = null;

                if (item != null) {
                    itemDeviceId = item.deviceId;
                }
                updateRegistration(14, itemDeviceId);

                if (itemDeviceId != null) {
                    itemDeviceIdGet = itemDeviceId.get();
                }
            }
        }
        // All writes happen after all reads, and each write reuses its read block's mask, so every
        // value pushed here was read in this same pass.
        if ((dirtyFlags & 0x8101L) != 0) {
            RefreshBindingAdapters.setRefreshing(this.refreshLayout, itemIsRefreshing);
        }
        if ((dirtyFlags & 0x8300L) != 0) {
            // resultContainer is given the title for its layout-change animation before both text
            // views receive the same title text.
            TrackResultBindings.animateLayoutChange(this.resultContainer, itemTitleGet);
            TextViewBindingAdapter.setText(this.textTitle, itemTitleGet);
            TextViewBindingAdapter.setText(this.textSubtitle, itemTitleGet);
        }
        // 0x8100 matches only a full rebind or a new item, so these calls take the whole view
        // model and do not run on single field changes.
        if ((dirtyFlags & 0x8100L) != 0) {
            TrackResultBindings.bindOperationMenu(this.resultContainer, item);
            TrackResultBindings.startAnimation(this.headerDivider, item);
            TrackResultBindings.bindOperationMenu(this.textSubtitle, item);
            TrackResultBindings.bindOperationMenu(this.itemLayout, item);
        }
        if ((dirtyFlags & 0x8900L) != 0) {
            // The statusIcon drawable, slot 11, is used as the background of expandLayout.
            TrackResultBindings.setBackgroundCompat(this.expandLayout, itemStatusIconGet);
        }
        if ((dirtyFlags & 0x8108L) != 0) {
            this.iconStatus.setTextColor(itemStatusColorGet);
        }
        if ((dirtyFlags & 0x8104L) != 0) {
            // iconStatus gets its colour, background and icon-font text from three separate slots,
            // 3, 2 and 5, so each can change without rewriting the others.
            TrackResultBindings.setBackgroundCompat(this.iconStatus, itemStatusIconBackgroundGet);
        }
        if ((dirtyFlags & 0x8120L) != 0) {
            TrackMainBindingAdapters.setIconFontText(this.iconStatus, itemStatusIconTextGet);
        }
        if ((dirtyFlags & 0x9100L) != 0) {
            TrackResultBindings.setBackgroundCompat(this.iconArrow, itemHeaderBackgroundGet);
        }
        // 0x8000 is only set by invalidateAll, so the listener is attached once per full rebind
        if ((dirtyFlags & 0x8000L) != 0) {
            this.actionButton.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            // The deviceId field, slot 14, supplies the label of actionButton.
            TextViewBindingAdapter.setText(this.actionButton, itemDeviceIdGet);
        }
        if ((dirtyFlags & 0x8102L) != 0) {
            // footerLayout and loadingLayout always get opposite visibilities, both computed from
            // isSyncing in the same pass.
            this.footerLayout.setVisibility(historyReportVisibility);
            this.loadingLayout.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0xa100L) != 0) {
            this.toolbar.setTitle(itemBrandTextGet);
        }
        if ((dirtyFlags & 0x8110L) != 0) {
            TextViewBindingAdapter.setText(this.textDate, itemSummaryTextGet);
        }
        if ((dirtyFlags & 0x8140L) != 0) {
            this.toolbarBottom.setTitle(itemStatusText2Get);
        }
        if ((dirtyFlags & 0x8180L) != 0) {
            TrackResultBindings.setBackgroundCompat(this.toolbarBottom, itemStatusBackgroundGet);
        }
        if ((dirtyFlags & 0x8500L) != 0) {
            TextViewBindingAdapter.setText(this.textCount, itemPageTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The field is read once into a local, so the null checks and the call use the same
        // object.
        TrackResultViewModel item = this.item;
        boolean hasItem = item != null;
        // A null item or a null host makes the tap do nothing.
        boolean hasHost = hasItem ? (item.host != null) : false;
        if (hasHost) {
            item.host.reloadCarrierList();
        }
    }

    @NonNull
    public static TrackResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent set through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrackResultItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a view hierarchy.
        return bind(inflater.inflate(R.layout.track_result_item, null, false), bindingComponent);
    }

    @NonNull
    public static TrackResultItemBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including none, throws a
        // RuntimeException that names the tag it found.
        if (!"layout/track_result_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new TrackResultItemBinding(bindingComponent, root);
    }

}
