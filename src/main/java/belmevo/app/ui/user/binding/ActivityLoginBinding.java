/*
 * Binds the login form to a LogInViewModel in both directions: two text fields, a
 * verification-code view, a title text, a submit button and an included toolbar. Eight observable
 * fields of the view model are registered as local fields 0 to 7, and a change to one sets its own
 * dirty bit. setViewModel sets 0x100 and invalidateAll sets 0x200. executeBindings tests masks of
 * these bits to choose which fields to re-read and which views to update. Edits in the
 * verification view and the two text fields flow back into verificationCode, email and password
 * through three InverseBindingListener handlers, and the included toolbar shares the view model
 * and is invalidated, checked and executed together with this binding.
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
import belmevo.app.ui.user.userlogin.LogInViewModel;
import belmevo.app.uikit.widget.YQEditText;

public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots are mapped; slot 0, the root, includes dialog_style_toolbar, whose binding is
        // placed in slot 6.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"dialog_style_toolbar"},
            new int[] {6},
            new int[] {R.layout.dialog_style_toolbar});
        // The separator and the bottom view are found by id, in slots 7 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_spartor, 7);
        sViewsWithIds.put(R.id.bottom_view, 8);
    }
    // views
    @NonNull
    public final LinearLayout bottomView;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final View headSpartor;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Nested binding of the included toolbar; invalidateAll, hasPendingBindings and
     * executeBindings all dereference it.
     */
    @Nullable
    private final ToolbarBinding2 mIncludedToolbar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final VerificationView verificationView;
    @NonNull
    public final YQEditText firstEditText;
    @NonNull
    public final YQEditText secondEditText;
    // variables
    @Nullable
    private LogInViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private InverseBindingListener verificationStringChanged = new InverseBindingListener() {
        // Copies the verification view's string into viewModel.verificationCode, and does nothing
        // when the view model or that field is null. Setting the field notifies local field 1,
        // which sets 0x2, so the submit button's enabled state is recomputed and
        // setVerificationString gets the value back.
        @Override
        public void onChange() {
            // Inverse of viewModel.verificationCode.get()
            //         is viewModel.verificationCode.set(verificationView.getVerificationString())
            java.lang.String verificationViewJavaLangObjectNull = verificationView.getVerificationString();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verificationCode != null
            boolean viewModelVerificationCodeJavaLangObjectNull = false;
            // viewModel.verificationCode
            android.databinding.ObservableField<java.lang.String> viewModelVerificationCode = null;
            // viewModel
            LogInViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVerificationCode = viewModel.verificationCode;


                viewModelVerificationCodeJavaLangObjectNull = (viewModelVerificationCode) != (null);
                if (viewModelVerificationCodeJavaLangObjectNull) {




                    viewModelVerificationCode.set((java.lang.String) verificationViewJavaLangObjectNull);
                }
            }
        }
    };
    private InverseBindingListener firstEditTextChanged = new InverseBindingListener() {
        // Same pattern for the first field and viewModel.email. email is local field 2, so a typed
        // change sets 0x4, which re-evaluates the button and writes the text back through
        // setEditTextString.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set(firstEditText.getEditTextString())
            java.lang.String firstEditTextJavaLangObjectNull = firstEditText.getEditTextString();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email != null
            boolean viewModelFirstEditTextTextJavaLangObjectNull = false;
            // viewModel
            LogInViewModel viewModel = mViewModel;
            // viewModel.email
            android.databinding.ObservableField<java.lang.String> viewModelFirstEditText = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFirstEditText = viewModel.email;

                viewModelFirstEditTextTextJavaLangObjectNull = (viewModelFirstEditText) != (null);
                if (viewModelFirstEditTextTextJavaLangObjectNull) {




                    viewModelFirstEditText.set((java.lang.String) firstEditTextJavaLangObjectNull);
                }
            }
        }
    };
    private InverseBindingListener secondEditTextChanged = new InverseBindingListener() {
        // Same pattern for the second field and viewModel.password. password is local field 3, so
        // a typed change sets 0x8, which re-reads the password and re-evaluates the button.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set(secondEditText.getEditTextString())
            java.lang.String secondEditTextJavaLangObjectNull = secondEditText.getEditTextString();
            // viewModel.password != null
            boolean viewModelSecondEditTextTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LogInViewModel viewModel = mViewModel;
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> viewModelSecondEditText = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSecondEditText = viewModel.password;

                viewModelSecondEditTextTextJavaLangObjectNull = (viewModelSecondEditText) != (null);
                if (viewModelSecondEditTextTextJavaLangObjectNull) {




                    viewModelSecondEditText.set((java.lang.String) secondEditTextJavaLangObjectNull);
                }
            }
        }
    };

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of observable local fields, ids 0 to 7, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bottomView = (LinearLayout) bindings[8];
        this.submitButton = (AppCompatButton) bindings[4];
        this.submitButton.setTag(null);
        this.headSpartor = (View) bindings[7];
        this.mIncludedToolbar = (ToolbarBinding2) bindings[6];
        // Links the toolbar binding to this one so that rebinds it requests are routed through
        // this binding.
        setContainedBinding(mIncludedToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[5];
        this.titleText.setTag(null);
        this.verificationView = (VerificationView) bindings[3];
        this.verificationView.setTag(null);
        this.firstEditText = (YQEditText) bindings[1];
        this.firstEditText.setTag(null);
        this.secondEditText = (YQEditText) bindings[2];
        this.secondEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-invalidation bit; every field mask in executeBindings includes
                // it, so all eight fields are read and every view is written.
                mDirtyFlags = 0x200L;
        }
        // The included toolbar is invalidated in the same call so that its views refresh too.
        mIncludedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here.
        if (mIncludedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the view-model variable id; setViewModel passes the same id to
        // notifyPropertyChanged.
        if (6 == variableId) {
            setViewModel((belmevo.app.ui.user.userlogin.LogInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LogInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is also in every field mask, so a new view model re-reads all eight fields and
            // moves each registration to the new object's field.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, whatever the
        // handler's name: 0 passwordHint, 1 verificationCode, 2 email, 3 password, 4
        // showVerification, 5 hint, 6 title3, 7 forgotPasswordText. Each handler sets bit 1 <<
        // localFieldId, so slot 3 sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVerificationCode((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstText((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSecondText((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSecondHint((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelFirstHint((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSubmitText((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVerificationCode(ObservableField<java.lang.String> ViewModelVerificationCode, int fieldId) {
        // fieldId 0 is the whole-field change sent by ObservableField.set; other property ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstText(ObservableField<java.lang.String> ViewModelFirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondText(ObservableField<java.lang.String> ViewModelSecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondHint(ObservableField<java.lang.String> ViewModelSecondHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        // ObservableBoolean.set reports its change with fieldId 0 in the same way.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstHint(ObservableField<java.lang.String> ViewModelFirstHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitText(ObservableField<java.lang.String> ViewModelSubmitText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits that arrive during this pass
        // start another pass. The local copy is then extended with bits 0x400 to 0x20000, which
        // record the branches the enabled-state logic takes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVerificationCodeGet = null;
        boolean viewModelVerificationVisibleGetViewison8 = false;
        android.databinding.ObservableField<java.lang.String> viewModelSubmitText = null;
        belmevo.app.ui.user.userlogin.LogInViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelFirstText1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelVerificationCode = null;
        java.lang.String viewModelSubmitTextGet = null;
        boolean viewModelVerificationVisible = false;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelFirstHintGet = null;
        boolean viewModelFirstTextGetLengthGreaterThanEquals0 = false;
        boolean viewModelSecondTextGetLengthGreaterThanEquals0 = false;
        boolean viewModelVerificationCodeGetJavaLangStringLengthGreaterThanEquals0 = false;
        boolean submitButtonEnabled = false;
        java.lang.String viewModelSecondHintGet = null;
        java.lang.String viewModelFirstTextGet = null;
        android.databinding.ObservableBoolean viewModelVerificationVisible1 = null;
        int viewModelVerificationVisibleViewison8viewINVISIBLEViewGONE = 0;
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSecondText = null;
        java.lang.String viewModelSecondTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelFirstHint = null;
        android.databinding.ObservableField<java.lang.String> viewModelSecondHint = null;

        // passwordHint, local field 0, bit 0x1; it supplies the second field's hint.
        if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordHint
                    viewModelSecondHint = viewModel.passwordHint;
                }
                updateRegistration(0, viewModelSecondHint);


                if (viewModelSecondHint != null) {
                    // read viewModel.passwordHint.get()
                    viewModelSecondHintGet = viewModelSecondHint.get();
                }
        }
        // verificationCode, local field 1, bit 0x2; it supplies the verification view's string.
        if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.verificationCode
                    viewModelVerificationCode = viewModel.verificationCode;
                }
                updateRegistration(1, viewModelVerificationCode);


                if (viewModelVerificationCode != null) {
                    // read viewModel.verificationCode.get()
                    viewModelVerificationCodeGet = viewModelVerificationCode.get();
                }
        }
        // email is re-read when email, password, verificationCode or showVerification changes
        // (0x2, 0x4, 0x8, 0x10), because all of these feed the button's enabled state; a null
        // email counts as length 0.
        if ((dirtyFlags & 0x31eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    viewModelFirstText1 = viewModel.email;
                }
                updateRegistration(2, viewModelFirstText1);


                if (viewModelFirstText1 != null) {
                    // read viewModel.email.get()
                    viewModelFirstTextGet = viewModelFirstText1.get();
                }


                // read viewModel.email.get().length() > 0
                viewModelFirstTextGetLengthGreaterThanEquals0 = (((viewModelFirstTextGet) != (null)) ? (viewModelFirstTextGet.length()) : (0)) > (0);
            // 0x8000 asks for the password length to be tested only when email is non-empty,
            // matching the short-circuit && further down.
            if((dirtyFlags & 0x31eL) != 0) {
                if(viewModelFirstTextGetLengthGreaterThanEquals0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // password, local field 3, bit 0x8; it supplies the second field's text.
        if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelSecondText = viewModel.password;
                }
                updateRegistration(3, viewModelSecondText);


                if (viewModelSecondText != null) {
                    // read viewModel.password.get()
                    viewModelSecondTextGet = viewModelSecondText.get();
                }
        }
        // showVerification, local field 4, bit 0x10; true maps to VISIBLE and false to GONE.
        if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showVerification
                    viewModelVerificationVisible1 = viewModel.showVerification;
                }
                updateRegistration(4, viewModelVerificationVisible1);


                if (viewModelVerificationVisible1 != null) {
                    // read viewModel.showVerification.get()
                    viewModelVerificationVisible = viewModelVerificationVisible1.get();
                }
            if((dirtyFlags & 0x310L) != 0) {
                if(viewModelVerificationVisible) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read viewModel.showVerification.get() ? View.VISIBLE : View.GONE
                viewModelVerificationVisibleViewison8viewINVISIBLEViewGONE = ((viewModelVerificationVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // hint, local field 5, bit 0x20; it supplies the first field's hint.
        if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelFirstHint = viewModel.hint;
                }
                updateRegistration(5, viewModelFirstHint);


                if (viewModelFirstHint != null) {
                    // read viewModel.hint.get()
                    viewModelFirstHintGet = viewModelFirstHint.get();
                }
        }
        // title3, local field 6, bit 0x40; it supplies the submit button's text.
        if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title3
                    viewModelSubmitText = viewModel.title3;
                }
                updateRegistration(6, viewModelSubmitText);


                if (viewModelSubmitText != null) {
                    // read viewModel.title3.get()
                    viewModelSubmitTextGet = viewModelSubmitText.get();
                }
        }
        // forgotPasswordText, local field 7, bit 0x80; it supplies the title text.
        if ((dirtyFlags & 0x380L) != 0) {

                if (viewModel != null) {
                    // read viewModel.forgotPasswordText
                    viewModelTitle = viewModel.forgotPasswordText;
                }
                updateRegistration(7, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.forgotPasswordText.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // Reached only when email is non-empty. The password is read again so its length can be
        // tested; for example, "abc" gives 3 > 0, which is true, and a null password counts as 0.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelSecondText = viewModel.password;
                }
                updateRegistration(3, viewModelSecondText);


                if (viewModelSecondText != null) {
                    // read viewModel.password.get()
                    viewModelSecondTextGet = viewModelSecondText.get();
                }


                // read viewModel.password.get().length() > 0
                viewModelSecondTextGetLengthGreaterThanEquals0 = (((viewModelSecondTextGet) != (null)) ? (viewModelSecondTextGet.length()) : (0)) > (0);
        }
        // Sets 0x2000 when both fields are filled, else 0x1000. For example, email "a@b" with an
        // empty password sets 0x8000, finds length 0, sets 0x1000, and skips the verification
        // checks below.
        if ((dirtyFlags & 0x31eL) != 0) {
            if(viewModelFirstTextGetLengthGreaterThanEquals0 && viewModelSecondTextGetLengthGreaterThanEquals0) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // Only when both fields are filled is showVerification read and negated: hidden sets
        // 0x800, and shown sets 0x400.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showVerification
                    viewModelVerificationVisible1 = viewModel.showVerification;
                }
                updateRegistration(4, viewModelVerificationVisible1);


                if (viewModelVerificationVisible1 != null) {
                    // read viewModel.showVerification.get()
                    viewModelVerificationVisible = viewModelVerificationVisible1.get();
                }
            if((dirtyFlags & 0x310L) != 0) {
                if(viewModelVerificationVisible) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read !viewModel.showVerification.get()
                viewModelVerificationVisibleGetViewison8 = !viewModelVerificationVisible;
            if((dirtyFlags & 0x2000L) != 0) {
                if(viewModelVerificationVisibleGetViewison8) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // The code length is tested only when the verification view is shown; a null code counts
        // as length 0.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.verificationCode
                    viewModelVerificationCode = viewModel.verificationCode;
                }
                updateRegistration(1, viewModelVerificationCode);


                if (viewModelVerificationCode != null) {
                    // read viewModel.verificationCode.get()
                    viewModelVerificationCodeGet = viewModelVerificationCode.get();
                }


                // read viewModel.verificationCode.get().length() > 0
                viewModelVerificationCodeGetJavaLangStringLengthGreaterThanEquals0 = (((viewModelVerificationCodeGet) != (null)) ? (viewModelVerificationCodeGet.length()) : (0)) > (0);
        }
        // enabled when the code field is hidden or filled in
        if ((dirtyFlags & 0x2000L) != 0) {
            // For example, showVerification true with code "1234" gives true, and with code ""
            // gives false.
            submitButtonEnabled = ((viewModelVerificationVisibleGetViewison8) ? (true) : (viewModelVerificationCodeGetJavaLangStringLengthGreaterThanEquals0));
        }
        // and both text fields are filled in
        if ((dirtyFlags & 0x31eL) != 0) {
            // When 0x2000 was not set, submitButtonEnabled is still its initial false, so the
            // result is false on both branches.
            submitButtonEnabled = ((viewModelFirstTextGetLengthGreaterThanEquals0 && viewModelSecondTextGetLengthGreaterThanEquals0) ? (submitButtonEnabled) : (false));
        }
        if ((dirtyFlags & 0x31eL) != 0) {

            // The button state is written whenever any of its inputs changes, including
            // verificationCode (0x2) and showVerification (0x10), not only the two text fields.
            this.submitButton.setEnabled(submitButtonEnabled);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.submitButton, viewModelSubmitTextGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The toolbar receives the same view model when it is replaced or on a full
            // invalidation.
            this.mIncludedToolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // GONE rather than INVISIBLE, so the hidden view takes up no layout space.
            this.verificationView.setVisibility(viewModelVerificationVisibleViewison8viewINVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Receives null when the view model or its verificationCode field is null.
            this.verificationView.setVerificationString(viewModelVerificationCodeGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The three inverse listeners are installed only on a full invalidation (0x200), from
            // the constructor or a later invalidateAll; replacing the view model does not
            // reinstall them, since they read mViewModel when an event fires.
            VerificationView.setVerificationStringListener(this.verificationView, verificationStringChanged);
            YQEditText.setEditTextStringListener(this.firstEditText, firstEditTextChanged);
            YQEditText.setEditTextStringListener(this.secondEditText, secondEditTextChanged);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The email text is written back on 0x4, 0x100 or 0x200, but not on the other bits
            // that also cause email to be read.
            this.firstEditText.setEditTextString(viewModelFirstTextGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.firstEditText.setHint(viewModelFirstHintGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The password text is written on 0x8 as well as on a new view model or a full
            // invalidation.
            this.secondEditText.setEditTextString(viewModelSecondTextGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.secondEditText.setHint(viewModelSecondHintGet);
        }
        // The toolbar's pending bindings run last, after it has received the view model above.
        executeBindingsOn(this.mIncludedToolbar);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry its layout tag; any other view, or a null tag, throws before a
        // binding is built.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(component, view);
    }
}
