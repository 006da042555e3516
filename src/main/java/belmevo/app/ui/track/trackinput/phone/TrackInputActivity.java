/*
 * Hosts the page where tracking numbers are typed or scanned in, binding its layout to a
 * TrackInputViewModel that holds the text and carries out filter and submit. The activity sets up
 * the toolbar scan button and back navigation, shows an extra operation row while the keyboard is
 * up, and recounts the non-blank lines whenever the text changes. Scanner results return under
 * request code 10014 and are appended as new lines. The view model calls back into openTrackResult
 * and closeInput after a submit, and the activity passes a confirmed yes/no dialog answer to
 * onLimitConfirmed; saved state and pause are forwarded to the view model.
 */
package belmevo.app.ui.track.trackinput.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.TooltipCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.resource2.V6AppScanStrings;
import belmevo.app.ui.base.activity.YQActivity;
import belmevo.app.ui.base.dialog.choose.YesNoDialogFragment;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.databinding.ActivityTrackInputBinding;
import belmevo.app.ui.track.trackinput.viewmodel.TrackInputViewModel;
import belmevo.app.ui.track.trackinputscan.TrackInputScanActivity;
import belmevo.app.ui.track.trackresult.common.TrackResultActivity;
import belmevo.app.uikit.widget.IconFontTextView;

public class TrackInputActivity extends YQActivity implements YesNoDialogFragment.ResultListener {
    private ActivityTrackInputBinding binding;

