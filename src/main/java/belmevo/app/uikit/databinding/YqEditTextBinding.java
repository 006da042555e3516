/*
 * Wraps yq_edit_text, a row around an EditText plus icon, count-down and spacer views that are
 * only found by id and exposed to callers. The only bound value is the text string.
 * executeBindings writes it into editText when 0x1 or 0x2 is pending, and on the full pass
 * attaches a watcher whose listener reads the field back. Each edit thus goes through the
 * listener, setText, dirty bit 0x1 and a rebind before reaching the adapter's setText on editText,
 * so getText follows what was typed. The watcher exists only after the first executeBindings,
 * which the constructor's invalidateAll queues.
 */
package belmevo.app.uikit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import belmevo.app.R;
import belmevo.app.uikit.widget.IconFontTextView;
import belmevo.app.uikit.widget.YQCountDownTimeTextView;

/**
 * Binding of yq_edit_text: the text variable (id 2) is bound both ways to editText. setText
 * pushes the value into the field, and every edit of the field comes back through setText.
 */
public class YqEditTextBinding extends ViewDataBinding {
    /**
     * No included layouts. The seven helper views are placed at indexes 2 to 8 by id, while
     * editText, at 1, is placed through its binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_text, 2);
        sViewsWithIds.put(R.id.count_down_time, 3);
        sViewsWithIds.put(R.id.eye_text, 4);
        sViewsWithIds.put(R.id.focus_vertical_spacer, 5);
        sViewsWithIds.put(R.id.front_icon_text, 6);
        sViewsWithIds.put(R.id.horizontal_spacer, 7);
        sViewsWithIds.put(R.id.vertical_spacer, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final YQCountDownTimeTextView countDownTime;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView eyeText;
    @NonNull
    public final View focusVerticalSpacer;
    @NonNull
    public final IconFontTextView frontIconText;
    @NonNull
    public final View horizontalSpacer;
    @NonNull
    public final View verticalSpacer;
    /**
     * Null until set, and executeBindings writes whatever is here, null included, into editText.
     */
    @Nullable
    private String text;
    /**
     * Stores each edit of editText through setText, which raises 0x1 like any other set.
     */
    private android.databinding.InverseBindingListener editTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Called by the text watcher only after executeBindings has attached it, so editText is
        // assigned by then even though this field is initialised before the constructor body runs.
        @Override
        public void onChange() {
            // Inverse of text
            //         is text = editText.getText().toString()
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // Goes through setText, so the value is stored, property 2 is notified and a rebind is
            // queued, the same as a set from outside.
            YqEditTextBinding.this.setText(callbackArg_0);
        }
    };
    // 0x1: text set, 0x2: full rebind
    private long mDirtyFlags = -1;

    /**
     * No observable slots, since text is a plain String. editText is the only child whose layout
     * tag is cleared; the id-mapped views keep theirs.
     */
    public YqEditTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.editText = (EditText) bindings[1];
        this.editText.setTag(null);
        this.cancelText = (TextView) bindings[2];
        this.countDownTime = (YQCountDownTimeTextView) bindings[3];
        this.eyeText = (TextView) bindings[4];
        this.focusVerticalSpacer = (View) bindings[5];
        this.frontIconText = (IconFontTextView) bindings[6];
        this.horizontalSpacer = (View) bindings[7];
        this.verticalSpacer = (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x2 is inside the 0x3 mask, so the full pass rewrites the
            // text anyway.
            mDirtyFlags = 0x2L;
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
        // Id 2 is the only variable accepted. A value that is not a String fails the cast with a
        // ClassCastException.
        if (2 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Runs for each edit of the field through the inverse listener, as well as for calls from
     * outside.
     */
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public String getText() {
        return this.text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local, so the pass writes a single value even if setText runs again
        // meanwhile.
        java.lang.String text = this.text;

        if ((dirtyFlags & 0x3L) != 0) {
            // setText leaves the field alone when it already shows this text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, text);
        }
        // Only the full pass adds the watcher. A text change alone gives dirtyFlags 0x1, and 0x1 &
        // 0x2 is 0, so typing never adds another one.
        if ((dirtyFlags & 0x2L) != 0) {
            // The three plain callbacks are null, so only the inverse listener hears of edits.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, editTextandroidTextAttrChanged);
        }
    }

    @NonNull
    public static YqEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static YqEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Leaves inflating yq_edit_text and creating its binding to DataBindingUtil.
        return DataBindingUtil.inflate(inflater, R.layout.yq_edit_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static YqEditTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout is refused with a RuntimeException naming its tag.
        if (!"layout/yq_edit_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new YqEditTextBinding(bindingComponent, view);
    }
}
