/*
 * Hosts the tracking result screen. onCreate builds a TrackResultViewModel2 from the saved state,
 * hands it to one of two binders chosen by app edition, and watches refreshPending to show a
 * tap-target guide over the translate button. Lifecycle, dialog and rename callbacks are forwarded
 * to the model. shareTrack, openCarrierSelect and openHelpPage start other screens for the
 * currently selected item, and the binding code reaches openHelpPage through the model's host.
 * Back presses go through navigateUp, so every exit path picks between finishing and rebuilding
 * the parent stack.
 */
package belmevo.app.ui.track.trackresult.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.view.animation.FastOutSlowInInterpolator;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.fundamental.environment.AppEnvironment;
import belmevo.app.resource.TrackStateCodes;
import belmevo.app.resource2.BuyerStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.ResourceSetTundra;
import belmevo.app.resource2.V6AppGuideStrings;
import belmevo.app.resource2.V6AppStrings;
import belmevo.app.ui.base.activity.YQActivity;
import belmevo.app.ui.base.dialog.alias.TrackNORenameFragment;
import belmevo.app.ui.base.dialog.choose.YesNoDialogFragment;
import belmevo.app.ui.base.dialog.progress.ProgressDialogFragment;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.webview.WebViewActivity;
import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.TrackUiUtils;
import belmevo.app.ui.track.trackcarrierselect.phone.CarrierSelectActivity;
import belmevo.app.ui.track.trackresult.detail.TrackResultViewModel2;
import belmevo.app.ui.track.trackresult.hd.TrackResultBinder;
import belmevo.app.ui.track.trackresult.standard.LegacyTrackResultBinder;

