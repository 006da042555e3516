/*
 * Binds a verification-code screen to a CheckVerificationViewModel. Six observable string fields
 * of the view model feed the input hint, three text views, the button label and the code input,
 * and the included toolbar binding receives the same view model. A change to any registered field
 * reaches onFieldChange, which sets one bit in mDirtyFlags. executeBindings then takes and clears
 * those bits and refreshes only the views whose bits are set. Text typed into inputEdit flows back
 * through editTextListener into verificationCode, and a non-empty code enables the button.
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
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import belmevo.app.R;
import belmevo.app.ui.user.usercheckverification.CheckVerificationViewModel;
import belmevo.app.uikit.widget.YQEditText;

public class ActivityCheckVerificationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatButton button;
    /**
     * Carries edits from inputEdit back into the view model. It is attached to the view only in a
     * pass where the full-rebind bit 0x80 is set.
     */
    private InverseBindingListener editTextListener;
    @NonNull
    public final AppCompatTextView labelText;
    /**
     * Read and written only inside synchronized(this). A set bit means the matching views are
     * stale until executeBindings copies and clears it.
     */
    private long mDirtyFlags;
    @NonNull
    public final View headSpartor;
    /**
     * Binding of the included toolbar layout. It gets the same view model as this binding and is
     * bound after this binding's own views in every pass.
     */
    @Nullable
    private final ToolbarBinding2 dialogToolbar;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatTextView descriptionText;
    @Nullable
    private CheckVerificationViewModel viewModel;
    @NonNull
    public final AppCompatTextView tipText;
    @NonNull
    public final YQEditText inputEdit;

    public ActivityCheckVerificationBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The count 6 is the number of observable slots, ids 0 to 5, shared by updateRegistration
        // in executeBindings and by onFieldChange.
        super(bindingComponent, root, 6);
        this.editTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Copies the current input text into verificationCode. When no view model or no
                // verificationCode field is set, the text is dropped.
                final String string = ActivityCheckVerificationBinding.this.inputEdit.getEditTextString();
                final CheckVerificationViewModel viewModel = ActivityCheckVerificationBinding.this.viewModel;
                if (viewModel != null) {
                    final ObservableField<String> verificationCode = viewModel.verificationCode;
                    if (verificationCode != null) {
                        verificationCode.set(string);
                    }
                }
            }
        };
        // All bits are set while the views are being mapped. invalidateAll at the end of the
        // constructor replaces them with the full-rebind bit alone.
        this.mDirtyFlags = -1L;
        // Eight views are looked up from the layout. The indexes below must match the static
        // tables, for example index 7 for head_spartor and index 6 for the toolbar include.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, ActivityCheckVerificationBinding.includes, ActivityCheckVerificationBinding.sViewsWithIds);
        this.button = (AppCompatButton) bindings[4];
        // Bound views have their layout tag cleared. headSpartor is mapped by id only and keeps
        // its tag.
        this.button.setTag(null);
        this.headSpartor = (View) bindings[7];
        this.dialogToolbar = (ToolbarBinding2) bindings[6];
        // Registering the toolbar as a contained binding ties it to this binding as a child.
        this.setContainedBinding(this.dialogToolbar);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.labelText = (AppCompatTextView) bindings[2];
        this.labelText.setTag(null);
        this.descriptionText = (AppCompatTextView) bindings[1];
        this.descriptionText.setTag(null);
        this.tipText = (AppCompatTextView) bindings[5];
        this.tipText.setTag(null);
        this.inputEdit = (YQEditText) bindings[3];
        this.inputEdit.setTag(null);
        this.setRootTag(root);
        // Queues the first pass, which reads every field, registers every slot and attaches the
        // input listener.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityCheckVerificationBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root view tagged for this layout is accepted. Any other tag, including null, ends
        // in a RuntimeException.
        if ("layout/activity_check_verification_0".equals(view.getTag())) {
            return new ActivityCheckVerificationBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Only fieldId 0, which is a change of the whole field, marks its bit and returns true. Any
     * other id returns false, and the five handlers below follow the same pattern with their own
     * bits.
     */
    private boolean onChangeViewModelButtonText(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
            return true;
        }
    }

    private boolean onChangeViewModelHint(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
            return true;
        }
    }

    private boolean onChangeViewModelInput(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20;
            return true;
        }
    }

    private boolean onChangeViewModelLabel(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8;
            return true;
        }
    }

    private boolean onChangeViewModelSubtitle(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
            return true;
        }
    }

    private boolean onChangeViewModelTitle(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4;
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 errorText, 1 descriptionText, 2
        // titleText, 3 emailText, 4 buttonText, 5 verificationCode. A true result tells the base
        // class that a rebind is due.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelHint((ObservableField<String>) object, fieldId);
            case 1:
                return this.onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 2:
                return this.onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 3:
                return this.onChangeViewModelLabel((ObservableField<String>) object, fieldId);
            case 4:
                return this.onChangeViewModelButtonText((ObservableField<String>) object, fieldId);
            case 5:
                return this.onChangeViewModelInput((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = false;
        // Only variable id 6, the view model, is handled. Any other id returns false and changes
        // nothing.
        if (6 == variableId) {
            this.setViewModel((CheckVerificationViewModel) variable);
            handled = true;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        // Bits 0x1-0x20 track the view model's fields, 0x40 the view model itself, 0x80 a full rebind.
        final long mDirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared together under the lock, so a change that arrives
            // during the pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CheckVerificationViewModel viewModel = this.viewModel;
        String hint = null;
        String description = null;
        String title = null;
        String email = null;
        String buttonText = null;
        String verificationCode = null;
        boolean hasInput = false;
        if ((mDirtyFlags & 0xFFL) != 0x0L) {
            // Each section runs when its own bit, 0x40 or 0x80 is set. For example, after
            // setViewModel the flags are 0x40, and 0x40 & 0xC1 is non-zero, so every field is
            // re-read from the new model.
            if ((mDirtyFlags & 0xC1L) != 0x0L) {
                ObservableField<String> errorText = null;
                if (viewModel != null) {
                    errorText = viewModel.errorText;
                }
                // Re-registering slot 0 on the current field moves change tracking to the new
                // model's field, or drops it when the field is null.
                this.updateRegistration(0, errorText);
                if (errorText != null) {
                    hint = errorText.get();
                }
            }
            if ((mDirtyFlags & 0xC2L) != 0x0L) {
                ObservableField<String> descriptionField = null;
                if (viewModel != null) {
                    descriptionField = viewModel.descriptionText;
                }
                this.updateRegistration(1, descriptionField);
                if (descriptionField != null) {
                    description = descriptionField.get();
                }
            }
            if ((mDirtyFlags & 0xC4L) != 0x0L) {
                ObservableField<String> titleField = null;
                if (viewModel != null) {
                    titleField = viewModel.titleText;
                }
                this.updateRegistration(2, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }
            }
            if ((mDirtyFlags & 0xC8L) != 0x0L) {
                ObservableField<String> emailField = null;
                if (viewModel != null) {
                    emailField = viewModel.emailText;
                }
                this.updateRegistration(3, emailField);
                if (emailField != null) {
                    email = emailField.get();
                }
            }
            if ((mDirtyFlags & 0xD0L) != 0x0L) {
                ObservableField<String> buttonTextField = null;
                if (viewModel != null) {
                    buttonTextField = viewModel.buttonText;
                }
                this.updateRegistration(4, buttonTextField);
                if (buttonTextField != null) {
                    buttonText = buttonTextField.get();
                }
            }
            if ((mDirtyFlags & 0xE0L) != 0x0L) {
                ObservableField<String> verificationCodeField = null;
                if (viewModel != null) {
                    verificationCodeField = viewModel.verificationCode;
                }
                this.updateRegistration(5, verificationCodeField);
                if (verificationCodeField != null) {
                    verificationCode = verificationCodeField.get();
                }
                // A null or empty code counts as length 0 and disables the button. For example, a
                // four-digit code has length 4, so hasInput becomes true.
                hasInput = (verificationCode != null ? verificationCode.length() : 0) > 0;
            }
        }
        // hasInput and verificationCode keep their defaults false and null unless the 0xE0 section
        // above ran. It runs for the same bits as this block.
        if ((mDirtyFlags & 0xE0L) != 0x0L) {
            this.button.setEnabled(hasInput);
            this.inputEdit.setEditTextString(verificationCode);
        }
        if ((mDirtyFlags & 0xD0L) != 0x0L) {
            TextViewBindingAdapter.setText(this.button, buttonText);
        }
        if ((mDirtyFlags & 0xC0L) != 0x0L) {
            // The toolbar is given the view model only when the model itself changes or on a full
            // rebind.
            this.dialogToolbar.setViewModel(viewModel);
        }
        if ((mDirtyFlags & 0xC8L) != 0x0L) {
            // Field-to-view mapping: emailText fills labelText, titleText fills descriptionText,
            // and descriptionText fills tipText.
            TextViewBindingAdapter.setText(this.labelText, email);
        }
        if ((mDirtyFlags & 0xC4L) != 0x0L) {
            TextViewBindingAdapter.setText(this.descriptionText, title);
        }
        if ((mDirtyFlags & 0xC2L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tipText, description);
        }
        if ((mDirtyFlags & 0x80L) != 0x0L) {
            // The listener is attached only in the full-rebind pass, after this pass has already
            // written verificationCode into the input.
            YQEditText.setEditTextStringListener(this.inputEdit, this.editTextListener);
        }
        if ((mDirtyFlags & 0xC1L) != 0x0L) {
            this.inputEdit.setHint(hint);
        }
        // The included toolbar is bound after this binding's views in every pass, even when no
        // bits were set.
        executeBindingsOn(this.dialogToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        return this.dialogToolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed. 0x80 alone is enough because every section
            // mask includes it.
            this.mDirtyFlags = 128L;
        }
        this.dialogToolbar.invalidateAll();
        this.requestRebind();
    }

    public void setViewModel(@Nullable final CheckVerificationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 makes every section re-read and re-register its field from the new model.
            this.mDirtyFlags |= 0x40;
        }
        // Property id 6 matches the only variable id that setVariable handles.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    static {
        // Eight slots, matching the view count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(8);
        (sViewsWithIds = new SparseIntArray()).put(R.id.head_spartor, 7);
        // The toolbar layout is included inside the root view at index 0, and its binding fills
        // slot 6.
        ActivityCheckVerificationBinding.includes.setIncludes(0, new String[] { "dialog_style_toolbar" }, new int[] { 6 }, new int[] { R.layout.dialog_style_toolbar });
    }
}
