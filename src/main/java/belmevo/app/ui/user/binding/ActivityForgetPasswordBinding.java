/*
 * Binds a password-reset screen to a ForgetPasswordViewModel. Five observable fields drive the
 * verification view's text and visibility, the account input's text and hint, the button label and
 * the button's enabled state, and the included toolbar binding receives the same view model. Two
 * inverse listeners carry edits back: VerificationView text goes into verification, and inputEdit
 * text goes into account. A change to a registered field reaches onFieldChange, which sets one
 * bit, and executeBindings takes and clears the bits, refreshes the matching views, then binds the
 * toolbar. Typing into inputEdit therefore updates account, marks bit 0x10 and, on the next pass,
 * enables the button when the account text is non-empty.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import belmevo.app.R;
import belmevo.app.ui.base.widget.VerificationView;
import belmevo.app.ui.user.userforgetpassword.ForgetPasswordViewModel;
import belmevo.app.uikit.widget.YQEditText;

public class ActivityForgetPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatButton button;
    /**
     * Writes inputEdit text into account. It is attached only in a pass with the full-rebind bit
     * 0x40.
     */
    private InverseBindingListener inputListener;
    /**
     * Read and written only inside synchronized(this). A set bit marks views as stale until
     * executeBindings clears it.
     */
    private long mDirtyFlags;
    @NonNull
    public final View headSpartor;
    /**
     * Binding of the included toolbar. It is given the same view model and bound after this
     * binding in every pass.
     */
    @Nullable
    private final ToolbarBinding2 dialogToolbar;
    @NonNull
    public final LinearLayout root;
    @Nullable
    private ForgetPasswordViewModel viewModel;
    @NonNull
    public final VerificationView verificationView;
    /**
     * Writes the verification view's text into verification. It is attached in the same pass as
     * inputListener.
     */
    private InverseBindingListener verificationListener;
    @NonNull
    public final YQEditText inputEdit;

    public ActivityForgetPasswordBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five observable slots, ids 0 to 4, shared by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        this.verificationListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The text is dropped when no view model or no verification field is set.
                final String verificationString = ActivityForgetPasswordBinding.this.verificationView.getVerificationString();
                final ForgetPasswordViewModel viewModel = ActivityForgetPasswordBinding.this.viewModel;
                if (viewModel != null) {
                    final ObservableField<String> verification = viewModel.verification;
                    if (verification != null) {
                        verification.set(verificationString);
                    }
                }
            }
        };
        this.inputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The same pattern for the account input: the text is dropped without a view model
                // or an account field.
                final String string = ActivityForgetPasswordBinding.this.inputEdit.getEditTextString();
                final ForgetPasswordViewModel viewModel = ActivityForgetPasswordBinding.this.viewModel;
                if (viewModel != null) {
                    final ObservableField<String> account = viewModel.account;
                    if (account != null) {
                        account.set(string);
                    }
                }
            }
        };
        // All bits are set during mapping. invalidateAll below leaves only 0x40.
        this.mDirtyFlags = -1L;
        // Six views are mapped. Index 5 is head_spartor and index 4 is the toolbar include,
        // matching the static tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, ActivityForgetPasswordBinding.includes, ActivityForgetPasswordBinding.sViewsWithIds);
        this.button = (AppCompatButton) bindings[3];
        this.button.setTag(null);
        this.headSpartor = (View) bindings[5];
        this.dialogToolbar = (ToolbarBinding2) bindings[4];
        // The toolbar is registered as a contained child binding of this one.
        this.setContainedBinding(this.dialogToolbar);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.verificationView = (VerificationView) bindings[2];
        this.verificationView.setTag(null);
        this.inputEdit = (YQEditText) bindings[1];
        this.inputEdit.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Any other tag, including null, ends in a RuntimeException.
        if ("layout/activity_forget_password_0".equals(view.getTag())) {
            return new ActivityForgetPasswordBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Only fieldId 0, which is a whole-field change, marks the bit and returns true. Other ids
     * return false, and the next four handlers follow the same pattern.
     */
    private boolean onChangeViewModelHint(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4;
            return true;
        }
    }

    private boolean onChangeViewModelInput(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
            return true;
        }
    }

    private boolean onChangeViewModelTitle(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8;
            return true;
        }
    }

    private boolean onChangeViewModelVerification(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
            return true;
        }
    }

    private boolean onChangeViewModelVisible(final ObservableBoolean observableBoolean, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slots match the updateRegistration calls: 0 verification, 1 showVerification, 2
        // emailHint, 3 inputHint, 4 account.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelVerification((ObservableField<String>) object, fieldId);
            case 1:
                return this.onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 2:
                return this.onChangeViewModelHint((ObservableField<String>) object, fieldId);
            case 3:
                return this.onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 4:
                return this.onChangeViewModelInput((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = false;
        // Only variable id 6, the view model, is handled. Any other id returns false.
        if (6 == variableId) {
            this.setViewModel((ForgetPasswordViewModel) variable);
            handled = true;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        // Bits 0x1-0x10 track the view model's fields, 0x20 the view model itself, 0x40 a full rebind.
        long mDirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so changes during the pass set fresh
            // bits for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ForgetPasswordViewModel viewModel = this.viewModel;
        String verification = null;
        String hint = null;
        String account = null;
        String buttonText = null;
        boolean hasInput = false;
        int verificationVisibility = 0;
        if ((mDirtyFlags & 0x7FL) != 0x0L) {
            // Each section runs on its own bit or on 0x20 or 0x40. For example, after setViewModel
            // the flags are 0x20, and 0x20 & 0x61 is non-zero.
            if ((mDirtyFlags & 0x61L) != 0x0L) {
                ObservableField<String> verificationField = null;
                if (viewModel != null) {
                    verificationField = viewModel.verification;
                }
                this.updateRegistration(0, verificationField);
                if (verificationField != null) {
                    verification = verificationField.get();
                }
            }
            if ((mDirtyFlags & 0x62L) != 0x0L) {
                ObservableBoolean visible = null;
                if (viewModel != null) {
                    visible = viewModel.showVerification;
                }
                // Re-registering slot 1 follows the new model's showVerification, or drops
                // tracking when the field is null.
                this.updateRegistration(1, visible);
                boolean isVisible = false;
                if (visible != null) {
                    isVisible = visible.get();
                }
                if ((mDirtyFlags & 0x62L) != 0x0L) {
                    if (isVisible) {
                        mDirtyFlags |= 0x100L;
                    } else {
                        mDirtyFlags |= 0x80L;
                    }
                }
                // true gives 0 (View.VISIBLE). false or a null field gives 8 (View.GONE), which
                // removes the verification view from the layout.
                verificationVisibility = isVisible ? 0 : 8;
            }
            if ((mDirtyFlags & 0x64L) != 0x0L) {
                ObservableField<String> emailHint = null;
                if (viewModel != null) {
                    emailHint = viewModel.emailHint;
                }
                this.updateRegistration(2, emailHint);
                if (emailHint != null) {
                    hint = emailHint.get();
                }
            }
            if ((mDirtyFlags & 0x68L) != 0x0L) {
                ObservableField<String> inputHint = null;
                if (viewModel != null) {
                    inputHint = viewModel.inputHint;
                }
                this.updateRegistration(3, inputHint);
                if (inputHint != null) {
                    // The inputHint field supplies the button label.
                    buttonText = inputHint.get();
                }
            }
            if ((mDirtyFlags & 0x70L) != 0x0L) {
                ObservableField<String> accountField = null;
                if (viewModel != null) {
                    accountField = viewModel.account;
                }
                this.updateRegistration(4, accountField);
                if (accountField != null) {
                    account = accountField.get();
                }
                // A null or empty account disables the button. For example, a six-character
                // account has length 6 and enables it.
                hasInput = (account != null ? account.length() : 0) > 0;
            }
        }
        // hasInput and account keep their defaults false and null unless the 0x70 section ran,
        // which it does for the same bits.
        if ((mDirtyFlags & 0x70L) != 0x0L) {
            this.button.setEnabled(hasInput);
            this.inputEdit.setEditTextString(account);
        }
        if ((mDirtyFlags & 0x68L) != 0x0L) {
            TextViewBindingAdapter.setText(this.button, buttonText);
        }
        if ((mDirtyFlags & 0x60L) != 0x0L) {
            // The toolbar is given the view model only when the model changes or on a full rebind.
            this.dialogToolbar.setViewModel(viewModel);
        }
        if ((mDirtyFlags & 0x62L) != 0x0L) {
            this.verificationView.setVisibility(verificationVisibility);
        }
        if ((mDirtyFlags & 0x61L) != 0x0L) {
            this.verificationView.setVerificationString(verification);
        }
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            // Both listeners are attached only in the full-rebind pass, after this pass has
            // written account and verification into their views.
            VerificationView.setVerificationStringListener(this.verificationView, this.verificationListener);
            YQEditText.setEditTextStringListener(this.inputEdit, this.inputListener);
        }
        if ((mDirtyFlags & 0x64L) != 0x0L) {
            // emailHint becomes the hint of the account input.
            this.inputEdit.setHint(hint);
        }
        // The included toolbar is bound after this binding's views in every pass.
        executeBindingsOn(this.dialogToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        return this.dialogToolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed. 0x40 alone is enough because every section
            // mask includes it.
            this.mDirtyFlags = 64L;
        }
        this.dialogToolbar.invalidateAll();
        this.requestRebind();
    }

    public void setViewModel(@Nullable final ForgetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 makes every section re-read and re-register its field from the new model.
            this.mDirtyFlags |= 0x20;
        }
        // Property id 6 matches the only variable id that setVariable handles.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    static {
        // Six slots, matching the view count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(6);
        (sViewsWithIds = new SparseIntArray()).put(R.id.head_spartor, 5);
        // The toolbar layout is included inside the root at index 0, and its binding fills slot 4.
        ActivityForgetPasswordBinding.includes.setIncludes(0, new String[] { "dialog_style_toolbar" }, new int[] { 4 }, new int[] { R.layout.dialog_style_toolbar });
    }
}
