/*
 * Binds a change-password screen to a ChangePasswordViewModel in both directions. executeBindings
 * pushes eight observable strings from the view model into the toolbar title, the three inputs'
 * text and hints, and the submit button's text. It enables the submit button only when the old,
 * new and confirm password fields are all non-empty. Edits flow back through three inverse
 * listeners, each writing one input's text into its view-model field. The long bitmask
 * mDirtyFlags, guarded by the instance lock, records which sources changed since the last pass, so
 * each pass updates only the affected views.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import belmevo.app.R;
import belmevo.app.uikit.widget.YQEditText;
import belmevo.app.ui.user.userchangepassword.ChangePasswordViewModel;

public class ChangePasswordBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // divider has no binding tag, so it is mapped by its id to index 6 of the bindings array.
        sViewsWithIds.put(R.id.head_spartor, 6);
    }
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final YQEditText firstInput;
    @NonNull
    public final View divider;
    @NonNull
    public final YQEditText secondInput;
    @NonNull
    public final YQEditText thirdInput;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private ChangePasswordViewModel viewModel;
    /**
     * Attached to firstInput during an invalidation pass. When no view model is set, or its field
     * is null, an edit stays in the view and is not stored anywhere.
     */
    private InverseBindingListener firstInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.confirmPassword
            java.lang.String callbackArg_0 = firstInput.getEditTextString();
            ChangePasswordViewModel viewModel_ = ChangePasswordBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel_) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<java.lang.String> viewModelConfirmPassword1 = viewModel_.confirmPassword;
                boolean viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword1) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {
                    viewModelConfirmPassword1.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Uses the same null guards as firstInputListener. newPassword also drives secondInput's text
     * through slot 1.
     */
    private InverseBindingListener secondInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.newPassword
            java.lang.String callbackArg_0 = secondInput.getEditTextString();
            ChangePasswordViewModel viewModel_ = ChangePasswordBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel_) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<java.lang.String> viewModelNewPassword = viewModel_.newPassword;
                boolean viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {
                    viewModelNewPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * oldPassword feeds the submit-enabled check under mask 0x362, so an edit written here leads
     * to the button state being recomputed.
     */
    private InverseBindingListener thirdInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.oldPassword
            java.lang.String callbackArg_0 = thirdInput.getEditTextString();
            ChangePasswordViewModel viewModel_ = ChangePasswordBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel_) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<java.lang.String> viewModelOldPassword1 = viewModel_.oldPassword;
                boolean viewModelOldPasswordJavaLangObjectNull = (viewModelOldPassword1) != (null);
                if (viewModelOldPasswordJavaLangObjectNull) {
                    viewModelOldPassword1.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x80 mark a change in observable slots 0 to 7, 0x100 a new view model and 0x200
     * a full invalidation. Bits 0x400 to 0x2000 are only ever set on the local copy inside
     * executeBindings. The field starts at -1 (every bit set), but the constructor's invalidateAll
     * replaces that with 0x200.
     */
    private long mDirtyFlags = -1;
    public ChangePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of observable slots (0 to 7) the base class tracks for
        // updateRegistration.
        super(bindingComponent, root, 8);
        // Seven views are mapped: indexes 0 to 5 come from layout tags and index 6 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds);
        this.submitButton = (AppCompatButton) bindings[5];
        // Each tag-located view has its lookup tag cleared after mapping. divider was found by id
        // and is left as is.
        this.submitButton.setTag(null);
        this.firstInput = (YQEditText) bindings[4];
        this.firstInput.setTag(null);
        this.divider = (View) bindings[6];
        this.secondInput = (YQEditText) bindings[3];
        this.secondInput.setTag(null);
        this.thirdInput = (YQEditText) bindings[2];
        this.thirdInput.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets 0x200 so the first pass fills every view and attaches the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing. 0x200 alone passes every mask in executeBindings,
            // because each mask includes it.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until a pass clears the flags, and again after any
            // observed change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // 6 is the binding variable id of the view model
        if (6 == variableId) {
            // A value of another type under id 6 makes this cast throw ClassCastException.
            setViewModel((ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChangePasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x100 is in every mask, so the next pass rereads all eight fields from the new view
            // model and moves each slot's registration. With a null view model every read yields
            // null: texts and hints become null, and the button is disabled.
            mDirtyFlags |= 0x100L;
        }
        // Uses the same id, 6, that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under by updateRegistration. A
        // true result makes the base class request a rebind. Slot n sets bit 1 << n; for example,
        // slot 5 (confirmPassword) sets 0x20. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelThirdHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFirstHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFirstText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelThirdText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelConfirmHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelSecondHint(android.databinding.ObservableField<java.lang.String> ViewModelSecondHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 reaches mask 0x302 (secondInput's text) and mask 0x362 (the submit state).
     */
    private boolean onChangeViewModelSecondText(android.databinding.ObservableField<java.lang.String> ViewModelSecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdHint(android.databinding.ObservableField<java.lang.String> ViewModelThirdHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstHint(android.databinding.ObservableField<java.lang.String> ViewModelSubmitLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 lies in both 0x320 and 0x362, so a confirmation edit rewrites firstInput and also
     * re-evaluates the submit button.
     */
    private boolean onChangeViewModelFirstText(android.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 reaches mask 0x340 (thirdInput's text) and mask 0x362 (the submit state).
     */
    private boolean onChangeViewModelThirdText(android.databinding.ObservableField<java.lang.String> ViewModelOldPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmHint(android.databinding.ObservableField<java.lang.String> ViewModelConfirmPasswordLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock. A change that arrives during this
            // pass then sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNewPasswordLabel = null;
        android.databinding.ObservableField<java.lang.String> viewModelConfirmPasswordLabel1 = null;
        java.lang.String viewModelTitle = null;
        android.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
        ChangePasswordViewModel viewModel = this.viewModel;
        java.lang.String viewModelNewPassword2 = null;
        android.databinding.ObservableField<java.lang.String> viewModelConfirmPassword1 = null;
        java.lang.String viewModelConfirmPasswordLabel = null;
        java.lang.String viewModelSubmitLabel = null;
        boolean hasOldPassword = false;
        java.lang.String viewModelOldPassword = null;
        java.lang.String viewModelOldPasswordLabel = null;
        java.lang.String viewModelConfirmPassword = null;

        // 0x3FF covers bits 0 to 9, every input bit. With none of them set, the whole read phase
        // is skipped.
        if ((dirtyFlags & 0x3FFL) != 0) {
            // Each mask is one slot bit plus 0x300, so a new view model or an invalidation rereads
            // every field.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    viewModelConfirmPasswordLabel1 = viewModel.confirmPasswordLabel;
                }
                // Registers slot 0 on the current observable so its later changes reach
                // onFieldChange. With no view model, the slot is given null and the value stays
                // null.
                updateRegistration(0, viewModelConfirmPasswordLabel1);
                if (viewModelConfirmPasswordLabel1 != null) {
                    viewModelConfirmPasswordLabel = viewModelConfirmPasswordLabel1.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    viewModelNewPassword = viewModel.newPassword;
                }
                updateRegistration(1, viewModelNewPassword);
                if (viewModelNewPassword != null) {
                    viewModelNewPassword2 = viewModelNewPassword.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelTitle1 = null;
                if (viewModel != null) {
                    viewModelTitle1 = viewModel.title;
                }
                updateRegistration(2, viewModelTitle1);
                if (viewModelTitle1 != null) {
                    viewModelTitle = viewModelTitle1.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelNewPasswordLabel1 = null;
                if (viewModel != null) {
                    viewModelNewPasswordLabel1 = viewModel.newPasswordLabel;
                }
                updateRegistration(3, viewModelNewPasswordLabel1);
                if (viewModelNewPasswordLabel1 != null) {
                    viewModelNewPasswordLabel = viewModelNewPasswordLabel1.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelSubmitLabel1 = null;
                if (viewModel != null) {
                    viewModelSubmitLabel1 = viewModel.submitLabel;
                }
                updateRegistration(4, viewModelSubmitLabel1);
                if (viewModelSubmitLabel1 != null) {
                    viewModelSubmitLabel = viewModelSubmitLabel1.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    viewModelConfirmPassword1 = viewModel.confirmPassword;
                }
                updateRegistration(5, viewModelConfirmPassword1);
                if (viewModelConfirmPassword1 != null) {
                    viewModelConfirmPassword = viewModelConfirmPassword1.get();
                }
            }
            // 0x362 joins the three password slots (0x2, 0x20, 0x40) with 0x300. A change to any
            // of them re-derives the submit state, even though only slot 6 is read here.
            if ((dirtyFlags & 0x362L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelOldPassword1 = null;
                if (viewModel != null) {
                    viewModelOldPassword1 = viewModel.oldPassword;
                }
                updateRegistration(6, viewModelOldPassword1);
                if (viewModelOldPassword1 != null) {
                    viewModelOldPassword = viewModelOldPassword1.get();
                }
                // A null or empty oldPassword both give length 0, so hasOldPassword is false in
                // either case.
                hasOldPassword = (viewModelOldPassword != null ? viewModelOldPassword.length() : 0) > 0;
                if ((dirtyFlags & 0x362L) != 0) {
                    if (hasOldPassword) {
                        // 0x2000 and 0x1000 record the outcome on the local copy only. 0x2000
                        // gates the newPassword read below.
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelOldPasswordLabel1 = null;
                if (viewModel != null) {
                    viewModelOldPasswordLabel1 = viewModel.oldPasswordLabel;
                }
                updateRegistration(7, viewModelOldPasswordLabel1);
                if (viewModelOldPasswordLabel1 != null) {
                    viewModelOldPasswordLabel = viewModelOldPasswordLabel1.get();
                }
            }
        }

        // the new password is only checked once the old one is filled in
        boolean hasOldAndNewPassword;
        // This branch is entered only when oldPassword is non-empty. newPassword is read again
        // here because this path can run when slot 1's own mask 0x302 did not, for example when
        // only oldPassword changed.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) {
                viewModelNewPassword = viewModel.newPassword;
            }
            updateRegistration(1, viewModelNewPassword);
            if (viewModelNewPassword != null) {
                viewModelNewPassword2 = viewModelNewPassword.get();
            }
            // Example: old "abc" with an empty new password gives 0 > 0, which is false, so the
            // button stays disabled whatever the confirmation holds.
            hasOldAndNewPassword = (viewModelNewPassword2 != null ? viewModelNewPassword2.length() : 0) > 0;
        }
        else {
            hasOldAndNewPassword = false;
        }

        // Outside mask 0x362 the flag is forced false. That value goes unused, because the button
        // setter below has the same mask.
        if ((dirtyFlags & 0x362L) != 0) {
            if (!hasOldPassword) {
                hasOldAndNewPassword = false;
            }
            if ((dirtyFlags & 0x362L) != 0) {
                if (hasOldAndNewPassword) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        else {
            hasOldAndNewPassword = false;
        }

        // the confirmation is only checked once old and new password are filled in
        boolean submitEnabled;
        // Example: old "a", new "b" and confirm "c" set 0x2000 and then 0x800, so confirmPassword
        // is read and submitEnabled becomes true. Clearing the confirmation turns it false on the
        // next pass.
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                viewModelConfirmPassword1 = viewModel.confirmPassword;
            }
            updateRegistration(5, viewModelConfirmPassword1);
            if (viewModelConfirmPassword1 != null) {
                viewModelConfirmPassword = viewModelConfirmPassword1.get();
            }
            submitEnabled = (viewModelConfirmPassword != null ? viewModelConfirmPassword.length() : 0) > 0;
        }
        else {
            submitEnabled = false;
        }

        if ((dirtyFlags & 0x362L) != 0) {
            if (!hasOldAndNewPassword) {
                submitEnabled = false;
            }
        }
        else {
            submitEnabled = false;
        }

        // setEnabled runs only when a password field, the view model or an invalidation is dirty.
        // Label or title changes leave the button state alone.
        if ((dirtyFlags & 0x362L) != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // The submit button's text comes from oldPasswordLabel in slot 7.
            TextViewBindingAdapter.setText(this.submitButton, viewModelOldPasswordLabel);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // firstInput shows confirmPassword (slot 5), and its hint below comes from submitLabel
            // (slot 4).
            this.firstInput.setEditTextString(viewModelConfirmPassword);
        }
        // The inverse listeners are attached only on 0x200 passes, which the constructor's
        // invalidateAll provides. A new view model needs no reattachment, because the listeners
        // read this.viewModel at edit time.
        if ((dirtyFlags & 0x200L) != 0) {
            YQEditText.setEditTextStringListener(this.firstInput, firstInputListener);
            YQEditText.setEditTextStringListener(this.secondInput, secondInputListener);
            YQEditText.setEditTextStringListener(this.thirdInput, thirdInputListener);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.firstInput.setHint(viewModelSubmitLabel);
        }
        // secondInput pairs newPassword text with the confirmPasswordLabel hint. thirdInput,
        // below, pairs oldPassword text with the newPasswordLabel hint.
        if ((dirtyFlags & 0x302L) != 0) {
            this.secondInput.setEditTextString(viewModelNewPassword2);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.secondInput.setHint(viewModelConfirmPasswordLabel);
        }
        // 0x340 leaves out the newPassword and confirm bits. thirdInput is rewritten only when
        // oldPassword itself, the view model or an invalidation changes.
        if ((dirtyFlags & 0x340L) != 0) {
            this.thirdInput.setEditTextString(viewModelOldPassword);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.thirdInput.setHint(viewModelNewPasswordLabel);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.toolbar.setTitle(viewModelTitle);
        }
    }
    @NonNull
    public static ChangePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag. Any other tag, or none, throws before a binding is
        // built.
        if (!"layout/activity_user_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangePasswordBinding(bindingComponent, view);
    }
}
