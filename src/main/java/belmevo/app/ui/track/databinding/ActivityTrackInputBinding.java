/*
 * Connects the track-number input screen's views to a TrackInputViewModel and keeps them in step
 * in both directions. Each of the seven observable fields read from the view model, the view model
 * variable itself and a full-refresh request own one bit in dirtyFlags. Change callbacks only set
 * bits; executeBindings later reads and clears them, re-reads just the fields whose masks are hit,
 * and pushes those values into the views. Text typed into inputEdit flows back through
 * inverseTextListener into trackNoText, and four click handlers route taps to view-model actions
 * by a numeric source id. An instance comes from bind, which checks the root view's tag, and no
 * field value reaches the views until setViewModel supplies a view model.
 */
package belmevo.app.ui.track.databinding;

import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import belmevo.app.ui.track.trackinput.viewmodel.TrackInputViewModel;

/**
 * dirtyFlags bits: 0x1 trackNoCount, 0x2 textChanged, 0x4 keyListener, 0x8 title, 0x10 message,
 * 0x20 helperText, 0x40 trackNoText, 0x80 the viewModel variable and 0x100 full refresh. Each read
 * mask in executeBindings combines its fields' bits with 0x80 and 0x100.
 */
public class ActivityTrackInputBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because no included sub-layouts are mapped into this binding.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id rather than by a binding tag, each paired with its slot in the
     * array that mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(belmevo.app.R.id.appbar, 9);
        sViewsWithIds.put(belmevo.app.R.id.edit_view, 10);
        sViewsWithIds.put(belmevo.app.R.id.operation_item, 11);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    /**
     * A click goes through clickHandler2 (source id 2) to doByABCNumberToggle, which receives the
     * clicked view.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatTextView cancelText;
    /**
     * A click goes through clickHandler3 (source id 3) to doByDigitToggle, which receives the
     * clicked view.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatTextView clearText;
    /**
     * Its text comes from the view model's message field, and a click goes through clickHandler1
     * to submit.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatButton submitButton;
    /**
     * Receives text from trackNoText, its hint from helperText and its key listener from
     * keyListener, and has the selection moved by setTextSelectionToEnd; edits flow back through
     * inverseTextListener.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatEditText inputEdit;
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    /**
     * Shown only while trackNoCount is above zero.
     */
    @NonNull
    private final android.widget.ImageView iconImage;
    /**
     * Shows trackNoCount as a string and is hidden while that count is zero.
     */
    @NonNull
    private final android.widget.TextView countText;
    /**
     * A click goes through clickHandler4 (source id 4) to filterNumbers.
     */
    @NonNull
    public final belmevo.app.uikit.widget.IconFontTextView iconButton;
    @NonNull
    public final android.widget.LinearLayout operationItem;
    @NonNull
    public final android.widget.FrameLayout frameRoot;
    /**
     * Its title comes from the view model's title field.
     */
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private TrackInputViewModel viewModel;
    // listeners
    private InverseBindingListener inverseTextListener = new InverseBindingListener() {
        // Copies the current edit text back into trackNoText; if the view model or that field is
        // null, the typed text is dropped and nothing else changes.
        @Override
        public void onChange() {
            // Inverse of viewModel.trackNoText.get()
            //         is viewModel.trackNoText.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputEdit);
            // viewModel
            TrackInputViewModel viewModel = ActivityTrackInputBinding.this.viewModel;
            // viewModel.trackNoText != null
            boolean viewModelTrackNoTextJavaLangObjectNull = false;
            // viewModel.trackNoText
            android.databinding.ObservableField<java.lang.String> viewModelTrackNoText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTrackNoText = viewModel.trackNoText;

                viewModelTrackNoTextJavaLangObjectNull = (viewModelTrackNoText) != (null);
                if (viewModelTrackNoTextJavaLangObjectNull) {




                    // Once this field is registered under slot 6, setting it marks bit 0x40 and
                    // schedules a pass that writes the string back into inputEdit and reapplies
                    // setTextSelectionToEnd.
                    viewModelTrackNoText.set(((java.lang.String)(callbackArg_0)));
                }
            }
        }
    };
    // state
    private long dirtyFlags = -1;
    // Listeners
    @Nullable
    private final android.view.View.OnClickListener clickHandler1;
    /**
     * Each handler carries the source id given at construction, and every one of them forwards to
     * _internalCallbackOnClick, which switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener clickHandler2;
    @Nullable
    private final android.view.View.OnClickListener clickHandler3;
    @Nullable
    private final android.view.View.OnClickListener clickHandler4;

    /**
     * The 7 passed to super is the number of observable slots (ids 0 to 6) handled in
     * onFieldChange. The 12 is the number of view slots that mapBindings fills: 9 to 11 through
     * sViewsWithIds and the rest from the layout's binding tags.
     */
    public ActivityTrackInputBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[9];
        this.cancelText = (android.support.v7.widget.AppCompatTextView) bindings[6];
        // Tagged views have their tag cleared once they are located; the three views found by id
        // (appBarLayout, cardView, operationItem) are left as they are.
        this.cancelText.setTag(null);
        this.clearText = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this.clearText.setTag(null);
        this.submitButton = (android.support.v7.widget.AppCompatButton) bindings[3];
        this.submitButton.setTag(null);
        this.inputEdit = (android.support.v7.widget.AppCompatEditText) bindings[2];
        this.inputEdit.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[10];
        this.iconImage = (android.widget.ImageView) bindings[4];
        this.iconImage.setTag(null);
        this.countText = (android.widget.TextView) bindings[5];
        this.countText.setTag(null);
        this.iconButton = (belmevo.app.uikit.widget.IconFontTextView) bindings[8];
        this.iconButton.setTag(null);
        this.operationItem = (android.widget.LinearLayout) bindings[11];
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        clickHandler1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        clickHandler2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        clickHandler3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        clickHandler4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // dirtyFlags starts at -1; this call narrows it to the single full-refresh bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask checked in executeBindings, so this one bit forces
                // all fields to be re-read and also runs the one-time wiring of click handlers and
                // the text watcher.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is between a change callback or setter and the
     * executeBindings pass that clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 6 is recognised; any other id leaves the state unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((TrackInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is in every read mask, so a new view model, or null, makes the next pass re-read
     * all seven fields, but it does not redo the click and watcher wiring held under 0x100. The
     * view model itself is not registered as an observable here, so only its individual fields
     * report changes.
     */
    public void setViewModel(@Nullable TrackInputViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Dispatches on the slot number given to updateRegistration in executeBindings, and slot n
     * maps to dirty bit 1 << n (slot 0 gives 0x1, slot 6 gives 0x40). An unknown slot returns
     * false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelFlag((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelKeyListener((android.databinding.ObservableField<android.text.method.KeyListener>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelButtonText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelInput((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value notification (BR._all, which an observable sends when its value is set)
     * marks the bit and asks for a rebind; any other property id returns false and is ignored.
     */
    private boolean onChangeViewModelCount(android.databinding.ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == belmevo.app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(android.databinding.ObservableField<java.lang.Boolean> ViewModelFlag, int fieldId) {
        if (fieldId == belmevo.app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeyListener(android.databinding.ObservableField<android.text.method.KeyListener> ViewModelKeyListener, int fieldId) {
        if (fieldId == belmevo.app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == belmevo.app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(android.databinding.ObservableField<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == belmevo.app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(android.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == belmevo.app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A trackNoText change re-runs both the setText guarded by mask 0x1c0 and
     * setTextSelectionToEnd guarded by 0x1c2.
     */
    private boolean onChangeViewModelInput(android.databinding.ObservableField<java.lang.String> ViewModelInput, int fieldId) {
        if (fieldId == belmevo.app.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of dirtyFlags and zeroes the field under the lock, so a change that arrives
     * during the pass sets a fresh bit and is handled by the next pass instead of being lost.
     * Locals keep their defaults (null, 0, false) when the view model or a field is null, and
     * those defaults are what the views receive.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelFlagUnboxed = false;
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableInt viewModelCount = null;
        boolean viewModelCountGreaterThan0 = false;
        java.lang.String viewModelButtonTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelHint = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelInputGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelButtonText = null;
        java.lang.String viewModelCountGet = null;
        android.text.method.KeyListener viewModelKeyListenerGet = null;
        int viewModelCountInt = 0;
        android.databinding.ObservableField<android.text.method.KeyListener> viewModelKeyListener = null;
        java.lang.Boolean viewModelFlagGet = null;
        int viewModelCountGreaterThan0Int1Int8 = 0;
        java.lang.String viewModelHintGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelInput = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelFlag = null;
        TrackInputViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 covers trackNoCount, the view model and a full refresh. For example, a
            // count of 3 gives VISIBLE and the text "3", while 0, which is also the default when
            // the view model or the field is null, gives GONE and the text "0".
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read trackNoCount
                        viewModelCount = viewModel.trackNoCount;
                    }
                    // Registering on every pass moves the slot 0 listener onto whichever
                    // ObservableInt the current view model holds, and a null here drops the
                    // earlier registration.
                    updateRegistration(0, viewModelCount);


                    if (viewModelCount != null) {
                        // read trackNoCount.get()
                        viewModelCountInt = viewModelCount.get();
                    }


                    // read trackNoCount.get() > 0
                    viewModelCountGreaterThan0 = (viewModelCountInt) > (0);
                    // read String.valueOf(filterTextCount.get())
                    viewModelCountGet = java.lang.String.valueOf(viewModelCountInt);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelCountGreaterThan0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read trackNoCount.get() > 0 ? View.VISIBLE : View.GONE
                    viewModelCountGreaterThan0Int1Int8 = ((viewModelCountGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // trackNoText and textChanged are read together because setTextSelectionToEnd needs
            // both; safeUnbox turns a null textChanged into false.
            if ((dirtyFlags & 0x1c2L) != 0) {

                    if (viewModel != null) {
                        // read trackNoText
                        viewModelInput = viewModel.trackNoText;
                        // read textChanged
                        viewModelFlag = viewModel.textChanged;
                    }
                    updateRegistration(1, viewModelFlag);
                    updateRegistration(6, viewModelInput);


                    if (viewModelFlag != null) {
                        // read textChanged.get()
                        viewModelFlagGet = viewModelFlag.get();
                    }
                    if (viewModelInput != null) {
                        // read trackNoText.get()
                        viewModelInputGet = viewModelInput.get();
                    }


                    // read DynamicUtil.safeUnbox(textChanged.get())
                    viewModelFlagUnboxed = DynamicUtil.safeUnbox(viewModelFlagGet);
            }
            // When the view model or the field is missing, a null key listener is passed on to
            // inputEdit unchanged.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read keyListener
                        viewModelKeyListener = viewModel.keyListener;
                    }
                    updateRegistration(2, viewModelKeyListener);


                    if (viewModelKeyListener != null) {
                        // read keyListener.get()
                        viewModelKeyListenerGet = viewModelKeyListener.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // The view model's message field supplies the submit button's text.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read message
                        viewModelButtonText = viewModel.message;
                    }
                    updateRegistration(4, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read message.get()
                        viewModelButtonTextGet = viewModelButtonText.get();
                    }
            }
            // The view model's helperText field becomes the hint of inputEdit.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read helperText
                        viewModelHint = viewModel.helperText;
                    }
                    updateRegistration(5, viewModelHint);


                    if (viewModelHint != null) {
                        // read helperText.get()
                        viewModelHintGet = viewModelHint.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // These are attached only on a full refresh. That is enough because the handlers read
            // this.viewModel at click time, so a later setViewModel needs no rewiring.
            this.cancelText.setOnClickListener(this.clickHandler2);
            this.clearText.setOnClickListener(this.clickHandler3);
            this.submitButton.setOnClickListener(this.clickHandler1);
            // The only non-null watcher argument is inverseTextListener, which pushes each edit
            // back into trackNoText.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseTextListener);
            this.iconButton.setOnClickListener(this.clickHandler4);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.inputEdit.setHint(viewModelHintGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The mask here is 0x1c0, which leaves out the textChanged bit 0x2. A textChanged
            // change alone therefore re-runs setTextSelectionToEnd but does not rewrite the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, viewModelInputGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.inputEdit.setKeyListener(viewModelKeyListenerGet);
        }
        if ((dirtyFlags & 0x1c2L) != 0) {

            // Runs after setText and setKeyListener in the same pass, so it acts on the text just
            // written.
            belmevo.app.ui.track.trackinput.phone.TrackInputActivity.setTextSelectionToEnd(this.inputEdit, viewModelInputGet, viewModelFlagUnboxed);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The icon and the count text share the single visibility value computed from
            // trackNoCount > 0.
            this.iconImage.setVisibility(viewModelCountGreaterThan0Int1Int8);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelCountGet);
            this.countText.setVisibility(viewModelCountGreaterThan0Int1Int8);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.toolbar.setTitle(viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        belmevo.app.ui.track.trackinput.viewmodel.TrackInputViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids match the constructor's handlers: 1 submitButton calls submit, 2 cancelText
        // calls doByABCNumberToggle, 3 clearText calls doByDigitToggle and 4 iconButton calls
        // filterNumbers. A click while no view model is set does nothing.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.filterNumbers();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.doByDigitToggle(((android.view.View)(callbackArg_0)));
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.submit();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.doByABCNumberToggle(((android.view.View)(callbackArg_0)));
                }
                break;
            }
        }
    }
    /**
     * Rejects any root whose tag is not this layout's binding tag. A missing tag also throws, with
     * "null" in the message.
     */
    @NonNull
    public static ActivityTrackInputBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_track_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTrackInputBinding(bindingComponent, view);
    }
}
