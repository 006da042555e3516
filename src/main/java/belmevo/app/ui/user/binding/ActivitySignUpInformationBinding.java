/*
 * Keeps the sign-up information screen's views in step with a SignUpInformationViewModel. Setting
 * the view model, or a change in any of its ten observed fields, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits, re-reads only the fields
 * whose bits are set, re-registers observers on them, and pushes the values into the toolbar, the
 * title text, the two YQEditText fields and the submit button. Text typed into nameEdit and
 * passwordEdit flows back into confirmPassword and password through two InverseBindingListeners.
 * The submit button is enabled only when both password strings are between 6 and 16 characters
 * long.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import belmevo.app.R;

public class ActivitySignUpInformationBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // head_spartor has no binding tag, so mapBindings finds it by id and stores it at index 6,
        // after the six tagged views at indexes 0 to 5; the constructor reads that slot as
        // divider2.
        sViewsWithIds.put(R.id.head_spartor, 6);
    }

    // variables
    @Nullable
    private belmevo.app.ui.user.usersignupinformation.SignUpInformationViewModel mViewModel;
    // listeners

    private android.databinding.InverseBindingListener nameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when nameEdit reports a text change and copies its current string into
        // viewModel.confirmPassword, so nameEdit and confirmPassword form a two-way pair; the
        // forward direction is nameEdit.setEditTextString in executeBindings. Nothing is written
        // when there is no view model or confirmPassword is null. mViewModel is read at change
        // time, so the listener follows whatever view model is current.
        @Override
        public void onChange() {

            boolean viewModelConfirmPasswordInt0 = false;
            java.lang.String nameEditTextString = nameEdit.getEditTextString();
            belmevo.app.ui.user.usersignupinformation.SignUpInformationViewModel viewModelLocal = mViewModel;

            viewModelConfirmPasswordInt0 = (viewModelLocal) != (null);
            if (viewModelConfirmPasswordInt0) {
                android.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = viewModelLocal.confirmPassword;
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPassword.set((nameEditTextString));
                }
            }
        }
    };
    /**
     * Reverse half of passwordEdit's two-way binding: on each text change the widget's string is
     * written into viewModel.password. Once that field is registered in slot 2, the write reaches
     * onFieldChange and re-evaluates the submit button. With no view model, or a null password
     * field, the edit is dropped.
     */
    private android.databinding.InverseBindingListener passwordEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            boolean viewModelPasswordInt0 = false;
            java.lang.String passwordEditEditTextString = passwordEdit.getEditTextString();
            belmevo.app.ui.user.usersignupinformation.SignUpInformationViewModel viewModelLocal = mViewModel;

            viewModelPasswordInt0 = (viewModelLocal) != (null);
            if (viewModelPasswordInt0) {
                android.databinding.ObservableField<java.lang.String> viewModelPassword = viewModelLocal.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set((passwordEditEditTextString));
                }
            }
        }
    };
    /**
     * Bit set of pending work, guarded by synchronized(this). Bits 0x1 to 0x200 are the ten
     * observed fields in slot order, 0x400 is a new view model and 0x800 is a full refresh.
     * executeBindings adds bits 0x1000 to 0x20000 to its local copy only, to record each length
     * check. The field starts at -1, but the constructor replaces that value through
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    /**
     * The public view fields are filled once in the constructor from the bindings array and are
     * never reassigned.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatButton submitButton;
    // YQEditText nameEdit
    @NonNull
    public final belmevo.app.uikit.widget.YQEditText nameEdit;
    @NonNull
    public final android.view.View divider2;
    // YQEditText passwordEdit
    @NonNull
    public final belmevo.app.uikit.widget.YQEditText passwordEdit;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView titleText;

    /**
     * The 10 passed to the superclass is the number of observable slots handled by onFieldChange.
     * The 7 is the size of the bindings array, indexes 0 to 6.
     */
    public ActivitySignUpInformationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 10);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.submitButton = (android.support.v7.widget.AppCompatButton) bindings[5];
        // Clearing the tag on each tagged view removes the layout marker that mapBindings used to
        // find it; divider2 was found by id and has no such tag to clear.
        this.submitButton.setTag(null);
        this.nameEdit = (belmevo.app.uikit.widget.YQEditText) bindings[4];
        this.nameEdit.setTag(null);
        this.divider2 = (android.view.View) bindings[6];
        this.passwordEdit = (belmevo.app.uikit.widget.YQEditText) bindings[3];
        this.passwordEdit.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.titleText = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // Setting the full-refresh bit makes the first executeBindings write every view and attach
        // the two text listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits rather than adding to them. 0x800 alone is enough,
            // because every field read and every view update in executeBindings tests a mask that
            // includes it.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6, the id setViewModel reports through notifyPropertyChanged, is
        // accepted. Any other id leaves the binding untouched and returns false. A value of
        // another type under id 6 fails the cast with ClassCastException.
        if (6 == variableId) {
            setViewModel((belmevo.app.ui.user.usersignupinformation.SignUpInformationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable belmevo.app.ui.user.usersignupinformation.SignUpInformationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x400 makes every field block re-read from the new view model. A null view model
            // leaves the strings and drawables null, the tint 0 and the submit button disabled.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(6);
        // The rebind is requested after the bit is set, so the pass it triggers sees the new view
        // model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings; each
        // case casts to that slot's type and marks its bit. Slot 2 holds viewModel.password, slot
        // 3 confirmPassword, slot 5 passwordHint and slot 8 emailField. An unknown slot returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCount((android.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelHintText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelConfirm((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelIcon((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 7:
                return onChangeViewModelHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelError((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9:
                return onChangeViewModelBackground((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCount(android.databinding.ObservableInt ViewModelCount, int fieldId) {
        // Only fieldId 0, the whole-object change signal, marks bit 0x1; returning true lets the
        // superclass schedule a rebind. Other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, viewModel.titleText, which feeds the passwordEdit hint.
     */
    private boolean onChangeViewModelHintText(android.databinding.ObservableField<java.lang.String> ViewModelHintText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, viewModel.password; bit 0x4 refreshes passwordEdit and reruns the length checks.
     */
    private boolean onChangeViewModelEmail(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, viewModel.confirmPassword; bit 0x8 refreshes nameEdit and the submit button state.
     */
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, viewModel.title, shown as the toolbar title.
     */
    private boolean onChangeViewModelConfirm(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, viewModel.passwordHint, shown in the titleText view.
     */
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, viewModel.background, applied to the toolbar.
     */
    private boolean onChangeViewModelIcon(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBackground, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, viewModel.messageText, used as the nameEdit hint.
     */
    private boolean onChangeViewModelHint(android.databinding.ObservableField<java.lang.String> ViewModelPasswordHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, viewModel.emailField, used as the submit button text.
     */
    private boolean onChangeViewModelError(android.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9, viewModel.navigationIcon, set on the toolbar.
     */
    private boolean onChangeViewModelBackground(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelNavigationIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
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
            // The bits are copied and cleared under the lock. A change that arrives while views
            // are being written then sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleText = null;
        int viewModelCount = 0;
        belmevo.app.ui.user.usersignupinformation.SignUpInformationViewModel viewModelLocal = mViewModel;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelConfirmPassword = null;
        android.databinding.ObservableField<java.lang.String> viewModelConfirmPasswordField = null;
        java.lang.String viewModelHintText = null;
        int viewModelPasswordLength = 0;
        boolean viewModelPasswordLength6 = false;
        android.graphics.drawable.Drawable viewModelBackground = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelPasswordHint = null;
        android.graphics.drawable.Drawable viewModelNavigationIcon = null;
        java.lang.String viewModelEmail = null;

        // 0xfff spans bits 0x1 to 0x800, so all field reads are skipped when none of them is
        // pending.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each block below reads one field when its own bit, 0x400 or 0x800 is set.
            // updateRegistration moves that slot's observer onto the current field, or drops it
            // when the field is null, so fields of an earlier view model stop causing rebinds.
            if ((dirtyFlags & 0xc01L) != 0) {
                android.databinding.ObservableInt viewModelCountField = null;
                if (viewModelLocal != null) {
                    viewModelCountField = viewModelLocal.iconTint;
                }
                updateRegistration(0, viewModelCountField);
                if (viewModelCountField != null) {
                    // read viewModel.iconTint
                    viewModelCount = viewModelCountField.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelHintTextField = null;
                if (viewModelLocal != null) {
                    viewModelHintTextField = viewModelLocal.titleText;
                }
                updateRegistration(1, viewModelHintTextField);
                if (viewModelHintTextField != null) {
                    // read viewModel.titleText
                    viewModelHintText = viewModelHintTextField.get();
                }
            }
            // The password is read when either password (0x4) or confirmPassword (0x8) changes,
            // because the submit button depends on both. A null string counts as length 0.
            if ((dirtyFlags & 0xc0cL) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelPasswordField = null;
                if (viewModelLocal != null) {
                    viewModelPasswordField = viewModelLocal.password;
                }
                updateRegistration(2, viewModelPasswordField);
                if (viewModelPasswordField != null) {
                    // read viewModel.password
                    viewModelPassword = viewModelPasswordField.get();
                }
                // read viewModel.password.length()
                if (viewModelPassword != null) {
                    viewModelPasswordLength = viewModelPassword.length();
                }
                // read viewModel.password.length() >= 6
                viewModelPasswordLength6 = viewModelPasswordLength >= 6;
                // Records the first check in the local copy: 0x2000 when the length is at least 6,
                // else 0x1000. Only 0x2000 lets the upper-bound check below run.
                if ((dirtyFlags & 0xc0cL) != 0) {
                    if (viewModelPasswordLength6) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (viewModelLocal != null) {
                    viewModelConfirmPasswordField = viewModelLocal.confirmPassword;
                }
                updateRegistration(3, viewModelConfirmPasswordField);
                if (viewModelConfirmPasswordField != null) {
                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = viewModelConfirmPasswordField.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
                if (viewModelLocal != null) {
                    viewModelTitleField = viewModelLocal.title;
                }
                updateRegistration(4, viewModelTitleField);
                if (viewModelTitleField != null) {
                    // read viewModel.title
                    viewModelTitle = viewModelTitleField.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelTitleTextField = null;
                if (viewModelLocal != null) {
                    viewModelTitleTextField = viewModelLocal.passwordHint;
                }
                updateRegistration(5, viewModelTitleTextField);
                if (viewModelTitleTextField != null) {
                    // read viewModel.passwordHint
                    viewModelTitleText = viewModelTitleTextField.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBackgroundField = null;
                if (viewModelLocal != null) {
                    viewModelBackgroundField = viewModelLocal.background;
                }
                updateRegistration(6, viewModelBackgroundField);
                if (viewModelBackgroundField != null) {
                    // read viewModel.background
                    viewModelBackground = viewModelBackgroundField.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelPasswordHintField = null;
                if (viewModelLocal != null) {
                    viewModelPasswordHintField = viewModelLocal.messageText;
                }
                updateRegistration(7, viewModelPasswordHintField);
                if (viewModelPasswordHintField != null) {
                    // read viewModel.messageText
                    viewModelPasswordHint = viewModelPasswordHintField.get();
                }
            }
            // 0xd00 is emailField (0x100) together with 0x400 and 0x800.
            if ((dirtyFlags & 0xd00L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelEmailField = null;
                if (viewModelLocal != null) {
                    viewModelEmailField = viewModelLocal.emailField;
                }
                updateRegistration(8, viewModelEmailField);
                if (viewModelEmailField != null) {
                    // read viewModel.emailField
                    viewModelEmail = viewModelEmailField.get();
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelNavigationIconField = null;
                if (viewModelLocal != null) {
                    viewModelNavigationIconField = viewModelLocal.navigationIcon;
                }
                updateRegistration(9, viewModelNavigationIconField);
                if (viewModelNavigationIconField != null) {
                    // read viewModel.navigationIcon
                    viewModelNavigationIcon = viewModelNavigationIconField.get();
                }
            }
        }
        // read viewModel.password.length() <= 16
        boolean viewModelPasswordLength16 = false;
        // The four checks form a short-circuit chain, each recorded as a pair of bits: password >=
        // 6 (0x2000/0x1000), password <= 16 (0x20000/0x10000), confirmPassword >= 6
        // (0x8000/0x4000), then confirmPassword <= 16. Example: an 8-character password with a
        // 7-character confirmPassword passes all four and enables the button. A 17-character
        // password sets 0x10000, the confirm checks are skipped, and the button is disabled.
        if ((dirtyFlags & 0x2000L) != 0) {
            viewModelPasswordLength16 = viewModelPasswordLength <= 16;
        }
        // A failed lower bound forces the upper-bound result to false. Outside a password-related
        // pass the result is left false and is never applied.
        if ((dirtyFlags & 0xc0cL) != 0) {
            if (!viewModelPasswordLength6) {
                viewModelPasswordLength16 = false;
            }
            if ((dirtyFlags & 0xc0cL) != 0) {
                if (viewModelPasswordLength16) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            viewModelPasswordLength16 = false;
        }
        // read viewModel.confirmPassword.length() >= 6
        int viewModelConfirmPasswordLength = 0;
        boolean viewModelConfirmPasswordLength6 = false;
        // Reached only when the password passed both bounds. confirmPassword is fetched again and
        // slot 3 re-registered, because the 0xc08 block does not run when only the password
        // changed.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (viewModelLocal != null) {
                viewModelConfirmPasswordField = viewModelLocal.confirmPassword;
            }
            updateRegistration(3, viewModelConfirmPasswordField);
            if (viewModelConfirmPasswordField != null) {
                viewModelConfirmPassword = viewModelConfirmPasswordField.get();
            }
            if (viewModelConfirmPassword != null) {
                viewModelConfirmPasswordLength = viewModelConfirmPassword.length();
            } else {
                viewModelConfirmPasswordLength = 0;
            }
            viewModelConfirmPasswordLength6 = viewModelConfirmPasswordLength >= 6;
        }
        // A failed password check forces the confirm lower bound to false, whatever was computed
        // above.
        if ((dirtyFlags & 0xc0cL) != 0) {
            if (!viewModelPasswordLength16) {
                viewModelConfirmPasswordLength6 = false;
            }
            if ((dirtyFlags & 0xc0cL) != 0) {
                if (viewModelConfirmPasswordLength6) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            viewModelConfirmPasswordLength6 = false;
        }
        // read viewModel.confirmPassword.length() <= 16
        boolean submitEnabled = false;
        // Reached only when confirmPassword has at least 6 characters; this last stage applies the
        // upper bound of 16.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (viewModelLocal != null) {
                viewModelConfirmPasswordField = viewModelLocal.confirmPassword;
            }
            updateRegistration(3, viewModelConfirmPasswordField);
            if (viewModelConfirmPasswordField != null) {
                viewModelConfirmPassword = viewModelConfirmPasswordField.get();
            }
            submitEnabled = (viewModelConfirmPassword != null ? viewModelConfirmPassword.length() : viewModelConfirmPasswordLength) <= 16;
        }
        // Any earlier failure leaves the button disabled. Only the lengths are checked; the two
        // strings are not compared with each other.
        if ((dirtyFlags & 0xc0cL) != 0) {
            if (!viewModelConfirmPasswordLength6) {
                submitEnabled = false;
            }
        } else {
            submitEnabled = false;
        }
        if ((dirtyFlags & 0xc0cL) != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // The submit button's label is bound to viewModel.emailField, slot 8.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, viewModelEmail);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // Forward half of the nameEdit pair: the value of confirmPassword is pushed into
            // nameEdit.
            this.nameEdit.setEditTextString(viewModelConfirmPassword);
        }
        // The text listeners are attached only on a full refresh: the first pass after
        // construction or after invalidateAll. setViewModel alone does not reattach them, and it
        // does not need to, since they read mViewModel when they fire.
        if ((dirtyFlags & 0x800L) != 0) {
            belmevo.app.uikit.widget.YQEditText.setEditTextStringListener(this.nameEdit, nameandroidTextAttrChanged);
            belmevo.app.uikit.widget.YQEditText.setEditTextStringListener(this.passwordEdit, passwordEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // viewModel.messageText becomes the nameEdit hint.
            this.nameEdit.setHint(viewModelPasswordHint);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // Forward half of the passwordEdit pair: viewModel.password is pushed into the field.
            this.passwordEdit.setEditTextString(viewModelPassword);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // viewModel.titleText becomes the passwordEdit hint.
            this.passwordEdit.setHint(viewModelHintText);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // The toolbar background goes through TrackResultBindings.setBackgroundCompat. A null
            // drawable from a missing view model is passed on as it is.
            belmevo.app.ui.track.trackresult.common.TrackResultBindings.setBackgroundCompat(this.toolbar, viewModelBackground);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            this.toolbar.setNavigationIcon(viewModelNavigationIcon);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // viewModel.title becomes the toolbar title; it is null when no view model is set.
            this.toolbar.setTitle(viewModelTitle);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // viewModel.iconTint is applied as the toolbar title colour. A count of 0, including when
            // there is no view model, passes 0 as the colour.
            this.toolbar.setTitleTextColor(viewModelCount);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // The titleText view shows viewModel.passwordHint.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
        }
    }

    @NonNull
    public static ActivitySignUpInformationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Only a root view tagged with this layout's marker is accepted. Any other tag, including
        // null, throws RuntimeException instead of binding a different layout.
        if (!"layout/activity_sign_up_information_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivitySignUpInformationBinding(bindingComponent, view);
    }
}
