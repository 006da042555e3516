/*
 * A framed input field built from a data-binding layout with a leading icon-font label, the
 * EditText, a clear button, a password visibility toggle, underline spacers and an optional resend
 * countdown. Listeners wired in initViews keep the clear button, spacers and underline colour in
 * step with focus and text. Styled attributes choose the icon, the hint, password mode and whether
 * the countdown shows. The editTextString attribute supports two-way data binding: the binding's
 * VALUE property feeds setEditTextString, and the static adapter fires the inverse listener after
 * each text change so the framework can read getEditTextString.
 */
package belmevo.app.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.InverseBindingMethod;
import android.databinding.InverseBindingMethods;
import android.databinding.Observable;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import belmevo.app.uikit.UikitConstants;
import belmevo.app.uikit.UiResources;
import belmevo.app.uikit.databinding.YqEditTextBinding;

@InverseBindingMethods({@InverseBindingMethod(type = YQEditText.class, attribute = "editTextString")})
public class YQEditText extends FrameLayout {
    private YqEditTextBinding binding;
    //edittext 的 string
    private String editTextString = "";
    //是否是密码
    private boolean isPassword;

    public YQEditText(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }


    public YQEditText(@NonNull Context context) {
        this(context, null, 0);
    }

    public YQEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews(final Context context, AttributeSet attrs, int defStyleAttr) {
        binding = YqEditTextBinding.inflate(LayoutInflater.from(context), this, true);

        // Only changes to the VALUE property are forwarded; all other binding properties are
        // ignored.
        binding.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (propertyId == UikitConstants.VALUE) {
                    setEditTextString(binding.getText());
                }
            }
        });

        binding.cancelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.editText.setText("");
            }
        });
        binding.eyeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is exact, so any input type other than the plain text-password
                // combination counts as visible and is switched to hidden.
                if (binding.editText.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    binding.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Password input types switch a TextView to a monospace face, so the default
                    // face is restored here.
                    binding.editText.setTypeface(Typeface.DEFAULT);
                    // The lighter 12% colour marks the text as hidden, and the 54% colour marks it
                    // as shown.
                    binding.eyeText.setTextColor(context.getResources().getColor(UiResources.Color2.text_color_black_transparent_12));
                } else {
                    binding.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    binding.eyeText.setTextColor(context.getResources().getColor(UiResources.Color2.text_color_black_transparent_54));
                }
//                  光标移到末尾
                binding.editText.setSelection(binding.editText.getText().toString().length());
            }
        });
        binding.editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Both underline spacers take the main colour while the field is focused and the
                // 12% grey otherwise; the focus spacer is shown only while focused.
                int color = hasFocus ? UiResources.Color2.main_color_500 : UiResources.Color2.text_color_black_transparent_12;
                binding.verticalSpacer.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(color)));
                binding.focusVerticalSpacer.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(color)));
                binding.focusVerticalSpacer.setVisibility(hasFocus ? VISIBLE : GONE);
                String string = binding.editText.getText().toString().trim();
                // The clear button needs focus and non-blank trimmed text, and the horizontal
                // spacer also needs password mode.
                binding.cancelText.setVisibility(hasFocus && string.length() > 0 ? VISIBLE : GONE);
                binding.horizontalSpacer.setVisibility(hasFocus && string.length() > 0 && isPassword ? VISIBLE : GONE);
            }
        });

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the focus handler, this uses untrimmed text and ignores focus, so
                // whitespace alone is enough to show the clear button.
                String string = binding.editText.getText().toString();
                binding.cancelText.setVisibility(string.length() > 0 ? VISIBLE : GONE);
                binding.horizontalSpacer.setVisibility(string.length() > 0 && isPassword ? VISIBLE : GONE);

            }
        });

        // Attributes are read after the listeners are attached, and the input type is set only
        // once isPassword is known.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, UiResources.Styleable.YQEditText, defStyleAttr, 0);
        try {
            String string = typedArray.getString(UiResources.Styleable.YQEditText_edit_text_iconFont);
            String hint = typedArray.getString(UiResources.Styleable.YQEditText_hint);
            isPassword = typedArray.getBoolean(UiResources.Styleable.YQEditText_isPassword, false);
            boolean enableResend = typedArray.getBoolean(UiResources.Styleable.YQEditText_enableResend, false);
            binding.frontIconText.setIconFontText(string);
            binding.editText.setHint(hint);
            binding.eyeText.setVisibility(isPassword ? VISIBLE : GONE);
            binding.countDownTime.setVisibility(enableResend ? VISIBLE : GONE);
        } finally {
            typedArray.recycle();
        }

        // Password fields start hidden, while other fields get plain text with suggestions turned
        // off.
        int value = isPassword ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        binding.editText.setInputType(value);
        binding.editText.setTypeface(Typeface.DEFAULT);

    }

    public void setHint(String string) {
        binding.editText.setHint(string);
    }

    // TextUtils.equals treats two nulls as equal. If setText raises a VALUE change, the callback
    // passes the same value back here and stops at this check.
    public void setEditTextString(String editTextString) {
        if (!TextUtils.equals(this.editTextString, editTextString)) {
            this.editTextString = editTextString;
            binding.setText(this.editTextString);
        }
    }

    public String getEditTextString() {
        return editTextString;
    }

    // Focus is cleared first because losing focus runs the focus listener, which would otherwise
    // repaint the spacers grey and hide the focus spacer. The red colour and visibility are set
    // afterwards, so they stay until focus returns.
    public void setVerticalSpacerErrorColor() {
        binding.editText.clearFocus();
        binding.verticalSpacer.setBackgroundDrawable(new ColorDrawable(getResources().getColor(UiResources.Color2.red_500)));
        binding.focusVerticalSpacer.setBackgroundDrawable(new ColorDrawable(getResources().getColor(UiResources.Color2.red_500)));
        binding.focusVerticalSpacer.setVisibility(VISIBLE);
    }


    public EditText getEditText() {
        return binding.editText;
    }

    public YQCountDownTimeTextView getYQCountDownTimeTextView()
    {
        return binding.countDownTime;
    }

    public void addTextWatcher(TextWatcher textWatcher) {
        binding.editText.addTextChangedListener(textWatcher);
    }

    // The hook for two-way binding attaches a watcher that calls onChange after every edit; when
    // the listener is null, nothing is attached.
    @BindingAdapter("editTextStringAttrChanged")
    public static void setEditTextStringListener(final YQEditText editText, final InverseBindingListener editTextListener) {
        if (editTextListener != null) {
            editText.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    editTextListener.onChange();
                }
            });

        }
    }
}
