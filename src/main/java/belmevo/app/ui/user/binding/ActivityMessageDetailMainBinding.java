/*
 * Drives a ViewPager from a MessageDetailPresenter: the presenter's items list becomes the pages
 * and its selectedIndex the page shown, both handed to static MessageDetailPagerAdapter methods.
 * Setters and observable callbacks only set dirty bits and request a rebind. executeBindings then
 * runs the pages block before the page-index block, so the index is applied to pages already in
 * place. No variable touches the toolbar; it is only captured for callers.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import belmevo.app.R;
import belmevo.app.ui.user.msg.detail.common.MessageDetailPagerAdapter;
import belmevo.app.ui.user.msg.detail.model.MessageDetailItems;
import belmevo.app.ui.user.msg.detail.model.MessageDetailPresenter;

/**
 * Binds the message detail screen: the pager follows viewModel.items (pages) and
 * viewModel.selectedIndex (current page). Dirty bits: 0x1 items, 0x2 selectedIndex, 0x4 the
 * viewModel variable, 0x8 full rebind.
 */
public class ActivityMessageDetailMainBinding extends ViewDataBinding {

    /**
     * No layouts are included. The toolbar and view_pager are found by their ids and placed at
     * indexes 1 and 2, after the root at 0.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;
    // variables
    @Nullable
    private MessageDetailPresenter mViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Only the root's layout tag is cleared; the id-mapped toolbar and pager keep theirs.
     * invalidateAll then replaces the initial -1L with 0x8.
     */
    public ActivityMessageDetailMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: items (0) and selectedIndex (1).
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks, 0xd and 0xe, so one full pass sets the pages and then the page
            // index.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is the only variable accepted; other ids return false.
        if (6 == variableId) {
            setViewModel((MessageDetailPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x4, which is present in both 0xd and 0xe, so a new presenter reloads the pages and
     * then applies its index. A null presenter gives null items and index 0.
     */
    public void setViewModel(@Nullable MessageDetailPresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 holds the list, and any notification from it marks 0x1 whatever fieldId it
            // carries, so list edits reload the pages.
            case 0:
                // a list change of items
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                // Slot 1 holds the index, and only fieldId 0 marks 0x2. Other fieldIds fall out of
                // the switch and return false.
                if (fieldId == 0) {
                    synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageDetailPresenter viewModel = mViewModel;
        ObservableArrayList<MessageDetailItems> items = null;
        ObservableInt selectedIndex = null;
        int selectedIndexGet = 0;

        // 0xd = items | viewModel | all: the pages are refreshed before the current page is set.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                items = viewModel.items;
            }
            // Moves slot 0's listener to the current items list, so edits of that list reach
            // onFieldChange as localFieldId 0.
            updateRegistration(0, items);
            // Worked case: a list change alone gives dirtyFlags 0x1. 0x1 & 0xd is nonzero, so the
            // pages are reset, but 0x1 & 0xe is 0, so the current page is not set again in this
            // pass.
            MessageDetailPagerAdapter.setPages(this.viewPager, items);
        }
        // 0xe = selectedIndex | viewModel | all
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                selectedIndex = viewModel.selectedIndex;
            }
            updateRegistration(1, selectedIndex);
            if (selectedIndex != null) {
                // With no presenter or no selectedIndex, selectedIndexGet stays 0 and the pager is
                // asked for page 0.
                selectedIndexGet = selectedIndex.get();
            }
            MessageDetailPagerAdapter.setCurrentPage(this.viewPager, selectedIndexGet);
        }
    }

    @NonNull
    public static ActivityMessageDetailMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's marker, and otherwise throws with the tag
        // it found.
        if (!"layout/activity_message_detail_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageDetailMainBinding(bindingComponent, view);
    }
}
