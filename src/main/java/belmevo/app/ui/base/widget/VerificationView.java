/*
 * A FrameLayout widget that pairs a captcha image with a text field and keeps the entered text in
 * verificationString. Text reaches that field in two ways: through the inner binding's property
 * callback, and, when two-way data binding is used, through the text watcher that the static
 * adapter adds, which then signals the outer binding through its InverseBindingListener. Tapping
 * the image, the refresh area or the widget itself calls getCodeImage, which sends a captcha
 * request built from codeType and swaps the image when a callback arrives. Call setCodeType before
 * getCodeImage, because the type is read only when a request is built.
 */
package belmevo.app.ui.base.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.InverseBindingMethod;
import android.databinding.InverseBindingMethods;
import android.databinding.Observable;
import android.graphics.Bitmap;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import belmevo.app.backend.account.AccountRequests;
import belmevo.app.backend.account.UserHttpClient;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.resource2.CommonStrings;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.user.UserConstants;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.binding.VerificationViewBinding;
import belmevo.app.ui.user.di.UserDependencies;

/**
 * 验证码控件
 */

@InverseBindingMethods({@InverseBindingMethod(type = VerificationView.class, attribute = "verificationString")})
public class VerificationView extends FrameLayout {

    // Inflated once in initView and attached as this view's child; the static binding adapter also
    // reaches into it for its edit text.
    private VerificationViewBinding binding;
    // Non-null while a captcha request is pending, which makes getCodeImage do nothing; both the
    // success and the error callback set it back to null.
    private JsonRequest<Bitmap> codeRequest;
    // Starts as "" so a fresh view ignores an incoming empty string: setVerificationString("")
    // finds the two values equal and leaves the binding alone.
    private String verificationString = "";
    // Stays 0 until setCodeType is called.
    private int codeType;

    public VerificationView(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    public VerificationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public VerificationView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    // All three constructors end here. attrs and defStyleAttr are accepted but not read, and
    // inflating with attachToRoot true puts the layout inside this FrameLayout.
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        binding = VerificationViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Mirrors edits in the bound text into verificationString. Property ids other than
        // UserConstants.VALUE_FIVE (the text id) are ignored.
        binding.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (i == UserConstants.VALUE_FIVE) {
                    setVerificationString(binding.getText());
                }
            }
        });
        // One listener serves the image, the refresh area and the whole widget, so a tap on any of
        // them asks for a new image; taps during a pending request are dropped by the check in
        // getCodeImage.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCodeImage();
            }
        };
        binding.ivVerification.setOnClickListener(onClickListener);
        binding.refreshContainer.setOnClickListener(onClickListener);
        setOnClickListener(onClickListener);
    }

    public String getVerificationString() {
        return verificationString;
    }

    public void setVerificationString(String verificationString) {
        // The equality check ends the round trip between this setter and the property callback in
        // initView: when the same text is echoed back, nothing is written again. For a real
        // change, executePendingBindings pushes the text to the views at once instead of on the
        // next frame.
        if (!TextUtils.equals(this.verificationString, verificationString)) {
            this.verificationString = verificationString;
            binding.setText(this.verificationString);
            binding.executePendingBindings();
        }
    }

    // Data binding calls this with a listener when verificationString is bound two-way; with a
    // null listener no watcher is added. After onChange, the framework reads the value back
    // through getVerificationString, the default getter for the attribute named in the class
    // annotation.
    @BindingAdapter("verificationStringAttrChanged")
    public static void setVerificationStringListener(final VerificationView view, final InverseBindingListener listener) {
        if (listener != null) {
            view.binding.editText.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The edit is taken over here first: the watchers on the edit text may run
                    // before the inner binding has copied it into verificationString.
                    view.setVerificationString(s.toString());
                    listener.onChange();
                }
            });
        }
    }

    public void setCodeType(int type) {
        codeType = type;
    }

    // Shows the placeholder image first so an old captcha is not left on screen while the new one
    // loads.
    public void getCodeImage() {
        if (codeRequest == null) {
            binding.ivVerification.setImageDrawable(ResourceHelper.getDrawable(UserResources.ImageResources.default_image));
            AccountRequests service = UserDependencies.getInstance().getNetworkClient();
            UserHttpClient dataStore = UserDependencies.getInstance().getDataStore();
            // codeRequest is assigned before dataStore.send, so it is already set when a callback
            // later clears it, and a second tap in between finds it non-null.
            codeRequest = service.fetchCaptcha(codeType, new JsonRequest.ResponseCallback<Bitmap>() {
                @Override
                public void onResponse(ResponseEnvelope<Bitmap> response) {
                    // Cleared before the image changes so the next tap can fetch again. A response
                    // without data shows the error image but, unlike a network error, no toast.
                    codeRequest = null;
                    if (response != null && response.getData() != null) {
                        binding.ivVerification.setImageBitmap(response.getData());
                    } else {
                        binding.ivVerification.setImageDrawable(ResourceHelper.getDrawable(UserResources.ImageResources.error_image));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    codeRequest = null;
                    binding.ivVerification.setImageDrawable(ResourceHelper.getDrawable(UserResources.ImageResources.error_image));
                    ToastUtil.showToast(getContext(), CommonStrings.networkError.getValue());
                }
            });

            dataStore.send(codeRequest);
        }
    }

}
