/*
 * Binds a title row to a TextViewModel, showing item.text in titleView. mDirtyFlags holds 0x1 for
 * a change of the text observable, 0x2 for a new item and 0x4 for a full invalidation. Any of them
 * makes executeBindings re-register the observable and reset the text. Unlike the other rows, it
 * has no click handling.
 */
package belmevo.app.ui.track.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TrackTitleBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    @Nullable
    private belmevo.app.ui.track.trackresult.detail.TextViewModel item;
    private long mDirtyFlags = -1;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout container;
    @android.support.annotation.NonNull
    private final android.widget.TextView titleView;


    static {
        sViewsWithIds = null;
    }
    public TrackTitleBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observable slot is used, for item.text.
        super(bindingComponent, root, 1);
        // Two views in layout order: container at index 0, titleView at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces the initial -1 with 0x4, which matches the 0x7 mask, so
                // the first pass sets the title.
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
        // Only variable id 1 is the item; any other id returns false and changes nothing.
        if (1 == variableId) {
            setItem((belmevo.app.ui.track.trackresult.detail.TextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable belmevo.app.ui.track.trackresult.detail.TextViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // 0x2 matches 0x7, so the text is reread from the new item on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds item.text; a value change there sets 0x1.
                return onChangeItemTitle((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(android.databinding.ObservableField<String> ItemTitle, int fieldId) {
        // Only field id 0 marks the flag. Other ids return false and request no rebind.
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
            // Clearing the flags under the lock preserves bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        belmevo.app.ui.track.trackresult.detail.TextViewModel item = this.item;
        java.lang.String itemTitleGet = null;
        android.databinding.ObservableField<java.lang.String> titleBrItem = null;

        // Every bit is inside 0x7, so any pending change reregisters and rereads the text.
        if ((dirtyFlags & 0x7L) != 0) {


                if (item != null) {
                    // read item.text
                    titleBrItem = item.text;
                }
                // Moves the slot 0 listener to the current item's text observable, or to null when
                // the item is null, so the previous item no longer updates this row.
                updateRegistration(0, titleBrItem);


                if (titleBrItem != null) {
                    // read item.text.get()
                    itemTitleGet = titleBrItem.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null item or observable, titleView receives null.
            TextViewBindingAdapter.setText(this.titleView, itemTitleGet);
        }
    }
    @NonNull
    public static TrackTitleBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // find the current tag of this layout
        final Object tagObj = root.getTag();
        // The root must carry this row's layout tag. A missing or different tag throws instead of
        // binding.
        if (!"layout/track_result_item_title_view_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new TrackTitleBinding(bindingComponent, root);
    }
}
