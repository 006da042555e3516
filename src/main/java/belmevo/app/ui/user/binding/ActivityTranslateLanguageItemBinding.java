/*
 * Binds one row of the language list to a LanguageItem. The item's displayName fills nameText, its
 * selected flag shows or hides iconText, and a tap on the row passes the item's code to the
 * TranslateLanguageViewModel held in the item's viewModel field. A change to either observed
 * field, or a new item, marks bits in mDirtyFlags, and executeBindings refreshes only the affected
 * views. The static inflate and bind methods create the binding, either from the row layout or
 * from an already inflated view whose tag matches it.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityTranslateLanguageItemBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all three views are found through their binding tags, at indexes 0 to 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    @Nullable
    private belmevo.app.ui.user.translatelanguage.LanguageItem mViewModel;
    /**
     * Bit 0x1 is selected, 0x2 is displayName, 0x4 is a new item and 0x8 is a full refresh;
     * executeBindings adds 0x10 and 0x20 to its local copy only.
     */
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final belmevo.app.uikit.widget.IconFontTextView iconText;
    /**
     * Created once in the constructor; each click on container reaches _internalCallbackOnClick
     * with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityTranslateLanguageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots (selected and displayName) and a bindings array of three views.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.iconText = (belmevo.app.uikit.widget.IconFontTextView) bindings[2];
        this.iconText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // This runs after mCallback2 is created, so the first pass has a listener to attach to
        // container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with the full-refresh bit alone.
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
        // Only id 6 is accepted; any other id returns false and leaves the row untouched.
        if (6 == variableId) {
            setViewModel((belmevo.app.ui.user.translatelanguage.LanguageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable belmevo.app.ui.user.translatelanguage.LanguageItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the name, icon visibility and observers follow the new item; a null
            // item clears the name and hides the icon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item's selected ObservableBoolean and slot 1 is its displayName; an
        // unknown slot schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(android.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // The bits are copied and cleared under the lock, so changes during binding lead to
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        belmevo.app.ui.user.translatelanguage.LanguageItem viewModel = mViewModel;
        boolean viewModelVisible = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is selected (0x1), a new item (0x4) or a full refresh (0x8). A null item or null
            // field leaves selected false, so the icon becomes GONE rather than INVISIBLE and
            // takes no space.
            if ((dirtyFlags & 0xdL) != 0) {


                    android.databinding.ObservableBoolean viewModelVisibleField = null;
                    if (viewModel != null) {
                        viewModelVisibleField = viewModel.selected;
                    }
                    updateRegistration(0, viewModelVisibleField);
                    if (viewModelVisibleField != null) {
                        // read viewModel.selected
                        viewModelVisible = viewModelVisibleField.get();
                    }

                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.selected ? View.VISIBLE : View.GONE
                    viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is displayName (0x2), a new item or a full refresh; a missing item or field
            // shows null text.
            if ((dirtyFlags & 0xeL) != 0) {


                    android.databinding.ObservableField<java.lang.String> viewModelNameField = null;
                    if (viewModel != null) {
                        viewModelNameField = viewModel.displayName;
                    }
                    updateRegistration(1, viewModelNameField);
                    if (viewModelNameField != null) {
                        // read viewModel.displayName
                        viewModelName = viewModelNameField.get();
                    }
            }
        }
        // The click listener is attached only on a full refresh. Because it reads mViewModel at
        // click time, a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.iconText.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
    }

    /**
     * sourceId is not checked, since mCallback2 is the only callback. When the item or its
     * viewModel is null the click does nothing; otherwise setLanguage receives the item's code.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        belmevo.app.ui.user.translatelanguage.LanguageItem viewModel = mViewModel;
        // viewModel.viewModel
        belmevo.app.ui.user.translatelanguage.TranslateLanguageViewModel viewModelViewModel = null;
        // viewModel.viewModel != null
        boolean viewModelViewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);




        if (viewModelJavaLangObjectNull) {



            // viewModel.viewModel
            viewModelViewModel = viewModel.viewModel;

            viewModelViewModelJavaLangObjectNull = (viewModelViewModel) != (null);
            if (viewModelViewModelJavaLangObjectNull) {




                viewModelViewModel.setLanguage(viewModel.code);
            }
        }
    }

    @NonNull
    public static ActivityTranslateLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTranslateLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the language row layout through DataBindingUtil and casts the result to this
        // binding type.
        return (ActivityTranslateLanguageItemBinding)DataBindingUtil.inflate(inflater, belmevo.app.R.layout.activity_translate_language_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTranslateLanguageItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Only a view tagged with the row layout's marker is accepted; any other tag, including
        // null, throws RuntimeException.
        if (!"layout/activity_translate_language_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityTranslateLanguageItemBinding(bindingComponent, view);
    }
}
