/*
 * Binds a track-result screen to a TrackResultViewModel2. A ViewPager shows the model's trackItems
 * at selectedIndex, two icons get back/next state from that same index and list, and a fourth
 * icon's colour follows translationVisible. The model is registered in observable slot 1, beside
 * trackItems, translationVisible and selectedIndex in slots 0, 2 and 3. Each change sets a bit in
 * mDirtyFlags that executeBindings consumes in one pass. Four icons forward clicks through
 * _internalCallbackOnClick to the model's previous, next, translate and help actions.
 */
package belmevo.app.ui.track.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import belmevo.app.R;
import belmevo.app.ui.track.trackresult.common.TrackResultBindings;
import belmevo.app.ui.track.trackresult.common.TrackResultPagerAdapter;
import belmevo.app.ui.track.trackresult.detail.TrackResultViewModel;
import belmevo.app.ui.track.trackresult.detail.TrackResultViewModel2;
import belmevo.app.uikit.widget.BottomLinerLayout;
import belmevo.app.uikit.widget.IconFontTextView;

/**
 * Only click callbacks are implemented; all four icon listeners share _internalCallbackOnClick.
 */
public class TrackResultActivityBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final IconFontTextView iconFifth;
    @NonNull
    public final IconFontTextView iconFirst;
    @NonNull
    public final IconFontTextView iconFourth;
    @NonNull
    public final IconFontTextView iconThird;
    @Nullable
    private TrackResultViewModel2 viewModel;
    @NonNull
    public final BottomLinerLayout operationItem;
    @NonNull
    private final LinearLayout containerLayout;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener fourthClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener thirdClickListener;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Bits: 0x1 trackItems, 0x2 view model, 0x4 translationVisible, 0x8 selectedIndex, 0x10 full
     * rebind. 0x20 and 0x40 are set only on the local copy in executeBindings.
     */
    private long mDirtyFlags;

    public TrackResultActivityBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 4 observable slots, 0 to 3.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1;

        // Indices 0 to 5 are found by tag and index 6 (operationItem) by the id table, which is
        // why operationItem's tag is left in place.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, TrackResultActivityBinding.includedLayouts, TrackResultActivityBinding.sViewsWithIds);
        this.containerLayout = (LinearLayout)bindings[0];
        this.containerLayout.setTag((Object)null);
        this.iconFirst = (IconFontTextView)bindings[2];
        this.iconFirst.setTag((Object)null);
        this.iconFifth = (IconFontTextView)bindings[5];
        this.iconFifth.setTag((Object)null);
        this.operationItem = (BottomLinerLayout)bindings[6];
        this.iconThird = (IconFontTextView)bindings[3];
        this.iconThird.setTag((Object)null);
        this.iconFourth = (IconFontTextView)bindings[4];
        this.iconFourth.setTag((Object)null);
        this.viewPager = (ViewPager)bindings[1];
        this.viewPager.setTag((Object)null);
        this.setRootTag(root);
        // The number in each wrapper is the source id that _internalCallbackOnClick switches on.
        this.firstClickListener = new OnClickListener(this, 1);
        this.fourthClickListener = new OnClickListener(this, 4);
        this.secondClickListener = new OnClickListener(this, 2);
        this.thirdClickListener = new OnClickListener(this, 3);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask in executeBindings and is the only bit that attaches
            // click listeners.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 6 is the view model's variable id.
        if (6 == variableId) {
            this.setViewModel((TrackResultViewModel2)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final TrackResultViewModel2 viewModel) {
        // Registering the model in slot 1 means the model's own whole-object notification marks
        // 0x2 and re-reads every field, as a new model does.
        this.updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot to bit: 0 trackItems 0x1, 1 model 0x2, 2 translationVisible 0x4, 3 selectedIndex
        // 0x8.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeItems((ObservableList<TrackResultViewModel>)object, fieldId);
            }
            case 2: {
                return this.onChangeFlag((ObservableBoolean)object, fieldId);
            }
            case 3: {
                return this.onChangeCount((ObservableInt)object, fieldId);
            }
            case 1: {
                return this.onChangeViewModel((TrackResultViewModel2)object, fieldId);
            }
        }
    }

    private boolean onChangeItems(final ObservableList<TrackResultViewModel> observable, final int n) {
        // List mutations arrive here with field id 0, so any insert, remove, move or change in
        // trackItems marks 0x1.
        if (n != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onChangeViewModel(final TrackResultViewModel2 trackResultViewModel2, final int n) {
        // Only a whole-object notification (field id 0) counts; a change to a single bindable
        // property of the model is ignored.
        if (n != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    private boolean onChangeFlag(final ObservableBoolean observableBoolean, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    private boolean onChangeCount(final ObservableInt observableInt, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        // Copies and clears the bits under the lock, so changes made during the pass are kept for
        // the next one.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableInt selectedIndex = null;
        int integer2 = 0;
        ObservableList<TrackResultViewModel> trackItems = null;
        int n2 = 0;
        final TrackResultViewModel2 viewModel = this.viewModel;
        if ((mDirtyFlags & 0x1FL) != 0x0L) {
            // trackItems and selectedIndex are read and re-registered together, because both feed
            // the back/next state and the pager.
            if ((mDirtyFlags & 0x1BL) != 0x0L) {
                if (viewModel != null) {
                    trackItems = viewModel.trackItems;
                    selectedIndex = viewModel.selectedIndex;
                }
                this.updateRegistration(0, trackItems);
                this.updateRegistration(3, selectedIndex);
                if (selectedIndex != null) {
                    // With no model or no index field, the index stays 0.
                    integer2 = selectedIndex.get();
                }
            }
            if ((mDirtyFlags & 0x16L) != 0x0L) {
                ObservableBoolean flag = null;
                if (viewModel != null) {
                    flag = viewModel.translationVisible;
                }
                this.updateRegistration(2, flag);
                boolean b = false;
                if (flag != null) {
                    b = flag.get();
                }
                if ((mDirtyFlags & 0x16L) != 0x0L) {
                    // Records the flag's branch as 0x40 for true or 0x20 for false, on the local
                    // copy only.
                    mDirtyFlags |= (b ? 64L : 32L);
                }
                int color;
                // The colour is resolved through iconFourth's context: auxiliary_color_500 when
                // the translation is visible, white otherwise, including when there is no model.
                if (b) {
                    color = getColorFromResource(this.iconFourth, R.color.auxiliary_color_500);
                }
                else {
                    color = getColorFromResource(this.iconFourth, android.R.color.white);
                }
                n2 = color;
            }
        }
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            // iconFirst gets source 1, iconThird 2, iconFourth 3 and iconFifth 4. In the click
            // switch that means back, next, translate and help.
            this.iconFirst.setOnClickListener(this.firstClickListener);
            this.iconFifth.setOnClickListener(this.fourthClickListener);
            this.iconThird.setOnClickListener(this.secondClickListener);
            this.iconFourth.setOnClickListener(this.thirdClickListener);
        }
        if ((mDirtyFlags & 0x1BL) != 0x0L) {
            // Both icons get identical arguments whenever the list, the index or the model
            // changes.
            TrackResultBindings.setBackNextEnabled(this.iconFirst, integer2, trackItems);
            TrackResultBindings.setBackNextEnabled(this.iconThird, integer2, trackItems);
        }
        if ((mDirtyFlags & 0x16L) != 0x0L) {
            this.iconFourth.setTextColor(n2);
        }
        if ((mDirtyFlags & 0x13L) != 0x0L) {
            // Pages are replaced before the current page is set, so when both change in one pass
            // the index applies to the new list.
            TrackResultPagerAdapter.setPages(this.viewPager, trackItems);
        }
        if ((mDirtyFlags & 0x1AL) != 0x0L) {
            // 0x1A excludes the list bit, so an edit to trackItems alone resets the pages but not
            // the current page.
            TrackResultPagerAdapter.setCurrentPage(this.viewPager, integer2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // With no model, every click is ignored.
        switch (sourceId) {
            case 1: {
                final TrackResultViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showPrevious();
                    break;
                }
                break;
            }
            case 4: {
                final TrackResultViewModel2 viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.openHelp();
                }
                break;
            }
            case 2: {
                final TrackResultViewModel2 viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.showNext();
                    break;
                }
                break;
            }
            case 3: {
                final TrackResultViewModel2 viewModel4 = this.viewModel;
                if (viewModel4 != null) {
                    viewModel4.onTranslateClick(view);
                    break;
                }
                break;
            }
        }
    }

    @NonNull
    public static TrackResultActivityBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        if ("layout/activity_track_result_hd_0".equals(view.getTag())) {
            return new TrackResultActivityBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        includedLayouts = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.operation_item, 6);
    }
}
