/*
 * Binds one recognized-carrier row in carrier search. It shows the item's carrierName in the
 * title, draws the icon with RecognizedCarrierItem.bindCarrierIcon, and sends two kinds of click
 * back to the item. setViewModel and changes reported by the two observed ObservableFields set
 * bits in mDirtyFlags under a lock and ask for a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose inputs changed. A click on the row container
 * selects the carrier through the item's parent CarrierSearchViewModel; a click on the inner click
 * area goes to the item's onSiteClick.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belmevo.app.ui.track.trackcarriersearch.viewmodel.CarrierSearchViewModel;
import belmevo.app.ui.track.trackcarriersearch.viewmodel.RecognizedCarrierItem;
import belmevo.app.ui.track.trackmain.viewmodel.TrackMainBindingAdapters;
import belmevo.app.uikit.widget.IconFontTextView;

public class CarrierSearchExpressItemBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final IconFontTextView mIconView;
    @NonNull
    private final TextView mTitleView;
    @NonNull
    private final RelativeLayout mClickArea;
    /**
     * Click listener created with source id 2, so its clicks reach the case 2 branch of
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mOnClickListener2;
    /**
     * Click listener with source id 1, which runs the select-carrier branch.
     */
    @Nullable
    private final View.OnClickListener mOnClickListener1;
    // variables
    @Nullable
    private RecognizedCarrierItem viewModel;
    /**
     * Bit 0x1 means the title field changed, 0x2 the subtitle field changed, 0x4 the view model
     * was replaced, and 0x8 a full rebind. The field starts at -1 until the constructor's
     * invalidateAll sets it to 8.
     */
    private long mDirtyFlags = -1L;

    public CarrierSearchExpressItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots, matching the updateRegistration slots 0 and 1
        // used in executeBindings.
        super(bindingComponent, root, 2);
        // Collects the 4 tagged views of the layout into an array by index; the casts below depend
        // on that index order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mContainer = (LinearLayout) bindings[0];
        // Clears the binding tags so they are not mistaken for app data later.
        this.mContainer.setTag(null);
        this.mIconView = (IconFontTextView) bindings[1];
        this.mIconView.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mClickArea = (RelativeLayout) bindings[3];
        this.mClickArea.setTag(null);
        setRootTag(root);
        this.mOnClickListener2 = new OnClickListener(this, 2);
        this.mOnClickListener1 = new OnClickListener(this, 1);
        // Schedules the first full bind, which also attaches the click listeners.
        invalidateAll();
    }

    /**
     * Setting the flags to 8 rather than OR-ing works because every mask in executeBindings
     * includes 0x8, so all views are refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, including the state before the first bind has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted, and it is cast to RecognizedCarrierItem; any other id
     * returns false so the caller knows it was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setViewModel((RecognizedCarrierItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x4, which covers the title, the subtitle and the icon, so a new item, or null,
     * redraws them all on the next pass.
     */
    public void setViewModel(@Nullable RecognizedCarrierItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for the title field and 1 for the
     * subtitle field.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the title bit and returns true to trigger a rebind; other ids are
     * ignored.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
        // during binding sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        RecognizedCarrierItem viewModel = this.viewModel;
        java.lang.String viewModelSubtitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        android.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8. Example: only the title field fires, so the flags are 0x1;
            // 0x1&0xd is nonzero and the title is re-read, while 0x1&0xe is 0 and the subtitle
            // work is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelTitle = viewModel.carrierName;
                    }
                    // Points slot 0 at the current item's field, or at none when viewModel is
                    // null, so a replaced item's old field no longer triggers rebinds.
                    updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // 0xe is 0x2|0x4|0x8: a subtitle change, a new item or a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelSubtitle = viewModel.carrierDescription;
                    }
                    updateRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
        }
        // Listeners are set only on a full rebind, because they read the current item at click
        // time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mContainer.setOnClickListener(mOnClickListener1);
            this.mClickArea.setOnClickListener(mOnClickListener2);
        }
        // The icon depends only on the item, so it is redrawn for bit 0x4 or 0x8, not for title or
        // subtitle changes.
        if ((dirtyFlags & 0xcL) != 0) {

            RecognizedCarrierItem.bindCarrierIcon(this.mIconView, viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mIconView, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null title field or null item leaves viewModelTitleGet null, which passes null to
            // the adapter.
            TextViewBindingAdapter.setText(this.mTitleView, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        RecognizedCarrierItem viewModel;

        // sourceId is the id given to each OnClickListener in the constructor: 1 for the
        // container, 2 for the click area.
        switch(sourceId) {
            case 1: {
                viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click before any item is bound does nothing.
                if (viewModelJavaLangObjectNull) {


                    CarrierSearchViewModel viewModel1ViewModel = null;
                    boolean viewModel1ViewModelJavaLangObjectNull = false;

                    viewModel1ViewModel = viewModel.viewModel;

                    viewModel1ViewModelJavaLangObjectNull = (viewModel1ViewModel) != (null);
                    // The item must also hold a parent view model; if it does not, the click is
                    // dropped.
                    if (viewModel1ViewModelJavaLangObjectNull) {


                        int callbackCarrierId = 0;

                        callbackCarrierId = viewModel.carrierId;

                        viewModel.viewModel.selectCarrier(callbackCarrierId);
                    }
                }
                break;
            }
            // Click-area tap: passes the clicked view to the item, again only when an item is
            // bound.
            case 2: {
                viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSiteClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Checks the root view's tag against this layout's tag string before building the binding; any
     * other view throws RuntimeException.
     */
    @NonNull
    public static CarrierSearchExpressItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/track_carrier_search_item_express_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarrierSearchExpressItemBinding(bindingComponent, view);
    }
}
