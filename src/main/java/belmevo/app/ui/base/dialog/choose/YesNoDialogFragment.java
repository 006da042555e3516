/*
 * Shows a two-button confirmation dialog and reports the choice to the hosting activity through
 * ResultListener. onAttach casts the activity to the listener before the dialog is built.
 * onCreateDialog reads the title, the message and an optional positive label from the arguments.
 * The positive, negative and cancel paths each call onResult once and pass the arguments bundle
 * back, so the caller can tell which request is being answered.
 */
package belmevo.app.ui.base.dialog.choose;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.uikit.UiResources;

public class YesNoDialogFragment extends DialogFragment {

    /**
     * Set only in onAttach; the null checks in the click handlers cover the case where none is
     * set.
     */
    private ResultListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        String message = bundle.getString("message");
        String positive = bundle.getString("positive_button");

        // Back presses and outside touches do not cancel, so the user has to pick a button.
        setCancelable(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), UiResources.styles.YqDialogStyle);
        // An empty or missing positive_button falls back to the shared OK label. The negative
        // label is always the shared Cancel string.
        builder.setTitle(title).setMessage(message).setPositiveButton(TextUtils.isEmpty(positive) ? GlobalDialogStrings.buttonOk.getValue() : positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onResult(true, getArguments());
                }
            }
        }).setNegativeButton(GlobalDialogStrings.buttonCancel.getValue(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onResult(false, getArguments());
                }
            }
        });


        return builder.create();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (ResultListener) activity;
        } catch (ClassCastException e) {
            // An activity that does not implement ResultListener fails here at attach time rather
            // than at the first click.
            throw new ClassCastException(activity.toString() + " must implement onReNameListener");
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onResult(false, getArguments());
        }
    }

    public interface ResultListener {
        void onResult(boolean ok, Bundle bundle);
    }
}
