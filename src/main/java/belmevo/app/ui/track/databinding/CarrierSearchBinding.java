/*
 * Connects a carrier search screen's views to a CarrierSearchViewModel. The hint of searchInput
 * follows item.searchHint, titleView shows item.searchText, and the size of item.carriers decides
 * whether titleView or recyclerView is shown. Setting the item, or a change in one of its three
 * observables, sets a bit in mDirtyFlags. executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. The constructor forces one full pass through
 * invalidateAll, and bind only accepts a root view carrying the expected layout tag.
 */
package belmevo.app.ui.track.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import belmevo.app.R;

public class CarrierSearchBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar's resource id to slot 4 of the array mapBindings fills, which is why the
     * constructor reads the toolbar from bindings[4].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private belmevo.app.ui.track.trackcarriersearch.viewmodel.CarrierSearchViewModel item;
    // bits of the bindings that still have to be refreshed
    private long mDirtyFlags = -1L;

    public CarrierSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots are reserved, matching registration slots 0 to 2 in
        // executeBindings and the three cases of onFieldChange.
        super(bindingComponent, root, 3);
        // Fills a five-slot array that the casts below read by index.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.searchInput = (android.widget.EditText) bindings[1];
        // Tags are cleared on the views read by index; the toolbar, found by id, is not touched.
        this.searchInput.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        // Schedules a first full pass even before an item is set: with a null item the hint and
        // text become null, the list size counts as 0, titleView is VISIBLE and recyclerView GONE.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: 0x10 is the full-refresh bit and sits in every mask in
     * executeBindings (0x19, 0x1a, 0x1c). The other bits are 0x1 searchHint changed, 0x2 carriers
     * changed, 0x4 searchText changed and 0x8 item replaced; the field starts at -1 until this
     * call narrows it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit set by setItem, a field change or invalidateAll has not yet been consumed
     * by executeBindings.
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
     * Only variable id 1 is accepted, routed to setItem; any other id changes nothing and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setItem((belmevo.app.ui.track.trackcarriersearch.viewmodel.CarrierSearchViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 is in all three masks, so replacing the model, even with null, re-reads searchHint,
     * carriers and searchText and moves the registrations onto the new observables.
     */
    public void setItem(@Nullable belmevo.app.ui.track.trackcarriersearch.viewmodel.CarrierSearchViewModel item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for searchHint, 1 for carriers, 2
     * for searchText. An unknown slot marks nothing and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemList((android.databinding.ObservableList<java.lang.Object>) object, fieldId);
            case 2 :
                return onChangeItemTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, marking its own bit (0x1 here, 0x2 and 0x4 below) and
     * returning true; other ids return false.
     */
    private boolean onChangeItemHint(android.databinding.ObservableField<java.lang.String> ItemHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemList(android.databinding.ObservableList<java.lang.Object> ItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(android.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.list.size() > 0
        boolean itemListEmpty = false;
        // item.hint
        android.databinding.ObservableField<java.lang.String> itemHint = null;
        // item.title
        android.databinding.ObservableField<java.lang.String> itemTitle = null;
        // item.list
        android.databinding.ObservableList<java.lang.Object> itemList = null;
        int itemListEmptyViewGONEViewVISIBLE = 0;
        // item.hint.get()
        java.lang.String itemHintGet = null;
        // item.list.size()
        int itemListSize = 0;
        // Read once into a local so the whole pass works on one model even if setItem runs
        // meanwhile.
        belmevo.app.ui.track.trackcarriersearch.viewmodel.CarrierSearchViewModel item = this.item;
        int itemListEmptyViewVISIBLEViewGONE = 0;
        // item.title.get()
        java.lang.String itemTitleGet = null;

        // 0x1f is the union of all five bits; with none set nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (item != null) {
                        // read item.searchHint
                        itemHint = item.searchHint;
                    }
                    // Points slot 0 at the current searchHint, or drops it when item is null, so
                    // later hint changes reach onChangeItemHint for this model.
                    updateRegistration(0, itemHint);


                    if (itemHint != null) {
                        // read item.searchHint.get()
                        itemHintGet = itemHint.get();
                    }
            }
            // Runs for a carriers change, an item change or a full refresh (0x2 | 0x8 | 0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (item != null) {
                        // read item.carriers
                        itemList = item.carriers;
                    }
                    updateRegistration(1, itemList);


                    if (itemList != null) {
                        // read item.list.size()
                        itemListSize = itemList.size();
                    }


                    // read item.list.size() > 0
                    itemListEmpty = (itemListSize) > (0);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(itemListEmpty) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read item.list.size() > 0 ? View.GONE : View.VISIBLE
                    itemListEmptyViewGONEViewVISIBLE = ((itemListSize) > (0)) ? (View.GONE) : (View.VISIBLE);
                    // read item.list.size() > 0 ? View.VISIBLE : View.GONE
                    itemListEmptyViewVISIBLEViewGONE = ((itemListSize) > (0)) ? (View.VISIBLE) : (View.GONE);
            }
            // Runs for 0x4 | 0x8 | 0x10; searchText feeds titleView's text, which is visible only
            // while the list is empty.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (item != null) {
                        // read item.searchText
                        itemTitle = item.searchText;
                    }
                    updateRegistration(2, itemTitle);


                    if (itemTitle != null) {
                        // read item.searchText.get()
                        itemTitleGet = itemTitle.get();
                    }
            }
        }
        // Writes come after all reads, each behind the same mask as its read, so a view whose
        // inputs did not change keeps its value.
        if ((dirtyFlags & 0x19L) != 0) {

            this.searchInput.setHint(itemHintGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: three carriers give size 3, so titleView goes GONE and recyclerView
            // VISIBLE; an empty list, a null list or a null item gives size 0 and the reverse.
            this.titleView.setVisibility(itemListEmptyViewGONEViewVISIBLE);
            this.recyclerView.setVisibility(itemListEmptyViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static CarrierSearchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws instead of binding.
        if (!"layout/activity_carrier_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarrierSearchBinding(bindingComponent, view);
    }
}
