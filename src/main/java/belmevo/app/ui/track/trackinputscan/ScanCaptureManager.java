/*
 * Customizes the library's camera capture manager so that a camera failure brings up a themed
 * dialog instead of the default one. Cancel or dismissing the dialog closes the hosting activity,
 * and the settings button opens this app's system details page, where camera access can be
 * granted. The dialog is shown only while the activity is not finishing and the destroyed flag,
 * set in onDestroy after the base teardown, is still false, so no dialog is shown on a screen that
 * is going away.
 */
package belmevo.app.ui.track.trackinputscan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.V6AppScanStrings;
import belmevo.app.ui.track.ResIds;

public class ScanCaptureManager extends CaptureManager {
    private Activity activity;
    /**
     * Becomes true only after onDestroy has run, and the failure dialog checks it so it is skipped
     * once teardown has happened.
     */
    private boolean destroyed = false;

    public ScanCaptureManager(Activity activity, CompoundBarcodeView barcodeView) {
        super(activity, barcodeView);
        this.activity = activity;
    }

    @Override
    protected void displayFrameworkBugMessageAndExit() {
        if (!activity.isFinishing() && !destroyed) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, ResIds.style.YqDialogStyle);
            builder.setTitle(GlobalDialogStrings.titleInfo.getValue());
            builder.setMessage(V6AppScanStrings.tipsCameraAuthority.getValue());

            builder.setNegativeButton(GlobalDialogStrings.buttonCancel.getValue(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.finish();
                }
            });
            builder.setPositiveButton(GlobalWord.otherSettings.getValue(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the app details settings screen for this package by its package URI.
                    // The activity is not finished here, so it stays behind the settings screen.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    activity.finish();
                }
            });
            builder.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }
}
