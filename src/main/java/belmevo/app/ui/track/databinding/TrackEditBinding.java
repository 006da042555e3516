/*
 * Shows a TrackEditViewModel's titleText as the toolbar title and keeps it current. setItem or a
 * change of titleText sets a bit in mDirtyFlags. executeBindings later takes and clears those
 * bits, re-registers on the current titleText and writes its value to the toolbar. appBarLayout
 * and recyclerView are only exposed to callers; no model value reaches them here.
 */
package belmevo.app.ui.track.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import belmevo.app.R;

public class TrackEditBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // appbar and recycler_view are located by resource id into slots 2 and 3 of the array the
        // constructor reads.
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private belmevo.app.ui.track.trackedit.viewmodel.TrackEditViewModel item;
    // bits of the bindings that still have to be refreshed
    private long mDirtyFlags = -1L;

    public TrackEditBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, for titleText, matching updateRegistration(0, ...) and the single
        // case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        // Tags are cleared only on rootLayout and toolbar; appBarLayout and recyclerView, found by
        // id, are left alone.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits are 0x1 titleText changed, 0x2 item replaced and 0x4 full refresh. Assigning 0x4
     * replaces the initial -1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings has consumed every pending bit.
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
     * Accepts only variable id 6, routed to setItem; other ids return false without change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 6 :
                setItem((belmevo.app.ui.track.trackedit.viewmodel.TrackEditViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 falls inside the 0x7 mask, so a new item re-reads the title on the next pass; a null
     * item leaves the toolbar title null.
     */
    public void setItem(@Nullable belmevo.app.ui.track.trackedit.viewmodel.TrackEditViewModel item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks 0x1 and reports a change; other ids return false.
     */
    private boolean onChangeItemTitle(android.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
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
        // Snapshot and clear happen together under the lock, so a change landing mid-pass is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.title
        android.databinding.ObservableField<java.lang.String> itemTitle = null;
        // item.title.get()
        java.lang.String itemTitleGet = null;
        belmevo.app.ui.track.trackedit.viewmodel.TrackEditViewModel item = this.item;

        // Every bit lies in 0x7, so any pending flag leads to the same read and write.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.titleText;
                    }
                    // Moves the slot 0 listener to the current titleText, or drops it when item is
                    // null.
                    updateRegistration(0, itemTitle);


                    if (itemTitle != null) {
                        // read item.title.get()
                        itemTitleGet = itemTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after setItem with a model whose titleText holds "Edit", the next pass
            // includes 0x2 and sets the toolbar title to "Edit".
            this.toolbar.setTitle(itemTitleGet);
        }
    }

    @NonNull
    public static TrackEditBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws a RuntimeException naming the tag found.
        if (!"layout/activity_track_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrackEditBinding(bindingComponent, view);
    }
}
