/*
 * Exposes the views of a captcha dialog layout that declares no variables and no observables. The
 * constructor maps six views: five by the resource ids registered in the static block, and the
 * root scroll view by its tag. invalidateAll then schedules a pass in which executeBindings only
 * clears the dirty bit and touches no view.
 */
package belmevo.app.ui.track.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import belmevo.app.R;

public class FragmentCaptchaDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView iconPin;
    @NonNull
    public final LinearLayout linearLayoutChangePin;
    @NonNull
    public final TextInputLayout textInputLayout;
    @NonNull
    public final TextView pinChangeText;
    @NonNull
    public final AppCompatTextView tipsText;
    @NonNull
    private final NestedScrollView scrollView;
    private long mDirtyFlags;

    public FragmentCaptchaDialogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 0 observable slots, so nothing ever registers for change events.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;

        // Index 0 is the root, found by its tag; indices 1 to 5 come from the id table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, FragmentCaptchaDialogBinding.includedLayouts, FragmentCaptchaDialogBinding.sViewsWithIds);
        this.iconPin = (ImageView)bindings[3];
        this.linearLayoutChangePin = (LinearLayout)bindings[2];
        this.scrollView = (NestedScrollView)bindings[0];
        // Only the root's tag is cleared; the five views found by id keep their tags.
        this.scrollView.setTag((Object)null);
        this.textInputLayout = (TextInputLayout)bindings[5];
        this.pinChangeText = (TextView)bindings[4];
        this.tipsText = (AppCompatTextView)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag this binding uses.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id without storing anything, as there is no variable field to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits turns hasPendingBindings false; no view is updated.
        synchronized(this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentCaptchaDialogBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        if ("layout/fragment_captcha_dialog_0".equals(view.getTag())) {
            return new FragmentCaptchaDialogBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        includedLayouts = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_tips, 1);
        FragmentCaptchaDialogBinding.sViewsWithIds.put(R.id.ll_change_pin, 2);
        FragmentCaptchaDialogBinding.sViewsWithIds.put(R.id.iv_pin, 3);
        FragmentCaptchaDialogBinding.sViewsWithIds.put(R.id.tv_pin_change, 4);
        FragmentCaptchaDialogBinding.sViewsWithIds.put(R.id.text_input_layout, 5);
    }
}
