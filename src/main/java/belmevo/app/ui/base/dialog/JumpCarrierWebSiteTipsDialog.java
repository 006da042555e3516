/*
 * Shows a confirmation dialog that names a carrier and, when the user confirms, opens that
 * carrier's web address in any app that can view it. launchForCarrier is the entry point. It looks
 * up the URL first and shows the dialog only when a URL exists, passing the carrier id in the
 * fragment arguments. onCreateDialog reads the id back and uses the shared UiBaseHelper to get the
 * carrier name for the message and, on confirm, the URL again.
 */
package belmevo.app.ui.base.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.V6AppStrings;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.misc.UiBaseHelper;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.uikit.UiResources;

/**
 * 点击浏览器查看单号对应的网址的dialog
 */

public class JumpCarrierWebSiteTipsDialog extends DialogFragment {
	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		// Back presses and outside touches do not close the dialog, so only the two buttons can
		// close it.
		setCancelable(false);
		// The key must match the one written in launchForCarrier; getInt returns 0 if the key is
		// absent.
		final int carrierId = bundle.getInt("carrierId");
		String title = GlobalDialogStrings.titleInfo.getValue();
		final UiBaseHelper uiBaseHelper = TrackDependencies.getInstance().getUiBaseHelper();
		// The {0} placeholder in the localized template is replaced by the carrier's display name.
		String content = V6AppStrings.tipsGoWebsite.getValue().replace("{0}", uiBaseHelper.getCarrierName(carrierId));
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), UiResources.styles.YqDialogStyle)
				.setTitle(title)
				.setMessage(content)
				.setPositiveButton(GlobalDialogStrings.buttonOk.getValue(), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// The URL is looked up again at click time rather than reused from
						// launchForCarrier.
						openUrl(uiBaseHelper.getCarrierUrl(carrierId));
					}
				})
				.setNegativeButton(GlobalDialogStrings.buttonCancel.getValue(),
						new DialogInterface.OnClickListener() {
							// The empty listener is enough, because AlertDialog buttons dismiss
							// the dialog by default.
							public void onClick(DialogInterface dialog, int whichButton) {
							}
						});
		return builder.create();
	}

	public void openUrl(String url) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			// Thrown when no installed app can handle a view intent for this URI, so the user gets
			// a toast instead of a crash.
			ToastUtil.showToast(getContext(), V6AppStrings.dlgContentNotSupportBrowser.getValue());
		} catch (Exception e) {
		}
	}

	public static void launchForCarrier(final AppCompatActivity activity, int carrierId) {
		String url = TrackDependencies.getInstance().getUiBaseHelper().getCarrierUrl(carrierId);
		// isEmpty is true for both null and "", so the dialog never opens without an address to go
		// to.
		if (TextUtils.isEmpty(url)) {
			ToastUtil.showToast(activity, GlobalWord.viewOfficialWebSiteNo.getValue());
		} else {
			Bundle bundle = new Bundle();
			bundle.putInt("carrierId", carrierId);
			// The argument key written here is the one onCreateDialog reads, and the last argument
			// is the fragment tag.
			TrackDependencies.getInstance().getFundamentalPrefs().show(activity, JumpCarrierWebSiteTipsDialog.class, bundle, "JumpCarrierWebSiteTipsDialog");
		}
	}

}
