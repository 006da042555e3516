/*
 * Builds an alert dialog from its arguments. The OK button and a cancel both go through one check
 * that may finish the host activity.
 */
package belmevo.app.ui.base.dialog.text;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.uikit.UiResources;

/**
 * Shows the "title" and "message" arguments with an OK button. With "FINISH_ACTIVITY" set,
 * closing it also finishes the host activity.
 */
public class TextDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments must be set before the dialog is shown. A missing "title" or "message" key
        // yields null for that part of the dialog.
        Bundle bundle = getArguments();
        return new AlertDialog.Builder(getActivity(), UiResources.styles.YqDialogStyle)
                .setTitle(bundle.getString("title"))
                .setMessage(bundle.getString("message"))
                .setPositiveButton(GlobalDialogStrings.buttonOk.getValue(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishActivityIfAsked();
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Back press or a touch outside cancels the dialog without a button click, so this path
        // runs the same check as OK.
        super.onCancel(dialog);
        finishActivityIfAsked();
    }

    private void finishActivityIfAsked() {
        // An absent flag reads as false. The null check covers a fragment that is no longer
        // attached to an activity.
        if (getArguments().getBoolean("FINISH_ACTIVITY") && getActivity() != null) {
            getActivity().finish();
        }
    }
}
