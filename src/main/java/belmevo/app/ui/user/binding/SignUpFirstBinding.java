/*
 * Binds a sign-up screen layout to a SignUpViewModel: nine observable fields of the view model
 * drive the hint, texts, visibilities and enabled state of the views, and two inverse listeners
 * copy what the user enters in the verification view and the edit text back into the model. Each
 * observable change reaches onFieldChange, which sets one dirty bit and lets the library schedule
 * a rebind. executeBindings then takes and clears those bits, re-reads and re-subscribes only the
 * affected fields, updates only the matching views, and finally runs the included toolbar binding.
 * The dirtyFlags word is the shared state, and every access to it is synchronized on this binding.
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
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import belmevo.app.R;
import belmevo.app.ui.base.widget.VerificationView;
import belmevo.app.ui.user.usersignup.SignUpViewModel;
import belmevo.app.uikit.widget.YQEditText;

public class SignUpFirstBinding extends ViewDataBinding {
    /**
     * Built in the static block: a single included toolbar layout, placed at binding slot 7 inside
     * the root container at slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the ids of views that carry no binding tag to their slots (8 and 9), so mapBindings can
     * find them by id.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final LinearLayout bottomView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final YQEditText editText;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final View headSpartor;
    @NonNull
    public final AppCompatTextView linkText;
    @NonNull
    public final VerificationView verificationView;
    @NonNull
    public final AppCompatTextView subtitleText;
    /**
     * Copies the verification view's current string into viewModel.subtitle, the field registered
     * as local id 1, which executeBindings writes back into the same view under mask 0x602. It
     * does nothing when the view model or that field is null, and it is attached only on a full
     * rebind.
     */
    private InverseBindingListener verificationListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String verificationString = verificationView.getVerificationString();
            final SignUpViewModel viewModel = SignUpFirstBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> verificationCode = viewModel.subtitle;
                if (verificationCode != null) {
                    verificationCode.set(verificationString);
                }
            }
        }

    };
    /**
     * Writes edited text back to viewModel.email. That triggers field bit 0x100, which
     * re-evaluates whether the next button is enabled.
     */
    private InverseBindingListener editTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String editTextString = editText.getEditTextString();
            final SignUpViewModel viewModel = SignUpFirstBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> inputText = viewModel.email;
                if (inputText != null) {
                    inputText.set(editTextString);
                }
            }
        }
    };

    static {
        // Ten slots: 0 to 6 are tagged views, 7 is the include, and 8 and 9 are resolved through
        // viewIdMap.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0, new String[]{"dialog_style_toolbar"}, new int[]{7}, new int[]{R.layout.dialog_style_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.head_spartor, 8);
        viewIdMap.put(R.id.bottom_view, 9);
    }

    /**
     * The toolbar's invalidation and pending state are folded into this binding's, and it receives
     * the same view model.
     */
    @Nullable
    private final ToolbarBinding2 includedToolbar;
    /**
     * May be null; every field then reads as null or false, so all texts are null, the next button
     * is disabled and the verification view is gone.
     */
    @Nullable
    private SignUpViewModel viewModel;
    // One bit per observed field (0x1 to 0x100), 0x200 for the view model, 0x400 for a full rebind.
    private long dirtyFlags = -1L;

    /**
     * The 9 passed to super is the number of observable local field ids (0 to 8) used by
     * updateRegistration. Each view is cast from its slot, and setTag(null) clears the tag
     * mapBindings used to locate it. The final invalidateAll leaves only the 0x400 bit set, so the
     * first executeBindings binds every view and attaches both listeners.
     */
    public SignUpFirstBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 9);
        Object[] bindings = mapBindings(component, view, 10, includedLayouts, viewIdMap);
        this.bottomView = (LinearLayout) bindings[9];
        this.nextButton = (AppCompatButton) bindings[4];
        this.nextButton.setTag(null);
        this.headSpartor = (View) bindings[8];
        this.includedToolbar = (ToolbarBinding2) bindings[7];
        setContainedBinding(this.includedToolbar);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.errorText = (AppCompatTextView) bindings[1];
        this.errorText.setTag(null);
        this.subtitleText = (AppCompatTextView) bindings[6];
        this.subtitleText.setTag(null);
        this.linkText = (AppCompatTextView) bindings[5];
        this.linkText.setTag(null);
        this.verificationView = (VerificationView) bindings[3];
        this.verificationView.setTag(null);
        this.editText = (YQEditText) bindings[2];
        this.editText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static SignUpFirstBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Accepts only the root view inflated from the matching layout; any other tag, including
        // null, throws.
        if ("layout/activity_sign_up_first_0".equals(view.getTag())) {
            return new SignUpFirstBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which is enough because every mask in executeBindings
            // includes 0x400, so each block runs.
            this.dirtyFlags = 1024L;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own pending bits take priority; otherwise the included toolbar decides.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.includedToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 6 is handled; any other id returns false, and the value is not stored.
        if (6 == variableId) {
            setViewModel((SignUpViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SignUpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x200 is part of every per-field mask (0x601 to 0x700), so a new view model, or
            // null, makes all nine fields be re-read and their registrations moved to the new
            // objects.
            this.dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId matches the index given to updateRegistration in executeBindings, for
        // example 8 for viewModel.email, and an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHint((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelVerificationCode((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelLinkText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelSubtitle((ObservableField<CharSequence>) object, fieldId);
            case 4:
                return onChangeViewModelErrorText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelShowError((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelShowVerification((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelButtonText((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelInputText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHint(ObservableField<String> viewModelHint, int fieldId) {
        // Only a whole-object change, field id 0 (what set() on an ObservableField or
        // ObservableBoolean reports), marks the field dirty and returns true to request a rebind;
        // any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVerificationCode(ObservableField<String> viewModelVerificationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLinkText(ObservableField<String> viewModelLinkText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(ObservableField<CharSequence> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorText(ObservableField<String> viewModelErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowError(ObservableBoolean viewModelShowError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowVerification(ObservableBoolean viewModelShowVerification, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelButtonText(ObservableField<String> viewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 is the only one that drives both the next button's enabled state and the edit
     * text's content.
     */
    private boolean onChangeViewModelInputText(ObservableField<String> viewModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock, so a change arriving while views are
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String hint = null;
        SignUpViewModel viewModel = this.viewModel;
        int errorVisibility = 0;
        int subtitleVisibility = 0;
        int verificationVisibility = 0;
        boolean enabled = false;
        String text = null;
        String verificationString = null;
        CharSequence subtitleString = null;
        String linkString = null;
        String buttonString = null;
        String inputString = null;
        // 0x7ff covers bits 0 to 10, and every later mask is a subset of it. When it is zero, no
        // view setter below runs and only the toolbar's own bindings execute.
        if ((0x7ffL & dirtyFlags) != 0) {
            ObservableField<String> hint1 = null;
            // Each mask pairs one field bit with 0x200 and 0x400: 0x601 is 0x400 | 0x200 | 0x1. A
            // change to emailHint alone gives dirtyFlags 0x1, so only this block and the setHint
            // call further down run.
            if ((0x601L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    hint1 = viewModel.emailHint;
                }
                // Points the listener for local id 0 at the current field object, or drops it when
                // the object is null, so replacing the view model stops updates from the old
                // field.
                updateRegistration(0, hint1);
                if (hint1 != null) {
                    hint = hint1.get();
                }
            }
            if ((0x602L & dirtyFlags) != 0) {
                ObservableField<String> verificationCode = null;
                if (viewModel != null) {
                    verificationCode = viewModel.subtitle;
                }
                updateRegistration(1, verificationCode);
                if (verificationCode != null) {
                    verificationString = verificationCode.get();
                }
            }
            if ((0x604L & dirtyFlags) != 0) {
                ObservableField<String> linkTextField = null;
                if (viewModel != null) {
                    linkTextField = viewModel.titleText;
                }
                updateRegistration(2, linkTextField);
                if (linkTextField != null) {
                    linkString = linkTextField.get();
                }
            }
            if ((0x608L & dirtyFlags) != 0) {
                ObservableField<CharSequence> subtitle = null;
                if (viewModel != null) {
                    subtitle = viewModel.policyText;
                }
                updateRegistration(3, subtitle);
                if (subtitle != null) {
                    subtitleString = subtitle.get();
                }
            }
            if ((0x610L & dirtyFlags) != 0) {
                ObservableField<String> errorText = null;
                if (viewModel != null) {
                    errorText = viewModel.hintText;
                }
                updateRegistration(4, errorText);
                if (errorText != null) {
                    text = errorText.get();
                }
            }
            if ((0x620L & dirtyFlags) != 0) {
                ObservableBoolean showError = null;
                if (viewModel != null) {
                    showError = viewModel.fromAuth;
                }
                updateRegistration(5, showError);
                boolean showErrorEnabled = false;
                if (showError != null) {
                    showErrorEnabled = showError.get();
                }
                // This inner test repeats the outer one.
                if ((0x620L & dirtyFlags) != 0) {
                    if (showErrorEnabled) {
                        dirtyFlags |= 0x1000L | 0x4000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x2000L;
                    }
                }
                // fromAuth true gives errorText VISIBLE (0) and subtitleText GONE (8); false, or a
                // null view model, gives the reverse.
                subtitleVisibility = showErrorEnabled ? 8 : 0;
                errorVisibility = showErrorEnabled ? 0 : 8;
            }
            if ((0x640L & dirtyFlags) != 0) {
                ObservableBoolean showVerification = null;
                if (viewModel != null) {
                    showVerification = viewModel.showVerification;
                }
                updateRegistration(6, showVerification);
                boolean showVerificationEnabled = false;
                if (showVerification != null) {
                    showVerificationEnabled = showVerification.get();
                }
                if ((0x640L & dirtyFlags) != 0) {
                    if (showVerificationEnabled) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // showVerification true shows the verification view (0); otherwise it is GONE (8).
                verificationVisibility = showVerificationEnabled ? 0 : 8;
            }
            if ((0x680L & dirtyFlags) != 0) {
                ObservableField<String> buttonText = null;
                if (viewModel != null) {
                    buttonText = viewModel.buttonText;
                }
                updateRegistration(7, buttonText);
                if (buttonText != null) {
                    buttonString = buttonText.get();
                }
            }
            if ((0x700L & dirtyFlags) != 0) {
                ObservableField<String> inputText = null;
                if (viewModel != null) {
                    inputText = viewModel.email;
                }
                updateRegistration(8, inputText);
                if (inputText != null) {
                    inputString = inputText.get();
                }
                // The button is enabled only for non-empty input: null or "" gives length 0 and
                // disabled, while "a@b" gives length 3 and enabled.
                int inputLength = (inputString != null ? inputString.length() : 0);
                enabled = inputLength > 0;
            }
        }
        // After typing, editTextListener stores the text in email, which sets 0x100, so this block
        // writes that text back into the edit text and re-evaluates the button in the same pass.
        if ((0x700L & dirtyFlags) != 0) {
            this.nextButton.setEnabled(enabled);
            this.editText.setEditTextString(inputString);
        }
        if ((0x680L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nextButton, buttonString);
        }
        // The toolbar receives the view model only when it was replaced (0x200) or on a full
        // rebind (0x400), not on individual field changes.
        if ((0x600L & dirtyFlags) != 0) {
            this.includedToolbar.setViewModel(viewModel);
        }
        if ((0x610L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.errorText, text);
        }
        if ((0x620L & dirtyFlags) != 0) {
            this.errorText.setVisibility(errorVisibility);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((0x608L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleString);
        }
        if ((0x604L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.linkText, linkString);
        }
        if ((0x640L & dirtyFlags) != 0) {
            this.verificationView.setVisibility(verificationVisibility);
        }
        if ((0x602L & dirtyFlags) != 0) {
            this.verificationView.setVerificationString(verificationString);
        }
        // Both listeners are attached only on a full rebind, because they are fixed objects that
        // read the view model each time they fire.
        if ((0x400L & dirtyFlags) != 0) {
            VerificationView.setVerificationStringListener(this.verificationView, this.verificationListener);
            YQEditText.setEditTextStringListener(this.editText, this.editTextListener);
        }
        if ((0x601L & dirtyFlags) != 0) {
            this.editText.setHint(hint);
        }
        // Runs the toolbar's pending bindings even when this binding had no dirty bits of its own.
        executeBindingsOn(this.includedToolbar);
    }
}
