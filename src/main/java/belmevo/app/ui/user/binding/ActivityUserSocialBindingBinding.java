/*
 * Binds a UserSocialBindingViewModel to a screen with a toolbar, a divider and a RecyclerView.
 * Only the model's title observable is bound, and it sets the toolbar title. setViewModel and
 * title changes set dirty bits and request a rebind; executeBindings then reads the current title
 * and writes it to the toolbar. The divider and list are public fields for other code to fill.
 * Instances are made by bind on a view tagged with this layout.
 */
package belmevo.app.ui.user.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;

import belmevo.app.ui.user.usersocialbinding.UserSocialBindingViewModel;

public class ActivityUserSocialBindingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds;
    @NonNull
    public final android.view.View headDivider;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @Nullable
    private UserSocialBindingViewModel viewModel;
    /**
     * Bits are 0x1 title observable, 0x2 view model and 0x4 full invalidation.
     */
    private long dirtyFlags = -1;
    /**
     * Views with no binding tag are found by id and placed at these indexes of the mapBindings
     * array: the divider at 2 and the list at 3.
     */
    private static SparseIntArray getViewsWithIds (){
        android.util.SparseIntArray temp = new android.util.SparseIntArray();
        temp.put(belmevo.app.R.id.head_spartor, 2);
        temp.put(belmevo.app.R.id.recycler_view, 3);
        return temp;
    }
    static {
        viewsWithIds = getViewsWithIds();
    }

    public ActivityUserSocialBindingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        // Four slots: the tagged container and toolbar at 0 and 1, and the id-found views at 2 and
        // 3. Only the tagged views get their tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.headDivider = (android.view.View) bindings[2];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        // Only variable id 6 is handled; any other id returns false.
        if (6 == variableId) {
            setViewModel((UserSocialBindingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UserSocialBindingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> title, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts as a change; returning true asks the base class to schedule a
            // rebind.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String javaLangStringTitleGet = null;
        android.databinding.ObservableField<java.lang.String> title = null;
        belmevo.app.ui.user.usersocialbinding.UserSocialBindingViewModel viewModel = this.viewModel;

        // 0x7 covers every bit, so any change re-reads the title, whether from the title, the
        // model or a full invalidation. With a null model or field, the toolbar title is set to
        // null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.title;
                }
                // Also re-points or drops the observer for local field 0 when the model or its
                // title field has changed.
                updateRegistration(0, title);


                if (title != null) {
                    // read viewModel.title.get()
                    javaLangStringTitleGet = title.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.toolbar.setTitle(javaLangStringTitleGet);
        }
    }
    @NonNull
    public static ActivityUserSocialBindingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_user_social_binding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserSocialBindingBinding(bindingComponent, view);
    }
}
