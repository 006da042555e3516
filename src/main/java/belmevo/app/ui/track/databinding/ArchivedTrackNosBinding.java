/*
 * Binds the archived side of a TrackMainViewModel: its emptyText string goes to summaryText, and
 * the size of archivedItems chooses between listLayout and emptyScrollView. Observable changes
 * land in onFieldChange, which sets bits in mDirtyFlags and schedules executeBindings. That pass
 * copies and clears the bits, then refreshes only the text or the visibility pair that its masks
 * select. setViewModel registers the new model and marks it dirty, and the model takes effect at
 * the next pass.
 */
package belmevo.app.ui.track.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import belmevo.app.ui.track.trackmain.viewmodel.TrackItemViewModel;
import belmevo.app.ui.track.trackmain.viewmodel.TrackMainViewModel;

public class ArchivedTrackNosBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // recycler_view and no_data_iv are located by id at slots 4 and 5; slots 0 to 3 are the
        // tagged, bound views.
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.no_data_iv, 5);
    }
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
     * Nullable; with no view model, the text is null and the empty view is shown.
     */
    @Nullable
    private TrackMainViewModel viewModel;
    // dirty flags: 0x1 archivedSummary, 0x2 archivedItems, 0x4 viewModel, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ArchivedTrackNosBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 emptyText, 1 archivedItems, 2 the view model.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.listLayout = (LinearLayout) bindings[1];
        this.listLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyScrollView = (NestedScrollView) bindings[2];
        this.emptyScrollView.setTag(null);
        this.noDataImage = (ImageView) bindings[5];
        this.summaryText = (TextView) bindings[3];
        this.summaryText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        // The constructor schedules one full pass so the views are filled before a view model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with 0x8 alone; both setter masks, 0xd and
                // 0xe, include 0x8.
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
        // Accepts only variable id 6; any other id returns false.
        if (6 == variableId) {
            setViewModel((TrackMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TrackMainViewModel viewModel) {
        // The model is registered in slot 2, so its notifications set 0x4 through
        // onChangeViewModel, the same bit this setter sets.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot given to updateRegistration; an unmapped slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSummary((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTrackList((ObservableList<TrackItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModel((TrackMainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSummary(ObservableField<String> Summary, int fieldId) {
        // Only fieldId 0 sets a bit; other field ids are ignored and return false. The same holds
        // for the two handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackList(ObservableList<TrackItemViewModel> TrackList, int fieldId) {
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

    @Override
    protected void executeBindings() {
        ObservableList<TrackItemViewModel> trackListGet = null;
        java.lang.String summaryGet = null;
        int trackListModelInt0Boolean2Boolean3Boolean0 = 0;
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and reset atomically, so notifications that arrive during the
            // pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrackMainViewModel viewModel = this.viewModel;
        int trackListModelInt0Boolean2Boolean3Boolean1;

        // 0xf is every flag; without any, no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers full rebind, view model or emptyText (bit 0x1).
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> viewModelSummary;
                if (viewModel != null) {
                    // read viewModel.emptyText
                    viewModelSummary = viewModel.emptyText;
                } else {
                    viewModelSummary = null;
                }
                // Registered even when null, so slot 0 always tracks the current model's
                // emptyText.
                updateRegistration(0, viewModelSummary);
                if (viewModelSummary != null) {
                    // read viewModel.emptyText.get()
                    summaryGet = viewModelSummary.get();
                } else {
                    summaryGet = null;
                }
            } else {
                summaryGet = null;
            }
            // 0xe covers full rebind, view model or archivedItems (bit 0x2).
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.archivedItems
                    trackListGet = viewModel.archivedItems;
                }
                // Keeps slot 1 on the current list, so adding or removing items sets 0x2 again.
                updateRegistration(1, trackListGet);
                // read (viewModel.archivedItems.size()) > (0)
                boolean trackListModelInt0Boolean2Boolean3 = (trackListGet != null ? trackListGet.size() : 0) > 0;
                if ((dirtyFlags & 0xeL) != 0) {
                    if(trackListModelInt0Boolean2Boolean3) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // A null list counts as 0 items. For example, 2 items makes listLayout VISIBLE and
                // emptyScrollView GONE, while 0 items makes the reverse.
                trackListModelInt0Boolean2Boolean3Boolean0 = ((trackListModelInt0Boolean2Boolean3) ? (View.VISIBLE) : (View.GONE));
                trackListModelInt0Boolean2Boolean3Boolean1 = ((trackListModelInt0Boolean2Boolean3) ? (View.GONE) : (View.VISIBLE));
            } else {
                trackListModelInt0Boolean2Boolean3Boolean1 = 0;
            }
        } else {
            // Not applied: the setter masks below also miss when no bit in 0xf is set.
            trackListModelInt0Boolean2Boolean3Boolean1 = 0;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Both views are updated in the same step, so only one of them is visible after a list
            // rebind.
            this.listLayout.setVisibility(trackListModelInt0Boolean2Boolean3Boolean0);
            this.emptyScrollView.setVisibility(trackListModelInt0Boolean2Boolean3Boolean1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // summaryText takes emptyText whether or not the list has items.
            TextViewBindingAdapter.setText(this.summaryText, summaryGet);
        }
    }

    @NonNull
    public static ArchivedTrackNosBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArchivedTrackNosBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached.
        return bind(inflater.inflate(R.layout.recycler_view_archived_track_nos, null, false), bindingComponent);
    }
    @NonNull
    public static ArchivedTrackNosBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // check if tag matches
        if (!"layout/recycler_view_archived_track_nos_0".equals(view.getTag())) {
            // Fails fast when the root's tag is not this layout's tag string.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArchivedTrackNosBinding(bindingComponent, view);
    }
}
