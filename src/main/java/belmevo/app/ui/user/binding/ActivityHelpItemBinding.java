/*
 * Binds one help list row, a LinearLayout holding a title TextView, to a HelpItem, and turns
 * clicks on the row into calls on the item's controller. setItem, or a change to the item's
 * observable title, sets a dirty bit and requests a rebind. executeBindings then re-reads
 * item.title, registers it as observed local field 0 so later changes reach onFieldChange, and
 * writes the text. On a click the current mItem is read, not the one seen at bind time, and
 * openPage receives its code and label.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import belmevo.app.R;
import belmevo.app.ui.user.help.HelpController;
import belmevo.app.ui.user.help.HelpItem;

public class ActivityHelpItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; both mapped views are found through their tags, which the
        // constructor then clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    // variables
    @Nullable
    private HelpItem mItem;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityHelpItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of observable fields tracked; item.title occupies local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 title changed, 0x2 item replaced, 0x4 full invalidation.
                // Because 0x4 also falls inside the 0x7 mask, a full invalidation re-reads the
                // title as well.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the item variable; setItem passes the same id to notifyPropertyChanged.
        if (1 == variableId) {
            setItem((belmevo.app.ui.user.help.HelpItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable belmevo.app.ui.user.help.HelpItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ObservableField registered in executeBindings; returning true marks
        // the change as one that needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(ObservableField<String> ItemTitle, int fieldId) {
        // fieldId 0 is the whole-field change that ObservableField.set reports; other property ids
        // are ignored.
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
        java.lang.String itemTitleGet = null;
        HelpItem item = mItem;
        android.databinding.ObservableField<String> itemTitle = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Any of the three bits re-reads the title. For example, after setItem only 0x2 is set, so
        // the title is re-read and re-registered, but the click listener is not attached again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                }
                // With a null field, because the item or its title is missing, the previous
                // registration is dropped, so the old item's title stops triggering rebinds.
                updateRegistration(0, itemTitle);


                if (itemTitle != null) {
                    // read item.title.get()
                    itemTitleGet = itemTitle.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener instance does not change, so it is attached only on a full invalidation
            // (0x4).
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // itemTitleGet stays null when the item or its title is null, and is passed as null.
            TextViewBindingAdapter.setText(this.titleView, itemTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        HelpItem item = mItem;



        // Nothing happens while no item is bound; sourceId is not checked.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            // item.controller != null
            boolean itemControllerJavaLangObjectNull = false;
            // item.label
            java.lang.String itemLabel = null;
            // item.controller
            HelpController itemController = null;
            // item.code
            java.lang.String itemCode = null;


            itemController = item.controller;
            itemCode = item.code;
            itemLabel = item.label;

            itemControllerJavaLangObjectNull = (itemController) != (null);
            // A click on a row whose item has no controller is ignored; code and label are passed
            // through even if they are null.
            if (itemControllerJavaLangObjectNull) {



                itemController.openPage(itemCode, itemLabel);
            }
        }
    }
    @NonNull
    public static ActivityHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The row is inflated with no parent and attachToRoot false, so the caller is responsible
        // for attaching it.
        return bind(inflater.inflate(R.layout.activity_help_item, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHelpItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The row must carry its layout tag; otherwise the method throws before a binding is
        // built.
        if (!"layout/activity_help_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHelpItemBinding(component, view);
    }
}
