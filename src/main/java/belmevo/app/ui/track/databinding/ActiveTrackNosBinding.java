/*
 * Binds a TrackMainViewModel's loading flag, pull-down flag, limitHint text and activeItems list
 * to a refresh layout, a summary TextView and a list/empty view pair. Observable changes reach
 * onFieldChange, whose handlers set bits in mDirtyFlags. setViewModel and invalidateAll set bits
 * too, and requestRebind later runs executeBindings. That pass reads the bits under the lock,
 * clears them, re-reads only the view model fields the bits cover and updates the matching views.
 * The view model is swapped with setViewModel, which takes effect at the next pass.
 */
package belmevo.app.ui.track.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belmevo.app.R;
import belmevo.app.ui.track.trackmain.viewmodel.RefreshBindingAdapters;
import belmevo.app.ui.track.trackmain.viewmodel.TrackItemViewModel;
import belmevo.app.ui.track.trackmain.viewmodel.TrackMainViewModel;
import belmevo.app.uikit.widget.CustomRefreshLayout;

/**
 * Binds the active list of a TrackMainViewModel to this layout. It drives the refresh state, the
 * pull-down switch, the summary text, and which of listLayout and emptyScrollView is shown.
 */
public class ActiveTrackNosBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // recycler_view and no_data_iv are found by id and stored at slots 5 and 6 of the bindings
        // array; the other slots, 0 to 4, hold the views that receive bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.no_data_iv, 6);
    }
    @NonNull
    public final CustomRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final NestedScrollView emptyScrollView;
    @NonNull
    public final ImageView noDataImage;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The only input executeBindings reads; when it is null, every bound view gets a default (not
     * refreshing, pull-down off, empty list shown, null text).
     */
    @Nullable
    private TrackMainViewModel viewModel;
    // dirty flags: 0x1 loading, 0x2 summary, 0x4 viewModel, 0x8 pullDownEnabled, 0x10 activeItems, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActiveTrackNosBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots; it matches local ids 0 to 4 used by
        // updateRegistration and routed by onFieldChange.
        super(bindingComponent, root, 5);
        // Seven entries cover the five tagged views plus the two id-mapped ones; recyclerView and
        // noDataImage keep their tags, while the bound views have theirs cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.refreshLayout = (CustomRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.listLayout = (LinearLayout) bindings[1];
        this.listLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyScrollView = (NestedScrollView) bindings[3];
        this.emptyScrollView.setTag(null);
        this.noDataImage = (ImageView) bindings[6];
        this.summaryText = (TextView) bindings[4];
        this.summaryText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        setRootTag(root);
        // Schedules the first full pass so every view gets values before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: it replaces the initial all-ones value with just
                // 0x20, and every mask tested in executeBindings contains 0x20, so all four view
                // groups are rebound.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, so it stays true until executeBindings has cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable this layout accepts; any other id returns false and leaves the
        // binding unchanged.
        if (6 == variableId) {
            setViewModel((TrackMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TrackMainViewModel viewModel) {
        // Registering the view model in slot 2 means its own change notifications reach
        // onChangeViewModel, which sets the same 0x4 bit as this setter.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells this binding's listeners that property 6 changed, before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateRegistration: 0 loading, 1 limitHint, 2 view
        // model, 3 pullDownEnabled, 4 activeItems. An unknown slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSummary((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModel((TrackMainViewModel) object, fieldId);
            case 3 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTrackList((ObservableList<TrackItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        // Only fieldId 0 marks the flag; any other field id returns false, so no rebind follows.
        // The four handlers below follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummary(ObservableField<String> Summary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(TrackMainViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackList(ObservableList<TrackItemViewModel> TrackList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a change that arrives during
            // this pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loadingGet = false;
        ObservableBoolean viewModelLoading = null;
        java.lang.String summaryGet = null;
        TrackMainViewModel viewModel = this.viewModel;
        boolean enabledGet;
        int trackListModelInt0Boolean2Boolean3Boolean1;
        int trackListModelInt0Boolean2Boolean3Boolean0;

        // 0x3f is the union of all six flags; if none is set, the else branch below leaves
        // defaults and every mask tested later also misses.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x25 is full rebind, view model or loading; for example, a loading change alone
            // (0x1) refreshes only the refresh indicator.
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Called even with null, so the slot follows the current view model's loading
                // object rather than one from an earlier view model.
                updateRegistration(0, viewModelLoading);
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    loadingGet = viewModelLoading.get();
                }
            }
            // 0x26 covers full rebind, view model or summary (bit 0x2, the limitHint field).
            if ((dirtyFlags & 0x26L) != 0) {
                ObservableField<String> viewModelSummary;
                if (viewModel != null) {
                    // read viewModel.limitHint
                    viewModelSummary = viewModel.limitHint;
                } else {
                    viewModelSummary = null;
                }
                updateRegistration(1, viewModelSummary);
                if (viewModelSummary != null) {
                    // read viewModel.limitHint.get()
                    summaryGet = viewModelSummary.get();
                }
            }
            // 0x2c covers full rebind, view model or pullDownEnabled. A missing view model or
            // field yields false, which turns pull-down off.
            if ((dirtyFlags & 0x2cL) != 0) {
                ObservableBoolean viewModelPullDownEnabled;
                if (viewModel != null) {
                    // read viewModel.pullDownEnabled
                    viewModelPullDownEnabled = viewModel.pullDownEnabled;
                } else {
                    viewModelPullDownEnabled = null;
                }
                updateRegistration(3, viewModelPullDownEnabled);
                if (viewModelPullDownEnabled != null) {
                    // read viewModel.pullDownEnabled.get()
                    enabledGet = viewModelPullDownEnabled.get();
                } else {
                    enabledGet = false;
                }
            } else {
                enabledGet = false;
            }
            // 0x34 covers full rebind, view model or activeItems. A null list counts as size 0.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableList<TrackItemViewModel> trackListGet;
                if (viewModel != null) {
                    // read viewModel.activeItems
                    trackListGet = viewModel.activeItems;
                } else {
                    trackListGet = null;
                }
                updateRegistration(4, trackListGet);
                // read (viewModel.activeItems.size()) > (0)
                boolean trackListModelInt0Boolean2Boolean3 = (trackListGet != null ? trackListGet.size() : 0) > 0;
                // A non-empty list hides emptyScrollView; for example, 3 items gives true, so
                // emptyScrollView is GONE, while 0 items or a null list makes it VISIBLE.
                trackListModelInt0Boolean2Boolean3Boolean1 = ((trackListModelInt0Boolean2Boolean3) ? (View.GONE) : (View.VISIBLE));
                if ((dirtyFlags & 0x34L) != 0) {
                    if(trackListModelInt0Boolean2Boolean3) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // The opposite of the value above, so exactly one of listLayout and
                // emptyScrollView is visible after each list rebind.
                trackListModelInt0Boolean2Boolean3Boolean0 = ((trackListModelInt0Boolean2Boolean3) ? (View.VISIBLE) : (View.GONE));
            } else {
                trackListModelInt0Boolean2Boolean3Boolean0 = 0;
                trackListModelInt0Boolean2Boolean3Boolean1 = 0;
            }
        } else {
            // These defaults are never applied, because no setter mask below matches when no bit
            // in 0x3f is set.
            enabledGet = false;
            trackListModelInt0Boolean2Boolean3Boolean1 = 0;
            summaryGet = null;
            loadingGet = false;
            trackListModelInt0Boolean2Boolean3Boolean0 = 0;
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // The setter masks repeat the read masks, so a view is only written when its value was
            // freshly read in this pass.
            RefreshBindingAdapters.setRefreshing(this.refreshLayout, loadingGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            RefreshBindingAdapters.setPullDownEnabled(this.refreshLayout, enabledGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Both visibilities are written together from the same size check.
            this.listLayout.setVisibility(trackListModelInt0Boolean2Boolean3Boolean0);
            this.emptyScrollView.setVisibility(trackListModelInt0Boolean2Boolean3Boolean1);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // summaryText shows the limitHint value, which may be null when the view model or its
            // field is missing.
            TextViewBindingAdapter.setText(this.summaryText, summaryGet);
        }
    }

    @NonNull
    public static ActiveTrackNosBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActiveTrackNosBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and without attaching, so the caller decides where the root
        // goes.
        return bind(inflater.inflate(R.layout.recycler_view_active_track_nos, null, false), bindingComponent);
    }
    @NonNull
    public static ActiveTrackNosBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // check if tag matches
        if (!"layout/recycler_view_active_track_nos_0".equals(view.getTag())) {
            // Rejects any root whose tag is not this layout's tag string, which guards against
            // binding a view from another layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActiveTrackNosBinding(bindingComponent, view);
    }
}
