/*
 * Holds the observable state of the track input page and carries out its actions: filtering the
 * text, validating and submitting numbers, and switching keyboard modes. submit parses the text
 * with TrackNOValidation and shows a toast on a parse error or when no numbers are found. For more
 * than ten numbers it asks through a yes/no dialog whether to submit only the first ten. Otherwise
 * innerSubmit stores the numbers through TrackRecordRepository and hands the new records to
 * TrackListPresenter, then calls back into the activity to open the result page for one number or
 * close the page for several. The constructor restores the text and the scan flag from saved
 * state, and the activity must forward saveState and onPause.
 */
package belmevo.app.ui.track.trackinput.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import belmevo.app.commonbusinesslayer.TrackNOValidation;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.ResourceSetSable;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.ui.base.dialog.choose.YesNoDialogFragment;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.trackinput.phone.TrackInputActivity;
import belmevo.app.ui.tracklist.TrackListPresenter;
import belmevo.app.ui.tracklist.TrackRecordRepository;

/**
 * Viewmodel负责具体的交互逻辑
 * 输入页面
 */

public class TrackInputViewModel {
    public final static String TAG = TrackInputViewModel.class.getName();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> message = new ObservableField<>();
    /**
     * Raw multi-line input, one tracking number per line; two-way bound to the edit field.
     */
    public final ObservableField<String> trackNoText = new ObservableField<>();
    public final ObservableField<String> helperText = new ObservableField<>();
    /**
     * Set to true after code rewrites the text, and reset by the activity's change callback on
     * every edit.
     */
    public final ObservableField<Boolean> textChanged = new ObservableField<>(false);
    /**
     * Count of non-blank lines, kept up to date by the activity.
     */
    public final ObservableInt trackNoCount= new ObservableInt(0);
    /**
     * Replaced by the keyboard toggles; the field picks up the listener's input type and filter.
     */
    public final ObservableField<KeyListener> keyListener = new ObservableField<>();

    /**
     * Read from the launch intent, then overwritten by the saved value when the page is recreated.
     */
    public boolean startInputScan = false;
    private TrackListPresenter trackRecords;
    private TrackInputActivity activity;

    private TrackRecordRepository recordQuery;
    public TrackInputViewModel(TrackInputActivity activity, Bundle savedInstanceState){
        this.activity = activity;
        this.trackRecords = new TrackListPresenter(null);
        startInputScan = this.activity.getIntent().getBooleanExtra("startInputScan", false);


        recordQuery = new TrackRecordRepository();

        title.set(GlobalWord.otherAddNumbers.getValue());
        message.set(GlobalWord.otherTrack.getValue());
        if(savedInstanceState!=null){
            trackNoText.set(savedInstanceState.getString("editTextString"));
            startInputScan = savedInstanceState.getBoolean("startInputScan");
        }
        // The limit 10 in this hint must match the one in submit and askForLimitedRecord.
        helperText.set(ResourceSetSable.maxNumbersHint.getValue().replace("{0}","10"));


        // 默认使用字母键盘
        doByABCNumberToggle(null);
    }
    /**
     * joinTrackNumbers produces the cleaned list as text; a non-empty result gets a trailing
     * newline so the next typed or scanned number starts on a new line, while an empty result
     * shows a toast and still replaces the field.
     */
    public void filterNumbers(){
        String text = trackNoText.get();
        String newNumbers = TrackNOValidation.joinTrackNumbers(text);

        // 过滤过后如果空了,加一条提示
        if(TextUtils.isEmpty(newNumbers)){
            ToastUtil.showToast(activity, ResourceSetSable.filterEmpty.getValue());
        }else{
            // 非空 加一个换行
            newNumbers = newNumbers+"\n";
        }

        Logger2.debug(TAG, "过滤按钮点击 过滤前文本: %s, 过滤后文本: %s", text, newNumbers);
        trackNoText.set(newNumbers);
        // Set after trackNoText so the activity's change callback does not clear it, letting the
        // cursor move to the end.
        textChanged.set(true);

        UsageStats.logFeatureAction("单号输入页-辅助按钮","筛选单号");

    }
    public void submit(){
        // 直接调用解析  进行检查各种异常
        String text = trackNoText.get();

        ArrayList<String> namesArray;
        try {
             namesArray = TrackNOValidation.parseTrackNumbers(text);
        } catch (TrackNOValidation.InvalidInputException e) {
            String msg;
            // Status 0 shows the invalid-character message, 1 the number-too-long message; any
            // other code falls back to the invalid-character text and logs the raw input at warn
            // level.
            switch (e.getStatusCode()){
                case 0:
                    Logger2.debug(TAG, "文本包含非法字符");
                    UsageStats.logFeatureAction("单号输入页-查询异常前端","特殊字符");
                    msg = ResourceSetSable.invalidCharacters.getValue();
                    break;
                case 1:
                    UsageStats.logFeatureAction("单号输入页-查询异常前端","长度限制");
                    Logger2.debug(TAG, "单个单号长度超长");
                    msg = ResourceSetSable.numberTooLong.getValue();
                    break;
                default:
                    msg = ResourceSetSable.invalidCharacters.getValue();
                    Logger2.warn(TAG, "异常过滤结果 文本框内容:%s", text);
            }
            ToastUtil.showToast(activity, msg);
            return;
        }

        // 没有异常
        int numbersCount = namesArray.size();
        // For example 12 parsed numbers offer the first 10 in the dialog and drop the other two;
        // subList is copied into an ArrayList because the Bundle needs one.
        if(numbersCount ==0){
            Logger2.debug(TAG, "过滤后单号数量为0 单号:%s", namesArray);
            UsageStats.logFeatureAction("单号输入页-查询异常前端","为空");
            ToastUtil.showToast(activity, ResourceSetSable.noNumbers.getValue());
        }else if (numbersCount > 10){
            // 超过单次数量
            askForLimitedRecord(new ArrayList<>(namesArray.subList(0, 10)));
            UsageStats.logFeatureAction("单号输入页-查询异常前端","超过单次数量");
        }else{
            // 查询单个单号 或者 多个单号 都是成功返回
            if (numbersCount == 1) {
                // 一个单号
                if(innerSubmit(namesArray)){
                    activity.openTrackResult(namesArray.get(0));
                }

                Logger2.debug(TAG, "单个单号查询 单号:%s", namesArray);
            }else{
                // 多个单号
                if(innerSubmit(namesArray)){
                    activity.closeInput();
                }
                Logger2.debug(TAG, "多个单号查询 单号:%s", namesArray);
            }
        }


    }