    private TrackInputViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, ResIds.layout.activity_track_input);
        // The view model is built before setupToolbar and the listeners below because they read
        // its fields; it restores the typed text from savedInstanceState itself.
        viewModel = new TrackInputViewModel(this, savedInstanceState);
        binding.setViewModel(viewModel);

        setupToolbar();

        applyPadding();

        // A page launched with the scan flag opens the scanner right away when first created.
        if(savedInstanceState == null && getIntent().getBooleanExtra("startInputScan",false)){
            openScanner();
        }

        //布局改变监听，键盘弹出时显示OperationItem
        binding.frameRoot.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // A soft keyboard shrinks the frame but not the root view, so the gap
                        // grows; for example a 2000 px root and a 1100 px frame give 900 px, which
                        // exceeds the threshold if dpToPx(200) returns 600 px, so the row is
                        // shown.
                        int heightDiff = binding.frameRoot.getRootView().getHeight() - binding.frameRoot.getHeight();
                        binding.operationItem.setVisibility(heightDiff > ResourceHelper.dpToPx(200) ? View.VISIBLE : View.GONE);
                    }
                });

        // Recounts on every change to the text, including changes made by code rather than typing.
        viewModel.trackNoText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 分割字符串
                String str = viewModel.trackNoText.get();
                //去掉换行符和空格,统计单号数量
                int count = 0;
                // Blank and whitespace-only lines are not counted, and split drops trailing empty
                // pieces, so "A\n\n  B\n" gives ["A", "", "  B"] and a count of 2.
                String[] split = str.split("\n");
                for (String s : split) {
                    if (!TextUtils.isEmpty(s.trim())) {
                        count++;
                    }
                }
                viewModel.trackNoCount.set(count);
                // The flag is cleared on each change, so code that rewrites the text (scan result,
                // filter) must set it to true after setting trackNoText, as it does, or this
                // callback would undo it.
                viewModel.textChanged.set(false);
            }
        });
    }

    /**
     * Tints the cancel, clear and icon buttons with a color state list, each built from its own
     * view's context.
     */
    private void applyPadding() {

        ViewCompat.setBackgroundTintList(binding.cancelText,
                ResourceHelper.createColorStateList(binding.cancelText.getContext()));
        ViewCompat.setBackgroundTintList(binding.clearText,
                ResourceHelper.createColorStateList(binding.clearText.getContext()));
        ViewCompat.setBackgroundTintList(binding.iconButton,
                ResourceHelper.createColorStateList(binding.iconButton.getContext()));
    }

    private void setupToolbar() {
        // The menu must be inflated before menu_scan can be found; its action view is the
        // clickable scan button.
        binding.toolbar.inflateMenu(ResIds.menu.menu_track_input);
        View scanMenu = binding.toolbar.getMenu().findItem(ResIds.id.menu_scan)
                .getActionView();
        IconFontTextView iconView = scanMenu.findViewById(ResIds.id.icon_text);
        iconView.setIconFontText("f01b");
        scanMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UsageStats.logFeatureAction("单号输入页-辅助按钮","更多-扫描");
                openScanner();
            }
        });
        TooltipCompat.setTooltipText(scanMenu, V6AppScanStrings.title.getValue());

        // Back goes through closeInput so a page opened as the task root leads to its parent
        // instead of leaving the app.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeInput();
            }
        });
    }

    /**
     * Used by the view model after a one-number submit; finishing here means back from the result
     * page does not return to this input page.
     */
    public void openTrackResult(String trackNo) {
        Intent intent = new Intent(this, TrackResultActivity.class);
        intent.putExtra("trackNo", trackNo);
        startActivity(intent);
        overridePendingTransition(ResIds.anim.slide_in_right,
                ResIds.anim.slide_out_left);
        finish();
    }

    @Override
    public void onResult(boolean positive, Bundle args) {
        // Only a positive answer submits; args carries the "trackNos" list that
        // askForLimitedRecord gave the dialog.
        if (positive) {
            viewModel.onLimitConfirmed(args);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10014 must match the request code used in openScanner.
        if (requestCode == 10014){
            if (resultCode == Activity.RESULT_OK) {
                //post 执行
                binding.inputEdit.post(new Runnable() {
                    @Override
                    public void run() {
                        // Appends the scanned number as its own line that ends in a newline: empty
                        // text gives "X\n", "A\n" gives "A\nX\n", and "A" gives "A\nX\n"; an empty
                        // scan result leaves the text unchanged.
                        String number = data.getExtras().getString("SCAN_RESULT");
                        String str = viewModel.trackNoText.get();
                        if (!TextUtils.isEmpty(number)) {
                            if (TextUtils.isEmpty(str)) {
                                viewModel.trackNoText.set(number + "\n");
                            } else if (str.endsWith("\n")) {
                                viewModel.trackNoText.set(str + number + "\n");
                            } else {
                                viewModel.trackNoText.set(str + "\n" + number + "\n");
                            }
                            viewModel.textChanged.set(true);
                        }
                    }
                });
            }else if(viewModel.startInputScan){
                // A cancelled scan on a page opened only to scan closes the input page as well.
                closeInput();
                overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
            }
        }
    }

    public void openScanner() {

        Intent intent = new Intent(this,TrackInputScanActivity.class);
        startActivityForResult(intent,10014);
        overridePendingTransition(ResIds.anim.slide_in_right,
                ResIds.anim.slide_out_left);

    }


    /**
     * requireAll is false, so a missing attribute arrives as null or false and the cursor is left
     * alone; otherwise the cursor moves to the end of a string as long as the textChanged value.
     */
    @BindingAdapter(value = {"textChanged", "android:textCursorDrawable"}, requireAll = false)
    public static void setTextSelectionToEnd(AppCompatEditText editText, String textChanged, boolean isTextCursorDrawable) {
        if (!TextUtils.isEmpty(textChanged) && isTextCursorDrawable)
            editText.setSelection(textChanged.length());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the view model store the text and the scan flag under the keys its constructor
        // reads back.
        viewModel.saveState(outState);
    }

    public void closeInput(){
        // As the only activity in its task, finishing would leave the app, so the parent is
        // rebuilt with its stack; with no declared parent it just finishes, skipping the
        // transition below.
        if (isTaskRoot()) {
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            if (upIntent == null) {
                // 没有父Activity时直接结束
                finish();
                return;
            }
            TaskStackBuilder builder = TaskStackBuilder.create(this);
            builder.addNextIntentWithParentStack(upIntent)
                    .startActivities();
        } else {
            finish();
        }
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the view model unregister its TrackListPresenter.
        viewModel.onPause();
    }

}
