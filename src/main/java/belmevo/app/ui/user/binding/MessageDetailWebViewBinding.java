/*
 * Connects a message detail item layout to a WebViewItem. Six of the item's observables drive a
 * web view, two text views, a button label and the visibility of the container, button bar and web
 * view, and a tap on the button calls the item's openDetail. Each observable owns one dirty bit,
 * 0x1 to 0x20 in local id order, while 0x40 marks a new item and 0x80 a full refresh; each group
 * in executeBindings reruns when its own bit or either of those two is set. The local names differ
 * from the fields read: title holds content, which is loaded as HTML into the web view; subtitle
 * holds sender, shown in titleText; body holds label, shown in subtitleText; and buttonText holds
 * time, shown on the button.
 */
package belmevo.app.ui.user.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belmevo.app.R;
import belmevo.app.ui.user.msg.detail.model.WebViewItem;

/**
 * Serves as the listener for its click callback object, which only the action button uses.
 */
public class MessageDetailWebViewBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These two icons are found by view id at indices 7 and 8 rather than by binding tag, and
        // nothing is bound to them.
        sViewsWithIds.put(R.id.error_iv, 7);
        sViewsWithIds.put(R.id.delete_error_iv, 8);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatButton actionButton;
    @NonNull
    public final android.widget.ImageView deleteErrorIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final android.widget.ImageView errorIcon;
    @NonNull
    public final LinearLayout buttonBar;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final android.webkit.WebView webView;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // variables
    @Nullable
    private WebViewItem mViewModel;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public MessageDetailWebViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six observable slots, local ids 0 to 5, matching the cases in onFieldChange.
        super(bindingComponent, root, 6);
        // Nine view slots: indices 0 to 6 are the tagged bound views, and 7 and 8 are the icons
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.actionButton = (android.support.v7.widget.AppCompatButton) bindings[4];
        this.actionButton.setTag(null);
        this.deleteErrorIcon = (android.widget.ImageView) bindings[8];
        this.subtitleText = (TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[5];
        this.containerLayout.setTag(null);
        this.errorIcon = (android.widget.ImageView) bindings[7];
        this.buttonBar = (LinearLayout) bindings[2];
        this.buttonBar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.webView = (android.webkit.WebView) bindings[1];
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 128 is 0x80, the full-refresh bit. Every mask tested in executeBindings contains
                // it, so every view is rewritten and the button listener is attached.
                mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains, until executeBindings clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            // Any other variable id returns false, and a value of the wrong type fails the cast
            // here.
            setViewModel((WebViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WebViewItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every group mask also contains 0x40, so a new item rereads all six observables.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that variable 1 changed, before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow updateRegistration order: 0 content, 1 sender, 2 empty, 3 hasContent, 4
        // label, 5 time.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onFlagChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onBodyChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onButtonTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onTitleChanged(ObservableField<String> View, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Each handler sets only its own bit, so one observable change reruns one
                    // group. For example, a sender change sets 0x2 and only the 0xc2 group runs.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> View, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(ObservableBoolean View, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(ObservableBoolean View, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onBodyChanged(ObservableField<String> View, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onButtonTextChanged(ObservableField<String> View, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared under the lock, so a change during this pass schedules
            // another pass rather than being lost.
            mDirtyFlags = 0;
        }
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        int viewModelFlagViewVISIBLEViewGONE = 0;
        int viewModelFlagGetViewGONEViewVISIBLE = 0;
        String viewModelBodyGet = null;
        ObservableField<String> viewModelButtonText = null;
        String viewModelButtonTextGet = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelSubtitle = null;
        ObservableBoolean viewModelFlag = null;
        ObservableField<String> viewModelBody = null;
        String viewModelTitleGet = null;
        ObservableBoolean viewModelVisible = null;
        String viewModelSubtitleGet = null;
        WebViewItem viewModel = mViewModel;
        boolean viewModelFlagGet = false;
        boolean viewModelVisibleGet = false;

        // 0xff covers all eight bits that the markers above can set.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0xc1 is 0x80 | 0x40 | 0x1, so the content group runs on a full refresh, a new
                // item or a content change. A change to any other observable does not reload the
                // web view.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.content
                            viewModelTitle = viewModel.content;
                        }
                        // Each updateRegistration moves that slot's subscription to the current
                        // observable, or to none when the item or field is null.
                        updateRegistration(0, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.content.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.sender
                            viewModelSubtitle = viewModel.sender;
                        }
                        updateRegistration(1, viewModelSubtitle);


                        if (viewModelSubtitle != null) {
                            // read viewModel.sender.get()
                            viewModelSubtitleGet = viewModelSubtitle.get();
                        }
                }
                // When empty is true the container is shown. When it is false, or the item or
                // field is missing (the local stays false), the container is set to GONE.
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.empty
                            viewModelVisible = viewModel.empty;
                        }
                        updateRegistration(2, viewModelVisible);


                        if (viewModelVisible != null) {
                            // read viewModel.empty.get()
                            viewModelVisibleGet = viewModelVisible.get();
                        }
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelVisibleGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read viewModel.empty.get() ? View.VISIBLE : View.GONE
                        viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // One hasContent value drives two opposite visibilities. True shows the button bar
                // and hides the web view; false or missing shows the web view and hides the button
                // bar.
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hasContent
                            viewModelFlag = viewModel.hasContent;
                        }
                        updateRegistration(3, viewModelFlag);


                        if (viewModelFlag != null) {
                            // read viewModel.hasContent.get()
                            viewModelFlagGet = viewModelFlag.get();
                        }
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(viewModelFlagGet) {
                                dirtyFlags |= 0x800L|0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x400L|0x1000L;
                        }
                    }


                        // read viewModel.hasContent.get() ? View.VISIBLE : View.GONE
                        viewModelFlagViewVISIBLEViewGONE = ((viewModelFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                        // read viewModel.hasContent.get() ? View.GONE : View.VISIBLE
                        viewModelFlagGetViewGONEViewVISIBLE = ((viewModelFlagGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // 0xd0 is 0x80 | 0x40 | 0x10, the group that reads label for subtitleText.
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.label
                            viewModelBody = viewModel.label;
                        }
                        updateRegistration(4, viewModelBody);


                        if (viewModelBody != null) {
                            // read viewModel.label.get()
                            viewModelBodyGet = viewModelBody.get();
                        }
                }
                // 0xe0 is 0x80 | 0x40 | 0x20, the group that reads time for the button's text.
                if ((dirtyFlags & 0xe0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.time
                            viewModelButtonText = viewModel.time;
                        }
                        updateRegistration(5, viewModelButtonText);


                        if (viewModelButtonText != null) {
                            // read viewModel.time.get()
                            viewModelButtonTextGet = viewModelButtonText.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The listener is attached only on a full refresh. It reads mViewModel at click time,
            // so a new item needs no reattachment.
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelBodyGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.containerLayout.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.buttonBar.setVisibility(viewModelFlagViewVISIBLEViewGONE);
            // The web view is visible exactly when the button bar is hidden, both derived from the
            // same hasContent value.
            this.webView.setVisibility(viewModelFlagGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The content string goes through the item's static loadHtml, which receives null when
            // the item or content is missing.
            WebViewItem.loadHtml(this.webView, viewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        WebViewItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Taps before an item is set do nothing. sourceId is not checked because only the action
        // button uses this callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.openDetail();
        }
    }
    @NonNull
    public static MessageDetailWebViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/message_detail_item_webviwe_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageDetailWebViewBinding(bindingComponent, view);
    }
}
