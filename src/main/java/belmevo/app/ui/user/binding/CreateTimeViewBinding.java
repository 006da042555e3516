/*
 * Shows a CreateTimeItem's createTime string in a TextView after passing it through
 * TextFormatter.format. setViewModel sets dirty bit 0x2, a change to the createTime
 * ObservableField sets 0x1, and invalidateAll sets 0x4. All three bits sit in mask 0x7, so any of
 * them recomputes and rewrites the text. The static bind method accepts only a view that carries
 * this layout's root tag.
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
import belmevo.app.fundamental.activity.TextFormatter;
import belmevo.app.ui.user.msg.detail.model.CreateTimeItem;

public class CreateTimeViewBinding extends ViewDataBinding {
     
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable  
    private static final SparseIntArray includedViews = null;
    
    @NonNull 
    public final TextView createTimeView;
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    @Nullable
    private CreateTimeItem mViewModel;
    
    public CreateTimeViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the createTime field.
        super(bindingComponent, root, 1);
        // Two tagged views: the LinearLayout at index 0 and the TextView at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, includedViews);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.createTimeView = (TextView) bindings[1];
        this.createTimeView.setTag(null);
        setRootTag(root);
        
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
        // Only variable id 1, the one routed to setViewModel, is accepted; any other id returns
        // false.
        if (1 == variableId) {
            setViewModel((CreateTimeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setViewModel(@Nullable CreateTimeItem ViewModel) {
        // Set before the flag, so the next executeBindings reads this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCreateTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeCreateTime(ObservableField<String> CreateTime, int fieldId) {
        // Property id 0 is what ObservableField.set notifies with; other ids do not mark the text
        // dirty.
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
            mDirtyFlags = 0;
        }
            CreateTimeItem viewModel = mViewModel;
            String viewModelCreateTime = null;
            ObservableField<String> viewModelCreateTime1 = null;
            String viewModelCreateTimeGet = null;
        
            // Every dirty bit is in 0x7, so all three paths reach here. TextFormatter.format is
            // called even with null when the model or field is missing, so its handling of null
            // decides what text appears.
            if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.createTime
                if (viewModel != null) {
                    viewModelCreateTime1 = viewModel.createTime;
                }
                // Registering even a null field releases the listener on an earlier model's
                // createTime.
                updateRegistration(0, viewModelCreateTime1);
                if (viewModelCreateTime1 != null) {
                    // read createTime.get()
                    viewModelCreateTimeGet = viewModelCreateTime1.get();
                }
            
            // read TextFormatter.format(viewModelCreateTimeGet)
            viewModelCreateTime = TextFormatter.format(viewModelCreateTimeGet);
            }
        
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            TextViewBindingAdapter.setText(this.createTimeView, viewModelCreateTime);
        }
    }
    @NonNull
    public static CreateTimeViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Data binding sets this tag on the layout's root when the layout is inflated. A different
        // tag means the view came from another layout, so a RuntimeException is thrown instead of
        // mapping the wrong views.
        if (!"layout/message_detail_item_create_time_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreateTimeViewBinding(bindingComponent, view);
    }
 
}
