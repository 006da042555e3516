/*
 * Base fragment for a modal spinner dialog that forwards cancellation to the hosting activity as
 * ProgressListener.onCancelRequested. The cancelable flag comes from the "cancelable" argument. It
 * is kept in a protected field so subclasses can read or override it. The listener is bound in
 * onAttach, and each cancel calls it when it is present.
 */
package belmevo.app.ui.base.dialog.progress;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.WindowManager;

import belmevo.app.uikit.UiResources;

public class ProgressDialogFragment extends DialogFragment {

    protected ProgressListener listener;
    protected boolean cancelable;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Retaining the instance keeps the same fragment, and its dialog, across configuration
        // changes.
        setRetainInstance(true);
        Bundle bundle = getArguments();
        // A missing "cancelable" key reads as false, so the dialog is not cancelable unless the
        // caller asks for it.
        cancelable = bundle.getBoolean("cancelable");
        setCancelable(cancelable);
        ProgressDialog dialog = new ProgressDialog(getContext(), UiResources.styles.MyProgressDialogTheme);
        // Shows the dialog right away. A BadTokenException, thrown when the window token is no
        // longer valid, is swallowed so the method still returns the dialog.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException ignore) {
        }
        dialog.setCancelable(cancelable);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancelRequested();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (ProgressListener) activity;
        } catch (ClassCastException e) {
            // An activity that does not implement ProgressListener fails at attach time.
            throw new ClassCastException(activity.toString() + " must implement onReNameListener");
        }
    }

    public interface ProgressListener {
        void onCancelRequested();
    }
}
