/*
 * Connects the track-result pager screen to a TrackResultViewModel2. The pager shows the view
 * model's trackItems at selectedIndex, two icons get their back and next state from that index and
 * list, and the translate icon's colour follows translationVisible. Unlike the input screen, the
 * view model itself is registered as an observable, so its own whole-object notification makes
 * every field be re-read. Change callbacks only set bits; executeBindings snapshots them, re-reads
 * the affected fields and hands the values to helper binding methods. Four icon clicks reach
 * view-model actions through numeric source ids, and bind checks the root tag before construction.
 */
package belmevo.app.ui.track.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import belmevo.app.R;
import belmevo.app.ui.track.trackresult.detail.TrackResultViewModel2;
import belmevo.app.ui.track.trackresult.detail.TrackResultViewModel;

/**
 * Binds the track-result layout to a TrackResultViewModel2. dirtyFlags bits: 0x1
 * trackItems, 0x2 the viewModel (both the variable and its own notifications), 0x4
 * translationVisible, 0x8 selectedIndex, and 0x10 full rebind. For example, mask 0x1a
 * (selectedIndex, viewModel or full rebind) drives the current page.
 */
public class ActivityTrackResultBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * operation_item is located by resource id into slot 6, and slots 0 to 5 come from binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(belmevo.app.R.id.operation_item, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * A click goes through clickHandler1 to showPrevious, and its enabled state comes from
     * setBackNextEnabled.
     */
    @NonNull
    public final belmevo.app.uikit.widget.IconFontTextView firstIconText;
    /**
     * A click goes through clickHandler4 to openHelp.
     */
    @NonNull
    public final belmevo.app.uikit.widget.IconFontTextView lastIconText;
    @NonNull
    public final android.widget.LinearLayout operationItem;
    /**
     * A click goes through clickHandler2 to showNext, and its enabled state comes from
     * setBackNextEnabled.
     */
    @NonNull
    public final belmevo.app.uikit.widget.IconFontTextView secondIconText;
    /**
     * A click goes through clickHandler3 to onTranslateClick, and its text colour follows
     * translationVisible.
     */
    @NonNull
    public final belmevo.app.uikit.widget.IconFontTextView thirdIconText;
    @NonNull
    public final android.support.v4.view.ViewPager pager;
    // variables
    @Nullable
    private TrackResultViewModel2 viewModel;
    // state
    private long dirtyFlags = -1;
    // Listeners
    @Nullable
    private final android.view.View.OnClickListener clickHandler1;
    @Nullable
    private final android.view.View.OnClickListener clickHandler2;
    @Nullable
    private final android.view.View.OnClickListener clickHandler3;
    @Nullable
    private final android.view.View.OnClickListener clickHandler4;

    /**
     * There are four observable slots (0 trackItems, 1 the view model, 2 translationVisible, 3
     * selectedIndex), each mapped to bit 1 << slot, and seven view slots.
     */
    public ActivityTrackResultBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstIconText = (belmevo.app.uikit.widget.IconFontTextView) bindings[2];
        this.firstIconText.setTag(null);
        this.lastIconText = (belmevo.app.uikit.widget.IconFontTextView) bindings[5];
        this.lastIconText.setTag(null);
        this.operationItem = (android.widget.LinearLayout) bindings[6];
        this.secondIconText = (belmevo.app.uikit.widget.IconFontTextView) bindings[3];
        this.secondIconText.setTag(null);
        this.thirdIconText = (belmevo.app.uikit.widget.IconFontTextView) bindings[4];
        this.thirdIconText.setTag(null);
        this.pager = (android.support.v4.view.ViewPager) bindings[1];
        this.pager.setTag(null);
        setRootTag(root);
        // listeners
        clickHandler2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        clickHandler3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        clickHandler1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        clickHandler4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    /**
     * 0x10 is part of every mask in executeBindings, so a full refresh re-reads all fields and
     * also attaches the click handlers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((TrackResultViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new view model is registered under slot 1 before it is stored, so its own change
     * notifications mark bit 0x2, and passing null drops the old registration. Bit 0x2 is in every
     * read mask but not in the click-wiring mask 0x10.
     */
    public void setViewModel(@Nullable TrackResultViewModel2 viewModel) {
        updateRegistration(1, viewModel);

        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Slot n maps to bit 1 << n, matching the registrations in setViewModel and executeBindings.
     * Only BR._all counts, so a notification from the view model naming any specific property is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList<TrackResultViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModel((TrackResultViewModel2) object, fieldId);
            case 2 :
                return onChangeViewModelSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPageIndex((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<TrackResultViewModel> ViewModelItems, int fieldId) {
        if (fieldId == belmevo.app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(TrackResultViewModel2 ViewModel, int fieldId) {
        if (fieldId == belmevo.app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(android.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        if (fieldId == belmevo.app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageIndex(android.databinding.ObservableInt ViewModelPageIndex, int fieldId) {
        if (fieldId == belmevo.app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, as in every pass. For example, a
     * selectedIndex change alone sets 0x8, which hits masks 0x1f, 0x1b and 0x1a: items and index
     * are re-read, back and next states refresh and the pager moves, while setPages (0x13) and the
     * colour (0x16) are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModelPageIndex = null;
        int viewModelPageIndexInt = 0;
        int viewModelSelectedThirdIconTextGetColorAuxiliaryColor500ViewModelSelectedThirdIconTextGetColorAndroidRColorWhite = 0;
        TrackResultViewModel2 viewModel = this.viewModel;
        android.databinding.ObservableBoolean viewModelSelected = null;
        android.databinding.ObservableList<TrackResultViewModel> viewModelItems = null;
        boolean viewModelSelectedGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // trackItems and selectedIndex are read together because setBackNextEnabled needs
            // both. Without a view model the index stays 0 and the list stays null.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (viewModel != null) {
                        // read trackItems
                        viewModelItems = viewModel.trackItems;
                        // read selectedIndex
                        viewModelPageIndex = viewModel.selectedIndex;
                    }
                    updateRegistration(0, viewModelItems);
                    updateRegistration(3, viewModelPageIndex);


                    if (viewModelPageIndex != null) {
                        // read selectedIndex.get()
                        viewModelPageIndexInt = viewModelPageIndex.get();
                    }
            }
            // For example, translationVisible true picks auxiliary_color_500 and false, or a
            // missing field, picks white. The colour resource is resolved through thirdIconText.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read translationVisible
                        viewModelSelected = viewModel.translationVisible;
                    }
                    updateRegistration(2, viewModelSelected);


                    if (viewModelSelected != null) {
                        // read translationVisible.get()
                        viewModelSelectedGet = viewModelSelected.get();
                    }
                if((dirtyFlags & 0x16L) != 0) {
                    if(viewModelSelectedGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read translationVisible.get() ? @color/auxiliary_color_500 : @android:color/white
                viewModelSelectedThirdIconTextGetColorAuxiliaryColor500ViewModelSelectedThirdIconTextGetColorAndroidRColorWhite = ((viewModelSelectedGet) ? (getColorFromResource(thirdIconText, R.color.auxiliary_color_500)) : (getColorFromResource(thirdIconText, android.R.color.white)));
            }
        }
        // Clicks are wired only on a full refresh; each handler reads this.viewModel when clicked,
        // so replacing the view model needs no rewiring.
        if ((dirtyFlags & 0x10L) != 0) {

            this.firstIconText.setOnClickListener(this.clickHandler1);
            this.lastIconText.setOnClickListener(this.clickHandler4);
            this.secondIconText.setOnClickListener(this.clickHandler2);
            this.thirdIconText.setOnClickListener(this.clickHandler3);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // The back and next icons are recomputed from the same index and list; lastIconText
            // and thirdIconText are not passed here.
            belmevo.app.ui.track.trackresult.common.TrackResultBindings.setBackNextEnabled(this.firstIconText, viewModelPageIndexInt, viewModelItems);
            belmevo.app.ui.track.trackresult.common.TrackResultBindings.setBackNextEnabled(this.secondIconText, viewModelPageIndexInt, viewModelItems);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.thirdIconText.setTextColor(viewModelSelectedThirdIconTextGetColorAuxiliaryColor500ViewModelSelectedThirdIconTextGetColorAndroidRColorWhite);
        }
        // Mask 0x13 leaves out selectedIndex, so moving between pages does not reset the pages.
        // This call comes before setCurrentPage, so a pass that runs both applies the index to the
        // newly set items. For example, a trackItems-only change (0x1) replaces the pages without
        // calling setCurrentPage.
        if ((dirtyFlags & 0x13L) != 0) {

            belmevo.app.ui.track.trackresult.common.TrackResultPagerAdapter.setPages(this.pager, viewModelItems);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            belmevo.app.ui.track.trackresult.common.TrackResultPagerAdapter.setCurrentPage(this.pager, viewModelPageIndexInt);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        belmevo.app.ui.track.trackresult.detail.TrackResultViewModel2 viewModel = this.viewModel;



        // 1 firstIconText calls showPrevious, 2 secondIconText calls showNext, 3 thirdIconText
        // calls onTranslateClick with the clicked view and 4 lastIconText calls openHelp. Nothing
        // happens while the view model is null.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openHelp();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showPrevious();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onTranslateClick(((android.view.View)(callbackArg_0)));
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showNext();
                }
                break;
            }
        }
    }
    /**
     * Accepts only a root tagged for the track-result layout; any other tag, including none,
     * throws a RuntimeException that names the tag.
     */
    @NonNull
    public static ActivityTrackResultBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_track_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTrackResultBinding(bindingComponent, view);
    }
}
