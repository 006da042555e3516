/*
 * Connects the user-center screen's views to a UserCenterViewModel through Android data binding.
 * Six observables on the view model are registered in slots 0 to 5. A change in any of them, a new
 * view model or invalidateAll sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock, re-reads only the values whose mask is hit,
 * and pushes them into the views. Taps on the information button and the face image come back
 * through _internalCallbackOnClick, which passes an item enum to the view model.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import belmevo.app.R;
import belmevo.app.ui.track.trackmain.viewmodel.TrackMainBindingAdapters;
import belmevo.app.ui.user.usercenter.UserCenterViewModel;
import belmevo.app.uikit.widget.IconFontTextView;

/**
 * Bit layout of mDirtyFlags: 0x1 iconText, 0x2 userName, 0x4 showEntrance, 0x8 title, 0x10
 * accountInfo, 0x20 loggedIn, 0x40 a new view model and 0x80 a full rebind. Each value mask in
 * executeBindings is one field bit plus 0xc0, so 0xc2 covers userName.
 */
public class ActivityUserCenterBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by id and given the fixed slots 7 to 9 in the
        // array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.user_face_view, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatButton informationButton;
    @NonNull
    private final android.widget.RelativeLayout userInfoLayout;
    @NonNull
    private final android.widget.ImageView faceImageView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView titleTextView;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView subtitleTextView;
    @NonNull
    public final IconFontTextView iconView;
    @NonNull
    public final android.support.v7.widget.CardView faceCard;
    @NonNull
    public final android.view.View dividerView;
    // variables
    @Nullable
    private UserCenterViewModel viewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80 before
     * the first pass.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityUserCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots, matching localFieldId 0 to 5 in onFieldChange
        // and the updateRegistration calls.
        super(bindingComponent, root, 6);
        // Fills a 10-entry array with the root's views, indexed by their binding tags or by the
        // ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.informationButton = (android.support.v7.widget.AppCompatButton) bindings[2];
        // Each view found through its binding tag has that tag cleared after lookup. The three
        // views found by id (recycler, toolbar, card) are left as they are.
        this.informationButton.setTag(null);
        this.userInfoLayout = (android.widget.RelativeLayout) bindings[0];
        this.userInfoLayout.setTag(null);
        this.faceImageView = (android.widget.ImageView) bindings[6];
        this.faceImageView.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[9];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];
        this.titleTextView = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.titleTextView.setTag(null);
        this.subtitleTextView = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.subtitleTextView.setTag(null);
        this.iconView = (IconFontTextView) bindings[1];
        this.iconView.setTag(null);
        this.faceCard = (android.support.v7.widget.CardView) bindings[8];
        this.dividerView = (android.view.View) bindings[3];
        this.dividerView.setTag(null);
        // Stores this binding on the root view so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings attaches the click listeners and reads
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, which drops any pending field bits. Nothing is lost,
            // because 0x80 is in every mask and makes each block run again.
            mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row share
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit counts as pending, including a bare 0x80 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is handled. The cast throws ClassCastException if another type
        // arrives, and any other id returns false so the caller knows this layout has no such
        // variable.
        if (6 == variableId) {
            setViewModel((UserCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UserCenterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every value mask, so a new view model re-reads all six
            // observables and moves each registration to the new object's fields. The click
            // listeners are not re-attached because 0x80 is not set.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that variable 6 changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public UserCenterViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 iconText, 1 userName, 2
        // showEntrance, 3 title, 4 accountInfo, 5 loggedIn. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIcon((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDetailVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelInfoText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFlagVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIcon(android.databinding.ObservableField<java.lang.String> ViewModelIcon, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the bit. The other five handlers below
        // follow the same rule. Any other id returns false and leaves mDirtyFlags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailVisible(android.databinding.ObservableBoolean ViewModelDetailVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(android.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoText(android.databinding.ObservableField<java.lang.String> ViewModelInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagVisible(android.databinding.ObservableBoolean ViewModelFlagVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen together under the lock. A change that arrives while
            // views are being updated therefore sets a fresh bit for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInfoTextGet = null;
        android.databinding.ObservableBoolean viewModelFlagVisible = null;
        int viewModelFlagVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelFlagVisibleGet = false;
        int viewModelFlagVisibleViewGONEViewVISIBLE = 0;
        int viewModelDetailVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelIcon = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        // Read once into a local, so every block in this pass uses the same view model.
        UserCenterViewModel viewModel = this.viewModel;
        java.lang.String viewModelIconGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelInfoText = null;
        android.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        boolean viewModelDetailVisibleGet = false;
        android.databinding.ObservableBoolean viewModelDetailVisible = null;

        // 0xff is the union of all eight bits. For example, a userName change leaves dirtyFlags at
        // 0x2, which passes here, enters only the 0xc2 block and later only the titleTextView text
        // update.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                        // With a null view model the observable stays null, so updateRegistration
                        // gets null and the text ends up null.
                        if (viewModel != null) {
                            // read viewModel.iconText
                            viewModelIcon = viewModel.iconText;
                        }
                        // Points slot 0 at the iconText observable the current view model holds,
                        // so its later changes come back through onFieldChange as localFieldId 0.
                        updateRegistration(0, viewModelIcon);


                        if (viewModelIcon != null) {
                            // read viewModel.iconText.get()
                            viewModelIconGet = viewModelIcon.get();
                        }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                        // viewModel.userName is the value that feeds titleTextView.
                        if (viewModel != null) {
                            // read viewModel.userName
                            viewModelTitle = viewModel.userName;
                        }
                        updateRegistration(1, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.userName.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showEntrance
                            viewModelDetailVisible = viewModel.showEntrance;
                        }
                        updateRegistration(2, viewModelDetailVisible);


                        if (viewModelDetailVisible != null) {
                            // read viewModel.showEntrance.get()
                            viewModelDetailVisibleGet = viewModelDetailVisible.get();
                        }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelDetailVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                        // read viewModel.showEntrance.get() ? View.VISIBLE : View.GONE
                        viewModelDetailVisibleViewVISIBLEViewGONE = ((viewModelDetailVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelSubtitle = viewModel.title;
                        }
                        updateRegistration(3, viewModelSubtitle);


                        if (viewModelSubtitle != null) {
                            // read viewModel.title.get()
                            viewModelSubtitleGet = viewModelSubtitle.get();
                        }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.accountInfo
                            viewModelInfoText = viewModel.accountInfo;
                        }
                        updateRegistration(4, viewModelInfoText);


                        if (viewModelInfoText != null) {
                            // read viewModel.accountInfo.get()
                            viewModelInfoTextGet = viewModelInfoText.get();
                        }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loggedIn
                            viewModelFlagVisible = viewModel.loggedIn;
                        }
                        updateRegistration(5, viewModelFlagVisible);


                        if (viewModelFlagVisible != null) {
                            // read viewModel.loggedIn.get()
                            viewModelFlagVisibleGet = viewModelFlagVisible.get();
                        }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelFlagVisibleGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                        // read viewModel.loggedIn.get() ? View.VISIBLE : View.GONE
                        viewModelFlagVisibleViewVISIBLEViewGONE = ((viewModelFlagVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                        // read viewModel.loggedIn.get() ? View.GONE : View.VISIBLE
                        viewModelFlagVisibleViewGONEViewVISIBLE = ((viewModelFlagVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The listener objects never change, so they are attached only on a full rebind, which the
        // constructor always triggers.
        if ((dirtyFlags & 0x80L) != 0) {

            this.informationButton.setOnClickListener(mCallback8);
            this.faceImageView.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // A null view model or a null accountInfo sets the button text to null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.informationButton, viewModelInfoTextGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Example: loggedIn true shows titleTextView and hides the information button and
            // subtitleTextView. False, or a null view model, does the opposite.
            this.informationButton.setVisibility(viewModelFlagVisibleViewGONEViewVISIBLE);
            this.titleTextView.setVisibility(viewModelFlagVisibleViewVISIBLEViewGONE);
            this.subtitleTextView.setVisibility(viewModelFlagVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTextView, viewModelSubtitleGet);
        }
        // Called with the whole view model, which may be null, only when the view model is
        // replaced or on a full rebind. An iconText change alone skips this call and only updates
        // the text below. When both run, setAvatarIcon goes first.
        if ((dirtyFlags & 0xc0L) != 0) {

            UserCenterViewModel.setAvatarIcon(this.iconView, viewModel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // A null iconText or a null view model passes null text here.
            TrackMainBindingAdapters.setIconFontText(this.iconView, viewModelIconGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Visibility was worked out from showEntrance in the 0xc4 block above.
            this.dividerView.setVisibility(viewModelDetailVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        UserCenterViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to each listener. 2 comes from faceImageView and sends donate;
        // 1 comes from informationButton and sends information. With no view model the tap does
        // nothing, and any other id falls through.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                        viewModel.onItemClick(UserCenterViewModel.UserCenterItemEnum.donate);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onItemClick(UserCenterViewModel.UserCenterItemEnum.information);
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityUserCenterBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with a null tag,
        // throws before a binding is built.
        if (!"layout/activity_user_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserCenterBinding(bindingComponent, view);
    }
}
