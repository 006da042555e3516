/*
 * Asks whether to add one number, passed as the message argument, to the track list, and closes
 * the hosting activity once the dialog is done. Each dialog creates its own TrackListPresenter.
 * The OK path stores the number through TrackRecordRepository and hands the resulting records to
 * that presenter. Both buttons then route through onCancel, which unregisters the presenter and
 * finishes the activity.
 */
package belmevo.app.ui.base.dialog.copyNo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.ui.tracklist.TrackListPresenter;
import belmevo.app.ui.tracklist.TrackRecordRepository;
import belmevo.app.ui.track.ResIds;

public class CopyTrackNoDialogFragment extends DialogFragment {

    /**
     * Created in onCreateDialog, so onCancel and onDestroy depend on that having run first.
     */
    private TrackListPresenter copyHandler;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        copyHandler = new TrackListPresenter(null);
        setCancelable(false);

        Bundle bundle = getArguments();
        String title = GlobalWord.otherAddNumbers.getValue();
        // Final because the click listener below captures it. It is both the text shown and the
        // number that gets added.
        final String message = bundle.getString("message");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), ResIds.style.YqDialogStyle);
        builder.setTitle(title).setMessage(message).setPositiveButton(GlobalDialogStrings.buttonOk.getValue(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<String> trackNoList = new ArrayList<>();
                trackNoList.add(message);
                // The single number is wrapped in a list because addRecords takes a list. When
                // addRecords returns null, nothing is submitted and onCancel is not called from
                // here, so the activity stays open.
                List<TrackRecord> recordList = new TrackRecordRepository().addRecords(trackNoList);
                if (recordList != null) {
                    copyHandler.submitRecords(recordList);
                    // Calling onCancel directly reuses the same unregister-and-finish path that a
                    // real cancel takes.
                    onCancel(dialog);
                }
            }
        }).setNegativeButton(GlobalDialogStrings.buttonCancel.getValue(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onCancel(dialog);
            }
        });


        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        copyHandler.unregister();
        this.getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters again on destroy, which covers exits that never pass through onCancel.
        copyHandler.unregister();
    }
}