public class TrackResultActivity extends YQActivity implements TrackNORenameFragment.OnRenameListener
        , YesNoDialogFragment.ResultListener, ProgressDialogFragment.ProgressListener {
    private TrackResultViewModel2 viewModel;
    private MaterialTapTargetPrompt showcase;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The model is built first because both binders and the refreshPending callback below read
        // it. The bundle is the one filled by saveState in onSaveInstanceState, or null on a fresh
        // start.
        viewModel = new TrackResultViewModel2(this, savedInstanceState);
        // Exactly one binder runs: the legacy one when the edition check is true, otherwise the
        // standard one.
        if (AppEnvironment.isLegacyEdition())
            LegacyTrackResultBinder.setUp(this, viewModel);
        else
            TrackResultBinder.setUp(this, viewModel);
        viewModel.refreshPending.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The guide is built only when refreshPending.get() is true and none is held, so
                // repeated property changes never stack a second one.
                if(viewModel.refreshPending.get() && showcase == null) {
                    // The prompt points at the operation_translate view found in this activity's
                    // layout, so that view must already be inflated by the binder. Passing false
                    // to setCaptureTouchEventOutsidePrompt leaves touches outside the prompt
                    // uncaptured by it.
                    showcase = new MaterialTapTargetPrompt.Builder(TrackResultActivity.this)
                            .setBackgroundColour(getResources().getColor(ResIds.color.main_color_500))
                            .setTarget(findViewById(ResIds.id.operation_translate))
                            .setIcon(ResIds.drawable.translate_icon)
                            .setPrimaryText(ResourceSetTundra.translateGuideTitle.getValue())
                            .setCaptureTouchEventOutsidePrompt(false)
                            .setSecondaryText(V6AppGuideStrings.tipsResultTranslation.getValue())
                            .setAnimationInterpolator(new FastOutSlowInInterpolator())
                            .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                @Override
                                public void onPromptStateChanged(MaterialTapTargetPrompt showcaseView, int step) {
                                    // Dropping the reference once the focal or the outer area is
                                    // pressed lets a later change show the guide again. Any other
                                    // state keeps it, so nothing new is built.
                                    if(step == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED || step == MaterialTapTargetPrompt.STATE_NON_FOCAL_PRESSED) {
                                        showcase = null;
                                    }
                                }
                            })
                            .create();
                    showcase.show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume is forwarded to the model. Its start and stop calls are paired separately:
        // onPostResume maps to onStart and onPause maps to onStop.
        viewModel.onResume();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // onStart runs here, after the activity has fully resumed, rather than in onStart of the
        // activity.
        viewModel.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the model on every pause, matching the onStart call made from onPostResume.
        viewModel.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRenamed(String alias) {
        // Receives the alias chosen in the rename dialog and passes it to the model unchanged.
        viewModel.updateAlias(alias);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes model state into the same bundle that onCreate later passes back to the model's
        // constructor.
        viewModel.saveState(outState);
    }

    public void shareTrack() {
        //分享的链接
        String trackNo = viewModel.trackItems.get(viewModel.selectedIndex.get()).trackRecord.get().getTrackNo();
        String ogDesc = V6AppStrings.ogDesc.getValue();
        String urlRedirect = "https://www.parcel-tracker.example/?nums=" + trackNo;
        // The shared text is the description, two spaces, a newline, then the redirect address
        // ending in the track number.
        ogDesc = ogDesc + "  " + "\n" + urlRedirect;
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, V6AppStrings.ogTitle.getValue());
            sendIntent.putExtra(Intent.EXTRA_TEXT, ogDesc);
            // If no app can handle the chooser, the ActivityNotFoundException is caught and a
            // toast is shown instead.
            startActivity(Intent.createChooser(sendIntent, ""));
        } catch (ActivityNotFoundException ex) {
            ToastUtil.showToast(this, V6AppStrings.dlgContentNoShareSupport.getValue());
        }
    }

    public void openCarrierSelect(final String trackNo, final int index, int firstCarrierId, int secondCarrierId, boolean isFirstCarrier,
                  final int hasResult) {
        // The archived check uses the currently selected record, not the trackNo argument, so
        // archived items only get a toast and no carrier screen.
        if (viewModel.trackItems.get(viewModel.selectedIndex.get()).trackRecord.get().getIsArchived()) {
            ToastUtil.showToast(TrackResultActivity.this, BuyerStrings.pageArchivedChangeCarrierTips.getValue());
        } else {
            Intent intent = new Intent(TrackResultActivity.this, CarrierSelectActivity.class);
            //搜索单号数据
            intent.putExtra("trackNo", trackNo);
            //默认落在第几个tab页面
            intent.putExtra("tabSelection", index);
            intent.putExtra("firstCarrierId", firstCarrierId);
            intent.putExtra("secondCarrierId", secondCarrierId);
            intent.putExtra("isFirstCarrier", isFirstCarrier);
            // This path always opens the carrier screen as editable.
            intent.putExtra("onlyReadable", false);
            intent.putExtra("hasResult", hasResult);
            startActivity(intent);
            // Slide-in-from-right transition, the same one openHelpPage uses.
            overridePendingTransition(ResIds.anim.slide_in_right, ResIds.anim.slide_out_left);
        }
    }

    /**
     * isPackageState picks package-state or info-state help. errorCode is turned into a key by
     * TrackStateCodes, and that key is used twice: in the analytics label after a "PS" or "IS"
     * prefix, and as the URL fragment. For a key k, the page address is the base status URL plus
     * "#k", passed through buildTrackUrl.
     */
    public void openHelpPage(final boolean isPackageState, final int errorCode) {
        Intent intent;
        if (isPackageState) {
            UsageStats.logFeatureAction("其它-帮助中心", "PS" + TrackStateCodes.packageStateKey(errorCode));
            String url = TrackUiUtils.buildTrackUrl(ResourceHelper.getString(ResIds.string.package_status_url) + "#" + TrackStateCodes.packageStateKey(errorCode));
            intent = WebViewActivity.createIntent(TrackResultActivity.this, GlobalWord.stateFor17PackageState.getValue(), url);
        } else {
            UsageStats.logFeatureAction("其它-帮助中心", "IS" + TrackStateCodes.infoStateKey(errorCode));
            String url = TrackUiUtils.buildTrackUrl(ResourceHelper.getString(ResIds.string.tracking_status_url) + "#" + TrackStateCodes.infoStateKey(errorCode));
            intent = WebViewActivity.createIntent(TrackResultActivity.this, GlobalWord.stateFor17InfoState.getValue(), url);
        }
        startActivity(intent);
        overridePendingTransition(ResIds.anim.slide_in_right, ResIds.anim.slide_out_left);
    }

    @Override
    public void onCancelRequested() {
        // Cancelling the progress dialog calls loadTranslation on the model.
        viewModel.loadTranslation();
    }

    @Override
    public void onBackPressed() {
        // Routed through navigateUp so the back key and the up button share the same stack
        // handling and exit animation.
        navigateUp();
    }

    public void navigateUp() {
        // As task root there is no activity below to return to, so the parent declared for this
        // activity is launched with its parent stack. If no parent is declared, the activity just
        // finishes, and the early return skips the exit animation below.
        if (isTaskRoot()) {
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            if (upIntent == null) {
                finish();
                return;
            } else {
                TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
            }
        } else {
            finish();
        }
        // Runs after finish or after starting the parent stack, giving both paths a
        // slide-out-to-right exit.
        overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
    }
    @Override
    public void onResult(boolean isPositive, Bundle dlgData) {
        // Only a positive answer archives. A negative answer does nothing.
        if(isPositive) {
            viewModel.archiveTrack();
        }
    }
}
