/*
 * Binds a rate-us dialog to a RateUsViewModel in both directions: the model's title, subtitle,
 * hint, remark and rating flow into the views, and edits to the comment box and rating bar flow
 * back into remark and rating. setViewModel, invalidateAll and the onChange methods record changes
 * as bits in mDirtyFlags. executeBindings then consumes those bits in one pass and re-reads only
 * the observables whose bits are set. Clicks on the close icon and submit button, and rating-bar
 * changes, reach the model through the two callback methods. Until a model is set, views get null
 * text and a rating of 0, and callbacks do nothing.
 */
package belmevo.app.ui.track.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnRatingBarChangeListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belmevo.app.R;
import belmevo.app.ui.base.dialog.rate.RateUsViewModel;

/**
 * Implements both callback interfaces so the wrapper listeners built in the constructor can call
 * back into this binding with their source id.
 */
public class DialogRateUsBinding extends ViewDataBinding implements OnClickListener.Listener, OnRatingBarChangeListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * With no id table, mapBindings finds all seven views through their binding tags, which the
     * constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText;
    /**
     * The inverse listeners, the click callbacks and executeBindings all read this field and check
     * it for null.
     */
    @Nullable
    private RateUsViewModel viewModel;
    @NonNull
    public final EditText editComment;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final RatingBar ratingBar;
    @Nullable
    private final View.OnClickListener cancelClickListener;
    @Nullable
    private final RatingBar.OnRatingBarChangeListener ratingChangeListener;
    @Nullable
    private final View.OnClickListener submitClickListener;
    /**
     * Inverse listeners carry view edits back into the model; they are attached only in a pass
     * where bit 0x40 is set.
     */
    private InverseBindingListener textInverseListener;
    private InverseBindingListener ratingInverseListener;
    @NonNull
    private final ImageView hintIcon;
    @NonNull
    private final AppCompatButton submitButton;
    /**
     * Pending-work bits: 0x1 subtitle, 0x2 title, 0x4 rating, 0x8 remark, 0x10 hint, 0x20 new view
     * model, 0x40 full rebind. Bits 0x80 to 0x4000 are set only on the local copy inside
     * executeBindings, to record which branch a derived value took. Guarded by this object's lock.
     */
    private long mDirtyFlags;

    public DialogRateUsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 5 reserves observable slots 0 to 4, the localFieldId values used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        this.textInverseListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The current EditText text is stored in remark; ObservableField.set notifies on a
                // changed value, which marks bit 0x8 and schedules another pass.
                final String textString = TextViewBindingAdapter.getTextString(DialogRateUsBinding.this.editComment);
                final RateUsViewModel access$000 = DialogRateUsBinding.this.viewModel;
                if (access$000 != null) {
                    final ObservableField<String> remark = access$000.remark;
                    if (remark != null) {
                        remark.set(textString);
                    }
                }
            }
        };
        this.ratingInverseListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The float rating is truncated to an int, so 3.5 is stored as 3; with a null
                // model or null field the edit is dropped.
                final float rating = DialogRateUsBinding.this.ratingBar.getRating();
                final RateUsViewModel access$000 = DialogRateUsBinding.this.viewModel;
                if (access$000 != null) {
                    final ObservableInt rating2 = access$000.rating;
                    if (rating2 != null) {
                        rating2.set((int)rating);
                    }
                }
            }
        };
        // Set to all bits here, then narrowed to 0x40 by invalidateAll at the end of the
        // constructor.
        this.mDirtyFlags = -1;

        // Indices 0 to 6 come from each view's binding tag and are unpacked below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, DialogRateUsBinding.includedLayouts, DialogRateUsBinding.sViewsWithIds);
        this.editComment = (EditText)bindings[4];
        // Tags are only needed for the lookup, so each mapped view's tag is cleared.
        this.editComment.setTag((Object)null);
        this.closeIcon = (ImageView)bindings[6];
        this.closeIcon.setTag((Object)null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.hintIcon = (ImageView)bindings[1];
        this.hintIcon.setTag((Object)null);
        this.titleText = (TextView)bindings[3];
        this.titleText.setTag((Object)null);
        this.submitButton = (AppCompatButton)bindings[5];
        this.submitButton.setTag((Object)null);
        this.ratingBar = (RatingBar)bindings[2];
        this.ratingBar.setTag((Object)null);
        this.setRootTag(root);
        // Source ids: 3 is the close icon, 1 the rating bar, 2 the submit button; the callback
        // methods below dispatch on them.
        this.cancelClickListener = new OnClickListener(this, 3);
        this.ratingChangeListener = new OnRatingBarChangeListener(this, 1);
        this.submitClickListener = new OnClickListener(this, 2);
        // Schedules the first pass with every value dirty.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x40 is part of every value mask in executeBindings and is the only bit that attaches
        // listeners, so this forces a complete refresh.
        synchronized(this) {
            this.mDirtyFlags = 64L;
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
        boolean variableSet = true;
        // 1 is the view model's variable id; any other id returns false.
        if (1 == variableId) {
            this.setViewModel((RateUsViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final RateUsViewModel viewModel) {
        // Bit 0x20 is in every value mask, so a new model makes the next pass re-read and
        // re-register all five observables.
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Maps the slot that fired to its dirty bit: 0 subtitle, 1 title, 2 rating, 3 remark, 4
        // hint. The returned boolean says whether a rebind is needed.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangeRating((ObservableInt)object, fieldId);
            }
            case 1: {
                return this.onChangeTitle((ObservableField<String>)object, fieldId);
            }
            case 0: {
                return this.onChangeButtonText((ObservableField<String>)object, fieldId);
            }
            case 4: {
                return this.onChangeHint((ObservableField<String>)object, fieldId);
            }
            case 3: {
                return this.onChangeComment((ObservableField<String>)object, fieldId);
            }
        }
    }

    private boolean onChangeButtonText(final ObservableField<String> observable, final int n) {
        // Only a whole-object change, reported with field id 0, marks the bit. The four methods
        // below follow the same rule for their own bits.
        if (n != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onChangeTitle(final ObservableField<String> observable, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    private boolean onChangeRating(final ObservableInt observableInt, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    private boolean onChangeComment(final ObservableField<String> observable, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    private boolean onChangeHint(final ObservableField<String> observable, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x10L;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableField<String> buttonTextField = null;
        int integer = 0;
        boolean sendNow = false;
        ObservableField<String> remarkField = null;
        boolean customOption = false;
        final RateUsViewModel viewModel = this.viewModel;
        String buttonText = null;
        String title = null;
        boolean b = false;
        String hint;
        String remark;
        if ((mDirtyFlags & 0x7FL) != 0x0L) {
            // Each block pairs its field bit with 0x40 and 0x20, so it runs on a full rebind, on a
            // new model or on a change to that one observable. updateRegistration moves slot 0's
            // listener to the current field, or drops it when the field is null.
            if ((mDirtyFlags & 0x61L) != 0x0L) {
                if (viewModel != null) {
                    buttonTextField = viewModel.subtitle;
                }
                this.updateRegistration(0, buttonTextField);
                if (buttonTextField != null) {
                    buttonText = buttonTextField.get();
                }
            }
            if ((mDirtyFlags & 0x62L) != 0x0L) {
                ObservableField<String> titleField = null;
                if (viewModel != null) {
                    titleField = viewModel.title;
                }
                this.updateRegistration(1, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }
            }
            // Runs when either rating or remark changed, because the submit button's enabled state
            // depends on both.
            if ((mDirtyFlags & 0x6CL) != 0x0L) {
                ObservableInt observableInt = null;
                if (viewModel != null) {
                    observableInt = viewModel.rating;
                }
                this.updateRegistration(2, observableInt);
                if (observableInt != null) {
                    integer = observableInt.get();
                }
                customOption = integer > 0;
                if ((mDirtyFlags & 0x6CL) != 0x0L) {
                    // Rating above 0 is recorded as bit 0x100, otherwise 0x80; only the 0x100
                    // branch checks the remark length below.
                    mDirtyFlags = (customOption ? (mDirtyFlags | 0x100L) : (mDirtyFlags | 0x80L));
                }
                if ((mDirtyFlags & 0x64L) != 0x0L) {
                    b = (integer == 0);
                    if ((mDirtyFlags & 0x64L) != 0x0L) {
                        // Rating 0 is recorded as 0x1000, any other value as 0x800; 0x800 gates
                        // the rating-above-4 test.
                        mDirtyFlags = (b ? (mDirtyFlags | 0x1000L) : (mDirtyFlags | 0x800L));
                    }
                }
            }
            if ((mDirtyFlags & 0x68L) != 0x0L) {
                if (viewModel != null) {
                    remarkField = viewModel.remark;
                }
                else {
                    remarkField = null;
                }
                this.updateRegistration(3, remarkField);
                if (remarkField != null) {
                    remark = remarkField.get();
                }
                else {
                    remark = null;
                }
            }
            else {
                remark = null;
            }
            if ((mDirtyFlags & 0x70L) != 0x0L) {
                ObservableField<String> hintField = null;
                if (viewModel != null) {
                    hintField = viewModel.hint;
                }
                this.updateRegistration(4, hintField);
                if (hintField != null) {
                    hint = hintField.get();
                }
                else {
                    hint = null;
                }
            }
            else {
                hint = null;
            }
        }
        else {
            remarkField = null;
            remark = null;
            hint = null;
        }
        // the remark length only matters once a rating has been given
        boolean enableComment;
        // When only the rating changed, the remark block above was skipped and remark is still
        // null, so it is read again here. Otherwise a 320-character remark would count as length 0
        // and enable submit.
        if ((mDirtyFlags & 0x100L) != 0x0L) {
            if (viewModel != null) {
                remarkField = viewModel.remark;
            }
            this.updateRegistration(3, remarkField);
            if (remarkField != null) {
                remark = remarkField.get();
            }
            // The limit is inclusive: 300 characters passes, 301 does not; a null remark counts as
            // length 0.
            enableComment = ((remark != null ? remark.length() : 0) <= 300);
        }
        else {
            enableComment = false;
        }
        boolean b2 = false;
        if ((mDirtyFlags & 0x800L) != 0x0L) {
            // Reached only for a nonzero rating; true for 5 and above.
            b2 = (integer > 4);
        }
        if ((mDirtyFlags & 0x6CL) != 0x0L) {
            // Example: rating 4 with an empty remark enables submit, while rating 0 disables it
            // whatever the remark.
            sendNow = (customOption ? enableComment : false);
        }
        // the comment box is shown only for ratings from 1 to 4
        int visibility;
        int visibility2;
        if ((mDirtyFlags & 0x64L) != 0x0L) {
            // Rating 0 falls into the same case as ratings above 4. The comment box gets 8
            // (View.GONE) and the hint icon gets 0 (View.VISIBLE).
            if (b) {
                b2 = true;
            }
            if ((mDirtyFlags & 0x64L) != 0x0L) {
                mDirtyFlags = (b2 ? (mDirtyFlags | 0x400L | 0x4000L) : (mDirtyFlags | 0x200L | 0x2000L));
            }
            visibility = (b2 ? 8 : 0);
            visibility2 = (b2 ? 0 : 8);
        }
        else {
            // These defaults are never applied, because the setVisibility calls below sit behind
            // the same 0x64 check.
            visibility = 0;
            visibility2 = 0;
        }
        if ((mDirtyFlags & 0x70L) != 0x0L) {
            this.editComment.setHint(hint);
        }
        if ((mDirtyFlags & 0x68L) != 0x0L) {
            TextViewBindingAdapter.setText(this.editComment, remark);
        }
        if ((mDirtyFlags & 0x64L) != 0x0L) {
            this.editComment.setVisibility(visibility);
            this.hintIcon.setVisibility(visibility2);
            // Writes the stored integer back, so after a truncating edit the bar shows the
            // whole-star value.
            this.ratingBar.setRating((float)integer);
        }
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            // Attached once per full rebind. The listeners read viewModel when they fire, so
            // replacing the model needs no reattachment.
            TextViewBindingAdapter.setTextWatcher(this.editComment, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.textInverseListener);
            this.closeIcon.setOnClickListener(this.cancelClickListener);
            this.submitButton.setOnClickListener(this.submitClickListener);
            RatingBarBindingAdapter.setListeners(this.ratingBar, this.ratingChangeListener, this.ratingInverseListener);
        }
        if ((mDirtyFlags & 0x62L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((mDirtyFlags & 0x6CL) != 0x0L) {
            this.submitButton.setEnabled(sendNow);
        }
        if ((mDirtyFlags & 0x61L) != 0x0L) {
            TextViewBindingAdapter.setText(this.submitButton, buttonText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Close icon (3) calls openRateUs and submit (2) calls submitRating; with no model the
        // click is ignored.
        switch (sourceId) {
            case 3: {
                final RateUsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openRateUs();
                    break;
                }
                break;
            }
            case 2: {
                final RateUsViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.submitRating();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnRatingChanged(final int sourceId, final RatingBar ratingBar, final float rating, final boolean fromUser) {
        final RateUsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onRatingChanged(ratingBar, rating, fromUser);
        }
    }

    @NonNull
    public static DialogRateUsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Delegates with DataBindingUtil's default binding component.
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRateUsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent bindingComponent) {
        // The cast holds only if R.layout.dialog_rate_us is bound to this class.
        return (DialogRateUsBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_rate_us, viewGroup, b, bindingComponent);
    }

    @NonNull
    public static DialogRateUsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // Accepts only a root tagged for this layout; any other tag, null included, throws with
        // that tag in the message.
        if ("layout/dialog_rate_us_0".equals(view.getTag())) {
            return new DialogRateUsBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
