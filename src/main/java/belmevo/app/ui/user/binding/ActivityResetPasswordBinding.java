/*
 * Binds a password-reset screen to a ResetPasswordViewModel: two YQEditText fields, a tip text, a
 * submit button and an included toolbar binding. Replacing the view model, or a change to any of
 * its six observable string fields, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings() then takes and clears those bits and re-reads and pushes only the values whose
 * masks match. Text typed into the two edit fields flows back into the view model through the two
 * inverse listeners, which are attached only on a full invalidation. The submit button is enabled
 * only while both password and confirmPassword are non-empty.
 */
package belmevo.app.ui.user.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityResetPasswordBinding extends android.databinding.ViewDataBinding  {

    /**
     * Declares one included layout, dialog_style_toolbar, inside the root view at binding index 0;
     * it is stored at index 5 of the 7-slot bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id rather than by layout tag; head_spartor lands at index 6, which the
     * constructor casts to divider.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"dialog_style_toolbar"}, new int[]{5}, new int[]{belmevo.app.R.layout.dialog_style_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(belmevo.app.R.id.head_spartor, 6);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatButton submitButton;
    @NonNull
    public final belmevo.app.uikit.widget.YQEditText newPasswordEdit;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final belmevo.app.uikit.widget.YQEditText confirmPasswordEdit;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tipText;
    // variables
    @Nullable
    private belmevo.app.ui.user.userresetpassword.ResetPasswordViewModel viewModel;
    /**
     * Despite its name, this listener copies newPasswordEdit's text into
     * viewModel.confirmPassword, matching executeBindings(), which fills newPasswordEdit from confirmPassword.
     */
    private android.databinding.InverseBindingListener newPasswordListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.get()
            //         is viewModel.confirmPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = belmevo.app.ui.user.binding.ActivityResetPasswordBinding.this.newPasswordEdit.getEditTextString();
            // viewModel.confirmPassword
            android.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
            // viewModel
            belmevo.app.ui.user.userresetpassword.ResetPasswordViewModel viewModel = belmevo.app.ui.user.binding.ActivityResetPasswordBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.confirmPassword != null
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;

            // Each level is null-checked, so typing while no view model is bound, or while
            // confirmPassword is null, drops the text instead of throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelConfirmPassword = viewModel.confirmPassword;

                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {
                    // When this changes the field's value, its notification reaches onFieldChange
                    // as local id 1 and marks 0x2. The next executeBindings() then writes the text
                    // back into newPasswordEdit and recomputes the submit button.
                    viewModelConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Despite its name, this listener copies confirmPasswordEdit's text into viewModel.password,
     * matching executeBindings(), which fills confirmPasswordEdit from password.
     */
    private android.databinding.InverseBindingListener confirmPasswordListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = belmevo.app.ui.user.binding.ActivityResetPasswordBinding.this.confirmPasswordEdit.getEditTextString();
            // viewModel
            belmevo.app.ui.user.userresetpassword.ResetPasswordViewModel viewModel = belmevo.app.ui.user.binding.ActivityResetPasswordBinding.this.viewModel;
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // Same null guards as the other listener: with no view model or a null password field,
            // the typed text is discarded.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    // When the value changes, the notification arrives as local id 4 (bit 0x10).
                    // That re-runs the password branch, which refills confirmPasswordEdit and
                    // recomputes the submit button state.
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * -1 sets every bit, so the first executeBindings() run treats all inputs as changed.
     */
    private long mDirtyFlags = -1;

    /**
     * Binding for the included toolbar layout; invalidation, pending checks and rebinds are all
     * forwarded to it.
     */
    @Nullable
    private final belmevo.app.ui.user.binding.ToolbarBinding2 includedToolbar;
    /**
     * The 6 passed to super is the number of observable-field slots, matching local ids 0 to 5
     * used by updateRegistration() and onFieldChange().
     */
    public ActivityResetPasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);

        // mapBindings() walks the view tree and fills 7 slots: views by their layout index, the
        // included toolbar at 5 and head_spartor at 6 via sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Views bound by expressions are matched by their layout tag, which setTag(null) clears
        // once the view is captured; divider is matched by id and keeps its tag.
        this.submitButton = ((android.support.v7.widget.AppCompatButton) bindings[4]);
        this.submitButton.setTag(null);
        this.newPasswordEdit = ((belmevo.app.uikit.widget.YQEditText) bindings[3]);
        this.newPasswordEdit.setTag(null);
        this.divider = ((android.view.View) bindings[6]);
        this.includedToolbar = ((belmevo.app.ui.user.binding.ToolbarBinding2) bindings[5]);
        // Registers the toolbar as a contained binding, so a rebind it requests is routed through
        // this binding.
        setContainedBinding(this.includedToolbar);
        this.confirmPasswordEdit = ((belmevo.app.uikit.widget.YQEditText) bindings[2]);
        this.confirmPasswordEdit.setTag(null);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.tipText = ((android.support.v7.widget.AppCompatTextView) bindings[1]);
        this.tipText.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Replaces the initial -1 with 0x80, so the first pass also attaches both inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x80 is part of every mask in
                // executeBindings(), including the one that alone attaches the inverse listeners;
                // any earlier bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        // Forwarded so the included toolbar is fully refreshed in the same pass, where
        // executeBindingsOn() runs it.
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, since this binding's pass executes it.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 6 is the only variable this layout accepts; any other id returns false and leaves
            // the binding unchanged.
            if (6 == variableId) {
                setViewModel((belmevo.app.ui.user.userresetpassword.ResetPasswordViewModel) variable);
            }
            else {
                variableSet = false;
                }
        return variableSet;
    }

    public void setViewModel(@Nullable belmevo.app.ui.user.userresetpassword.ResetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 appears in every mask in executeBindings(), so a new or null viewModel causes every bound
            // value to be re-read.
            mDirtyFlags |= 0x40L;
        }
        // Announces id 6 to observers of this binding, then schedules executeBindings().
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration(): 0 passwordHint, 1
        // confirmPassword, 2 passwordRule, 3 confirmHint, 4 password, 5 title4, setting bits 0x1
        // through 0x20 in that order. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return markFieldZeroDirty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return markFieldOneDirty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return markFieldTwoDirty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return markFieldThreeDirty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return markFieldFourDirty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return markFieldFiveDirty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean markFieldZeroDirty(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        // Only a whole-field notification (BR._all) marks the bit. Any other field id returns
        // false and leaves the flags untouched.
        if (fieldId == belmevo.app.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean markFieldOneDirty(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == belmevo.app.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean markFieldTwoDirty(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == belmevo.app.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean markFieldThreeDirty(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == belmevo.app.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean markFieldFourDirty(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == belmevo.app.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean markFieldFiveDirty(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == belmevo.app.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving while this pass runs
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field references
        android.databinding.ObservableField<java.lang.String> viewModelPasswordHint;
        android.databinding.ObservableField<java.lang.String> viewModelConfirmPassword;
        android.databinding.ObservableField<java.lang.String> viewModelPasswordRule;
        android.databinding.ObservableField<java.lang.String> viewModelConfirmHint;
        android.databinding.ObservableField<java.lang.String> viewModelPassword;
        android.databinding.ObservableField<java.lang.String> viewModelTitle4;
        // values
        java.lang.String viewModelPasswordHintGet = null;
        java.lang.String viewModelConfirmPasswordGet = null;
        java.lang.String viewModelPasswordRuleGet = null;
        java.lang.String viewModelConfirmHintGet = null;
        java.lang.String viewModelPasswordGet = null;
        boolean viewModelPasswordGetGetLengthInt0 = false;
        boolean viewModelConfirmPasswordGetGetLengthInt0 = false;
        boolean submitButtonEnabled = false;
        java.lang.String viewModelTitle4Get = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        belmevo.app.ui.user.userresetpassword.ResetPasswordViewModel viewModel = this.viewModel;

        // With a null view model, every field reference below is null and every read value stays
        // null. Both edit fields, both hints and the tip are set to null, and the button ends up
        // disabled.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // 0xff covers the six field bits plus 0x40 (view model replaced) and 0x80 (full
        // invalidation). Example: a change to password alone gives 0x10, which matches only the
        // 0xd2 and 0xd0 masks. Only the password branch, the confirmPassword re-read via 0x200,
        // the button state and confirmPasswordEdit are then refreshed.
        if ((dirtyFlags & 0xffL) != 0) {
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.passwordHint
                            viewModelPasswordHint = viewModel.passwordHint;
                        }
                        else {
                            viewModelPasswordHint = null;
                        }

                        // updateRegistration re-points listener slot 0 at the current field, or
                        // removes it when null, so later sets reach onFieldChange with local id 0.
                        updateRegistration(0, viewModelPasswordHint);

                        if (viewModelPasswordHint != null) {
                            // read viewModel.passwordHint.get()
                            viewModelPasswordHintGet = viewModelPasswordHint.get();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.confirmPassword
                            viewModelConfirmPassword = viewModel.confirmPassword;
                        }
                        else {
                            viewModelConfirmPassword = null;
                        }

                        updateRegistration(1, viewModelConfirmPassword);

                        if (viewModelConfirmPassword != null) {
                            // read viewModel.confirmPassword.get()
                            viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.passwordRule
                            viewModelPasswordRule = viewModel.passwordRule;
                        }
                        else {
                            viewModelPasswordRule = null;
                        }

                        updateRegistration(2, viewModelPasswordRule);

                        if (viewModelPasswordRule != null) {
                            // read viewModel.passwordRule.get()
                            viewModelPasswordRuleGet = viewModelPasswordRule.get();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.confirmHint
                            viewModelConfirmHint = viewModel.confirmHint;
                        }
                        else {
                            viewModelConfirmHint = null;
                        }

                        updateRegistration(3, viewModelConfirmHint);

                        if (viewModelConfirmHint != null) {
                            // read viewModel.confirmHint.get()
                            viewModelConfirmHintGet = viewModelConfirmHint.get();
                        }
                }
                // This branch also runs on 0x2 because the button's enabled state depends on
                // confirmPassword too, and is computed below from both values.
                if ((dirtyFlags & 0xd2L) != 0) {

                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.password
                            viewModelPassword = viewModel.password;
                        }
                        else {
                            viewModelPassword = null;
                        }

                        updateRegistration(4, viewModelPassword);

                        if (viewModelPassword != null) {
                            // read viewModel.password.get()
                            viewModelPasswordGet = viewModelPassword.get();
                        }

                        // read viewModel.password.get().length() > 0
                        viewModelPasswordGetGetLengthInt0 = (viewModelPasswordGet != null ? viewModelPasswordGet.length() : 0) > 0;
                    // 0x200: the confirm password has to be read as well, 0x100: it does not
                    if((dirtyFlags & 0xd2L) != 0) {
                        // A missing or empty password sets 0x100 and skips reading
                        // confirmPassword, since the button is disabled either way.
                        if(viewModelPasswordGetGetLengthInt0) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.title4
                            viewModelTitle4 = viewModel.title4;
                        }
                        else {
                            viewModelTitle4 = null;
                        }

                        updateRegistration(5, viewModelTitle4);

                        if (viewModelTitle4 != null) {
                            // read viewModel.title4.get()
                            viewModelTitle4Get = viewModelTitle4.get();
                        }
                }
            }
        // Runs only when the password branch found a non-empty password. Re-registering slot 1
        // keeps confirmPassword observed even when this pass skipped the 0xc2 block.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = viewModel.confirmPassword;
                }
                else {
                    viewModelConfirmPassword = null;
                }

                updateRegistration(1, viewModelConfirmPassword);

                if (viewModelConfirmPassword != null) {
                    // read viewModel.confirmPassword.get()
                    viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                }

                // read viewModel.confirmPassword.get().length() > 0
                viewModelConfirmPasswordGetGetLengthInt0 = (viewModelConfirmPasswordGet != null ? viewModelConfirmPasswordGet.length() : 0) > 0;
        }
        // Short-circuits: confirmPassword's length is consulted only when password is non-empty.
        // Example: password "abc" and confirmPassword "" give true then false, so the button is
        // disabled; with both non-empty it is enabled.
        if ((dirtyFlags & 0xd2L) != 0) {

                // read viewModel.password.get().length() > 0 ? viewModel.confirmPassword.get().length() > 0 : false
                submitButtonEnabled = ((viewModelPasswordGetGetLengthInt0) ? (viewModelConfirmPasswordGetGetLengthInt0) : (false));
        }
        if ((dirtyFlags & 0xd2L) != 0) {
            this.submitButton.setEnabled(submitButtonEnabled);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // title4 supplies the submit button's label.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, viewModelTitle4Get);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.newPasswordEdit.setEditTextString(viewModelConfirmPasswordGet);
        }
        // Only a full invalidation attaches the listeners, so replacing the view model keeps the
        // attached ones; they read this.viewModel at the moment of each change.
        if ((dirtyFlags & 0x80L) != 0) {
            belmevo.app.uikit.widget.YQEditText.setEditTextStringListener(this.newPasswordEdit, (android.databinding.InverseBindingListener)newPasswordListener);
            belmevo.app.uikit.widget.YQEditText.setEditTextStringListener(this.confirmPasswordEdit, (android.databinding.InverseBindingListener)confirmPasswordListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // newPasswordEdit takes its hint from confirmHint, while confirmPasswordEdit below
            // takes its hint from passwordHint.
            this.newPasswordEdit.setHint(viewModelConfirmHintGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Passes the same view model to the toolbar binding whenever it is replaced or
            // everything is invalidated.
            this.includedToolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.confirmPasswordEdit.setEditTextString(viewModelPasswordGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.confirmPasswordEdit.setHint(viewModelPasswordHintGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, viewModelPasswordRuleGet);
        }
        // Runs the toolbar's pending bindings in this pass, after this layout's own views are
        // updated.
        executeBindingsOn(this.includedToolbar);
    }
    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View view,@Nullable android.databinding.DataBindingComponent bindingComponent) {
        final Object viewTag = view.getTag();
        // Accepts only a root view tagged with this layout's tag; any other tag, null included,
        // throws RuntimeException.
        if (!"layout/activity_reset_password_0".equals(viewTag)) {
            throw new RuntimeException("view tag isn't correct on view:" + viewTag);
        }
        return new ActivityResetPasswordBinding(bindingComponent, view);
    }
}
