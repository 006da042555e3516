/*
 * Shows a captcha image with an input field and, once the code is accepted, fetches records for
 * the tracking numbers passed in the arguments and finishes the host activity. CaptchaManager
 * loads images and verifies codes, reporting back through the image and status listeners installed
 * in onCreateDialog. A TrackListPresenter performs the fetch; it is registered in onResume and
 * unregistered on success, cancel and destroy. onResume requests a fresh image unless a request is
 * already running. onSaveInstanceState and onDestroy cancel outstanding requests, and cancelling
 * the dialog finishes the activity.
 */
package belmevo.app.ui.base.dialog.captcha;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import belmevo.app.commonbusinesslayer.captcha.CaptchaListener;
import belmevo.app.commonbusinesslayer.captcha.CaptchaManager;
import belmevo.app.commonbusinesslayer.captcha.CaptchaStatusListener;
import belmevo.app.resource2.CommonStrings;
import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.resource2.ResourceSetRaven;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.tracklist.TrackListPresenter;

/**
 * Captcha input dialog; once verified, the track numbers passed in are fetched.
 */

public class CaptchaDialogFragment extends DialogFragment {

    public static final String TAG = CaptchaDialogFragment.class.getSimpleName();
    /**
     * Read from the CaptchaTrackNoList argument and handed unchanged to the presenter after a
     * successful verification.
     */
    private List<String> trackNoList;
    private TextView tipsView;
    private TextView changePinView;
    private ImageView captchaImage;
    private View changePinLayout;
    private TextInputLayout inputLayout;

    private CaptchaManager captchaManager;
    private TrackListPresenter presenter;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog returned by super is discarded; a new AlertDialog is built below.
        super.onCreateDialog(savedInstanceState);
        setCancelable(false);
        trackNoList = getArguments().getStringArrayList("CaptchaTrackNoList");

        captchaManager = TrackDependencies.getInstance().getCommonBusiness();
        // This presenter is used only for fetchRecords and its register/unregister calls.
        presenter = new TrackListPresenter(null);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View layout = inflater.inflate(ResIds.layout.fragment_captcha_dialog, null);

        tipsView = (TextView) layout.findViewById(ResIds.id.tv_tips);
        changePinView = (TextView) layout.findViewById(ResIds.id.tv_pin_change);
        captchaImage = (ImageView) layout.findViewById(ResIds.id.iv_pin);
        inputLayout = (TextInputLayout) layout.findViewById(ResIds.id.text_input_layout);
        inputLayout.setHintEnabled(false);
        inputLayout.setErrorEnabled(false);
        changePinLayout = layout.findViewById(ResIds.id.ll_change_pin);

        // The tip text is looked up by a fixed code in a resource set.
        tipsView.setText(ResourceSetRaven.desc.lookupValue("-8"));
        changePinView.setText(CommonStrings.changePin.getValue());
        captchaManager.setListener(new CaptchaListener() {
            @Override
            public void onCaptchaImage(Bitmap bitmap) {
                // The image can arrive after the fragment has left its activity. getResources
                // would then fail, so the callback returns early.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                // A null bitmap means the load failed: an error image appears and the refresh
                // label turns into red network-error text. The next successful image restores the
                // normal label and grey color.
                if (bitmap == null) {
                    captchaImage.setImageResource(ResIds.drawable.error_image);
                    changePinView.setText(CommonStrings.networkError.getValue());
                    changePinView.setTextColor(getResources().getColor(ResIds.color.red_500));
                } else {
                    captchaImage.setImageBitmap(bitmap);
                    changePinView.setText(CommonStrings.changePin.getValue());
                    changePinView.setTextColor(getResources().getColor(ResIds.color.text_color_black_transparent_54));
                }
            }
        });
        changePinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a request is running, so a refresh never overlaps an
                // image load or a verification.
                if (!captchaManager.isRequestRunning()) {
                    captchaImage.setImageResource(ResIds.drawable.default_image);
                    captchaManager.requestCaptchaImage();
                }
            }
        });

        inputLayout.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The code is sent uppercased with English casing rules and trimmed, so " ab3k
                    // " is sent as "AB3K" whatever the device locale.
                    captchaManager.verifyCaptcha(inputLayout.getEditText().getText().toString().toUpperCase(Locale.ENGLISH).trim());

                    // Returning true consumes the Done action, so the editor's default handling
                    // does not also run.
                    handled = true;
                }
                return handled;
            }
        });
        // Turning off suggestions stops the keyboard from autocorrecting the typed code.
        inputLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), ResIds.style.YqDialogStyle);
        builder.setView(layout)
                .setNegativeButton(GlobalDialogStrings.buttonCancel.getValue(), null)
                .setPositiveButton(GlobalDialogStrings.buttonOk.getValue(), null);
        final AlertDialog dialog = builder.create();

        //remove title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInterface) {
                Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps are ignored while an earlier request is running, so one code is not
                        // verified twice at once.
                        if (!captchaManager.isRequestRunning()) {
                            captchaManager.verifyCaptcha(inputLayout.getEditText().getText().toString().toUpperCase(Locale.ENGLISH).trim());
                        }
                    }
                });
                Button cancelButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel stops pending requests, closes the dialog and finishes the
                        // activity, so the user leaves without fetching.
                        captchaManager.cancelRequests();
                        dialogInterface.dismiss();
                        getActivity().finish();
                    }
                });
            }
        });

        // Result 1 means the code was accepted, -1 means it was wrong and -2 means a network
        // error; any other value is ignored.
        captchaManager.setStatusListener(new CaptchaStatusListener() {
            @Override
            public void onVerifyResult(int result) {
                switch (result) {
                    case 1:
                        // The fetch is started while the presenter is still registered; only then
                        // is it unregistered and the activity finished.
                        presenter.fetchRecords(trackNoList);
                        dialog.dismiss();
                        presenter.unregister();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        break;
                    case -1:
                        // On a wrong code, a new image is requested, the placeholder is shown and
                        // the input is cleared with an error. All of this happens only while the
                        // fragment is attached.
                        if (getActivity() != null && isAdded()) {
                            captchaManager.requestCaptchaImage();
                            captchaImage.setImageResource(ResIds.drawable.default_image);
                            inputLayout.setError(CommonStrings.wrongCaptcha.getValue());
                            inputLayout.getEditText().setText("");
                        }
                        break;
                    case -2:
                        // After a network error the dialog stays open with its current image, so
                        // the user can retry or refresh.
                        ToastUtil.showToast(getActivity(), CommonStrings.networkError.getValue());
                        break;
                }

            }
        });

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return dialog;
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        // hide input mode after dialog dismiss
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) (getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE));
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }

        super.onCancel(dialog);
        // Cancelling has the same outcome as the Cancel button: the presenter is released and the
        // host activity finishes.
        presenter.unregister();
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.register();
        // Every resume registers the presenter and shows a new captcha, unless a request is still
        // in flight.
        if (!captchaManager.isRequestRunning()) {
            captchaImage.setImageResource(ResIds.drawable.default_image);
            captchaManager.requestCaptchaImage();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests are cancelled here, on destroy, so later callbacks are not started by this
        // fragment.
        captchaManager.cancelRequests();
        presenter.unregister();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Pending requests are cancelled before state is saved.
        captchaManager.cancelRequests();
        super.onSaveInstanceState(bundle);
    }
}
