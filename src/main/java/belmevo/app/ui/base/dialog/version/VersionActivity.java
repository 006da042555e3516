/*
 * Builds the update dialog when the screen is created, from the version state reported by
 * UserDependencies. For a required update it drops the cancel button and blocks dismissal by back
 * press. Whatever closes the dialog, its dismiss listener finishes the activity. OK tries the
 * store app first, then the store's web page, then shows a toast.
 */
package belmevo.app.ui.base.dialog.version;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import belmevo.app.commonbusinesslayer.VersionControl.VersionControlConstant;
import belmevo.app.resource2.V6AppStrings;
import belmevo.app.resource2.V6AppVersionStrings;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.user.di.UserDependencies;
import belmevo.app.uikit.UiResources;

/**
 * A see-through screen that offers the newer version the last check found: OK opens the app's
 * store page. A required update has no cancel and can't be dismissed otherwise.
 */
public class VersionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any state other than MUST_UPDATE is treated as an optional update.
        boolean mustUpdate = UserDependencies.getInstance().getVersionControl().getVersionState() == VersionControlConstant.VersionState.MUST_UPDATE;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, UiResources.styles.YqDialogStyle)
                .setMessage(mustUpdate ? V6AppVersionStrings.dlgContentMustUpdate.getValue() : V6AppVersionStrings.dlgContentCanUpdate.getValue())
                .setCancelable(!mustUpdate)
                .setPositiveButton(V6AppVersionStrings.btnOk.getValue(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openStore();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Also runs after OK or Cancel, since both buttons dismiss the dialog. By
                        // then the OK click has already started the store page.
                        finish();
                    }
                });
        // Without this button, the required-update dialog has only OK.
        if (!mustUpdate) {
            builder.setNegativeButton(V6AppVersionStrings.btnCancel.getValue(), null);
        }
        builder.show();
    }

    /**
     * The store app's page first, then the store's web page.
     */
    private void openStore() {
        String appPackageName = getPackageName();
        try {
            // ActivityNotFoundException here means no installed app handles the market scheme.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anf) {
                // Reached only when neither the store app nor any browser can open the page.
                ToastUtil.showToast(this, V6AppStrings.dlgContentNotSupportBrowser.getValue());
            }
        }
    }
}
