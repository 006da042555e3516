/*
 * Puts the value of a TitleItem's title ObservableField into a TextView inside a LinearLayout.
 * setViewModel marks bit 0x2, a title change marks 0x1 and invalidateAll marks 0x4. The single
 * mask 0x7 holds all three, so any of them rereads the field, re-registers its listener and
 * rewrites the text. bind checks the root tag before constructing.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import belmevo.app.ui.user.msg.detail.model.TitleItem;

public class TitleViewBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable  
    private static final SparseIntArray includedViews = null;
    
    @NonNull 
    public final TextView titleText;
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    @Nullable
    private TitleItem mViewModel;
    
    public TitleViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the title field.
        super(bindingComponent, root, 1);
        // Index 0 is the LinearLayout and index 1 is the TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, includedViews);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        
        // Runs the first pass, so the TextView is written, with null text if no model has been set
        // yet.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 goes to setViewModel; any other id reports false and changes nothing.
        if (1 == variableId) {
            setViewModel((TitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setViewModel(@Nullable TitleItem ViewModel) {
        // Written first, because executeBindings reads mViewModel only after taking the flags.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one that executeBindings registers.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Only property id 0, the id sent by ObservableField.set, counts as a title change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a title change during the view update is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
            TitleItem viewModel = mViewModel;
            ObservableField<String> viewModelTitle = null;
            String viewModelTitleGet = null;
        
            if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.title
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                // A null field is still registered, so the previous model's listener is removed.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        
        if ((dirtyFlags & 0x7L) != 0) {
            // Unlike CreateTimeViewBinding, no formatter is applied here; null becomes the
            // TextView's text when the model or title is missing. The adapter skips the write if
            // the text is unchanged.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }
    @NonNull
    public static TitleViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout carries a different tag and would map the wrong
        // views, so it is rejected with a RuntimeException.
        if (!"layout/message_detail_item_title_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitleViewBinding(bindingComponent, view);
    }
 
}
