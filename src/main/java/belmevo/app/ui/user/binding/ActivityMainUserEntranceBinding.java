/*
 * Keeps the entrance screen's two buttons and social label in sync with three observable string
 * fields of a UserEntranceViewModel, and forwards taps on seven views to it. Every change, whether
 * a new viewModel, a field change or a full invalidation, only ORs a bit into mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears all bits at once and refreshes only the
 * views whose mask matches. The constructor creates both click callbacks before invalidateAll,
 * since the first full pass attaches them. Clicks read mViewModel at tap time, so a later
 * setViewModel redirects them without attaching the listeners again.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import belmevo.app.ui.user.userentrance.UserEntranceViewModel;

/**
 * Binds the user entrance screen. The log-in and sign-up buttons show viewModel.title2 and
 * viewModel.message, the social label viewModel.buttonText. Clicks go to viewModel.onClick (log in,
 * sign up, cancel) and viewModel.onOAuthClick (the four providers). Dirty bits: 0x1 title2, 0x2
 * message, 0x4 buttonText, 0x8 the viewModel variable, 0x10 full rebind.
 */
public class ActivityMainUserEntranceBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included and no view is found by id alone, so every view kept here is placed
     * through its binding index, 0 to 8.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final AppCompatButton btnLogIn;
    @NonNull
    public final AppCompatButton btnSignUp;
    @NonNull
    public final TextView socialText;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final Button btnGoogle;
    @NonNull
    public final Button btnFacebook;
    @NonNull
    public final Button btnVk;
    @NonNull
    public final Button btnQq;
    // variables
    @Nullable
    private UserEntranceViewModel mViewModel;
    /**
     * Shared by log-in, sign-up and cancel, and created with source id 1, which
     * _internalCallbackOnClick routes to onClick.
     */
    @Nullable
    private final View.OnClickListener mCallbackClick;
    /**
     * Shared by the four provider buttons, and created with source id 2, which routes to
     * onOAuthClick.
     */
    @Nullable
    private final View.OnClickListener mCallbackOAuth;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Each mapped view's layout tag is cleared once mapBindings has placed it at its index, and
     * the root is then tagged with this binding.
     */
    public ActivityMainUserEntranceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: title2 (0), message (1) and buttonText (2).
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnLogIn = (AppCompatButton) bindings[1];
        this.btnLogIn.setTag(null);
        this.btnSignUp = (AppCompatButton) bindings[2];
        this.btnSignUp.setTag(null);
        this.socialText = (TextView) bindings[3];
        this.socialText.setTag(null);
        this.tvCancel = (TextView) bindings[4];
        this.tvCancel.setTag(null);
        this.btnGoogle = (Button) bindings[5];
        this.btnGoogle.setTag(null);
        this.btnFacebook = (Button) bindings[6];
        this.btnFacebook.setTag(null);
        this.btnVk = (Button) bindings[7];
        this.btnVk.setTag(null);
        this.btnQq = (Button) bindings[8];
        this.btnQq.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackClick = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallbackOAuth = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Replaces the initial -1L with 0x10 and schedules the first pass, which sets all three
        // texts and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 is inside every mask executeBindings tests (0x19,
            // 0x1a, 0x1c, 0x10), so other pending bits would add nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits for executeBindings, including the pass queued by the
            // constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is the only variable this layout takes; any other id returns false, so the caller
        // knows it was not applied.
        if (6 == variableId) {
            setViewModel((UserEntranceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x8, which all three text masks include but 0x10 does not. With dirtyFlags 0x8, the
     * results of 0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x1c are all nonzero, so every text is re-read
     * from the new viewModel. 0x8 & 0x10 is 0, so the listeners stay as they are. A null viewModel
     * is accepted and leaves all three texts null.
     */
    public void setViewModel(@Nullable UserEntranceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public UserEntranceViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is BR._all: the whole observable changed.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 2) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that arrives while this pass runs
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all three blocks use the same viewModel even if setViewModel
        // runs meanwhile.
        UserEntranceViewModel viewModel = mViewModel;
        ObservableField<String> title2 = null;
        ObservableField<String> message = null;
        ObservableField<String> buttonText = null;
        String title2Get = null;
        String messageGet = null;
        String buttonTextGet = null;

        // 0x19 = title2 | viewModel | all, 0x1a = message | viewModel | all, 0x1c = buttonText |
        // viewModel | all.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                title2 = viewModel.title2;
            }
            // Points observable slot 0 at whatever title2 is now, null included, so later changes
            // of that field reach onFieldChange as localFieldId 0.
            updateRegistration(0, title2);
            if (title2 != null) {
                title2Get = title2.get();
            }
            TextViewBindingAdapter.setText(this.btnLogIn, title2Get);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                message = viewModel.message;
            }
            // Same pattern as title2, with slot 1 and bit 0x2.
            updateRegistration(1, message);
            if (message != null) {
                messageGet = message.get();
            }
            TextViewBindingAdapter.setText(this.btnSignUp, messageGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                buttonText = viewModel.buttonText;
            }
            // Same pattern again, with slot 2 and bit 0x4.
            updateRegistration(2, buttonText);
            if (buttonText != null) {
                buttonTextGet = buttonText.get();
            }
            TextViewBindingAdapter.setText(this.socialText, buttonTextGet);
        }
        // Listeners are attached once, on the full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the 0x10 bit attaches them. A new viewModel needs no new listeners, since the
            // callbacks look up mViewModel on each click.
            this.btnLogIn.setOnClickListener(mCallbackClick);
            this.btnSignUp.setOnClickListener(mCallbackClick);
            this.tvCancel.setOnClickListener(mCallbackClick);
            this.btnGoogle.setOnClickListener(mCallbackOAuth);
            this.btnFacebook.setOnClickListener(mCallbackOAuth);
            this.btnVk.setOnClickListener(mCallbackOAuth);
            this.btnQq.setOnClickListener(mCallbackOAuth);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the current viewModel on each tap; with none set, the tap is dropped.
        UserEntranceViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // Source id 1 comes from mCallbackClick. Every other id, which here can only be 2 from
        // mCallbackOAuth, goes to onOAuthClick.
        if (sourceId == 1) {
            viewModel.onClick(callbackArg_0);
        } else {
            viewModel.onOAuthClick(callbackArg_0);
        }
    }

    @NonNull
    public static ActivityMainUserEntranceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag is this layout's marker; any other view gets a
        // RuntimeException that names the tag found.
        if (!"layout/activity_main_user_entrance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainUserEntranceBinding(bindingComponent, view);
    }
}