    private boolean innerSubmit(List<String> needSubmitNumbers){
        // Reverses the caller's list in place, so the repository receives ["C","B","A"] for input
        // ["A","B","C"]; a one-number list is unaffected, which keeps get(0) in submit valid.
        Collections.reverse(needSubmitNumbers);
        // Queried before addRecords so the logged count covers only records that existed before
        // this submit.
        List<TrackRecord> alreadyExist = recordQuery.getRecordsByNumbers(needSubmitNumbers);
        List<TrackRecord> res = recordQuery.addRecords(needSubmitNumbers);
        // A null or empty result from addRecords counts as failure: nothing reaches the presenter
        // and the caller keeps the page open.
        if(res!=null && res.size()>0){
            trackRecords.submitRecords(res);
            UsageStats.logFeatureDuration("单号输入页-查询数量",String.valueOf(needSubmitNumbers.size()) ,alreadyExist==null ? 0 : alreadyExist.size());
            return true;
        }else{
            UsageStats.logFeatureAction("单号输入页-查询异常前端","超过总数量");
            return false;
        }

    }
    /**
     * The list travels in the dialog's arguments under "trackNos" and comes back through the
     * activity's onResult to onLimitConfirmed.
     */
    private void askForLimitedRecord(ArrayList<String> trackNos){
        // 显示基础对话框
        Bundle args = new Bundle();
        args.putString("title", GlobalDialogStrings.titleQuestion.getValue());
        args.putString("message", ResourceSetSable.tooManyNumbers.getValue().replace("{0}","10"));

        // 传递单号
        args.putStringArrayList("trackNos", trackNos);
        TrackDependencies.getInstance().getFundamentalPrefs()
                .show(activity,YesNoDialogFragment.class,args,"yesno");

    }

    /**
     * Receives the dialog bundle; on success the page closes as for a multi-number submit.
     */
    public void onLimitConfirmed(Bundle result) {
        List<String> trackNos = result.getStringArrayList("trackNos");
        if(innerSubmit(trackNos)){
            activity.closeInput();
        }
    }
    /**
     * A null view, as passed from the constructor, skips usage logging so only user taps are
     * counted.
     */
    public void doByABCNumberToggle(View dummy){
        // 字母模式
        if(dummy!=null){
            UsageStats.logFeatureAction("单号输入页-辅助按钮","字母");
        }
        keyListener.set(new NumberKeyListener() {

            @Override
            protected char[] getAcceptedChars() {


                return "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz\n".toCharArray();
            }

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // 自动大写输入


                return new InputFilter.AllCaps().filter(source, start, end, dest, dstart, dend);

            }

            @Override
            public int getInputType() {
                // 多行 全大写
                long capCharacters = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                long mutiLine = InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                // Plain text class with the all-caps and multi-line flags, giving a letter
                // keyboard that keeps Enter as a newline.
                long res = InputType.TYPE_CLASS_TEXT|capCharacters|mutiLine;
                return (int) res;
            }
        });

    }
    public void doByDigitToggle(View dummy){
        UsageStats.logFeatureAction("单号输入页-辅助按钮","数字");
        // Same accepted characters and uppercase filter as the letter mode; only the input type
        // differs.
        keyListener.set(new NumberKeyListener() {

            @Override
            protected char[] getAcceptedChars() {

                return "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz\n".toCharArray();
            }

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {


                return new InputFilter.AllCaps().filter(source, start, end, dest, dstart, dend);

            }

            @Override
            public int getInputType() {
                // 多行 数字键盘
                long v = InputType.TYPE_CLASS_NUMBER;
                long mutiLine = InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                // The number class with the multi-line flag brings up a numeric keypad while still
                // allowing newlines.
                long res = v|mutiLine;
                return (int) res;
            }
        });
    }

    public void onPause() {
        // Called from the activity's onPause.
        trackRecords.unregister();
    }

    public void saveState(Bundle outState) {
        // Keys must match those read back in the constructor.
        outState.putString("editTextString", trackNoText.get());
        outState.putBoolean("startInputScan", startInputScan);

    }
}
