/*
 * Builds an indeterminate progress dialog for a running translation. Its Cancel button dismisses
 * the dialog and cancels every request of the shared translator. onCreateDialog is overridden
 * without calling the base version, so the base's retain-instance, early show and "cancelable"
 * argument do not apply here. The inherited onAttach still requires the activity to implement
 * ProgressListener.
 */
package belmevo.app.ui.base.dialog.progress;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.di.TrackDependencies;

public class TranslateProgressDialogFragment extends ProgressDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        String message = bundle.getString("message");
        ProgressDialog progressDialog = new ProgressDialog(getContext(), ResIds.style.YqDialogStyle);
        progressDialog.setIndeterminate(true);
        progressDialog.setTitle(title);
        // An empty or missing message leaves the dialog with only a title and a spinner.
        if (!TextUtils.isEmpty(message)) {
            progressDialog.setMessage(message);
        }
        // This bar is never shown. It only supplies a platform indeterminate drawable, which is
        // tinted and handed to the dialog.
        ProgressBar innerBar = new ProgressBar(getContext());
        Drawable drawable = innerBar.getIndeterminateDrawable();
        drawable.setColorFilter(ResourceHelper.getColor(ResIds.color.auxiliary_color_500), PorterDuff.Mode.MULTIPLY);
        progressDialog.setIndeterminateDrawable(drawable);

        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, GlobalDialogStrings.buttonCancel.getValue(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                TrackDependencies.getInstance().getTranslator().cancelAll();
            }
        });

        return progressDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning no view leaves the ProgressDialog's own layout in place.
        return null;
    }
}
