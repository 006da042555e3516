/*
 * Drives translation of a track record's details. translate starts or reuses a translation through
 * TranslateManager. Later status events arrive on the main thread through EventBus. Each outcome
 * goes to the TranslateCallback, while a progress dialog tagged "translate" is shown or dismissed.
 * register must run before status events can reach onEventMainThread. resumeTranslate and
 * dismissProgress cast the callback to TrackResultViewModel2 to reach its activity, so the
 * callback must be of that type whenever they run.
 */
package belmevo.app.ui.tracklist;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.Map;

import de.greenrobot.event.EventBus;
import belmevo.app.commonbusinesslayer.Translate.tasks.TranslateManager;
import belmevo.app.commonbusinesslayer.Translate.tasks.TranslateStatusEvent;
import belmevo.app.resource2.ResourceSetTundra;
import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.ui.base.dialog.progress.TranslateProgressDialogFragment;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.trackresult.detail.TrackResultViewModel2;

/**
 * 翻译presenter
 */
public class TranslatePresenter {

    private TranslateManager translateService;
    public TranslatePresenter(TranslateCallback callback) {
        translateService = TrackDependencies.getInstance().getTranslator();
        this.callback = callback;
    }

    public void register() {
        // EventBus throws when the same subscriber registers twice, so the check lets register be
        // called repeatedly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public Map<String, String> buildTranslateParams(TrackRecord record) {
        return translateService.loadTranslations(record);
    }


    //翻译参数，回调，实现翻译服务接口
    public void translate(AppCompatActivity activity, TrackRecord trackRecord) {
        if (callback != null) {
            String targetLanguage = TrackDependencies.getInstance().getTrackListStore().getTranslateLanguage();
            int result = translateService.translate(trackRecord, targetLanguage, null);

            // Result 1 reports the translation at once, 0 shows the progress dialog and waits for
            // a status event, and any other value goes to the callback as the error code with an
            // empty message.
            if (result == 1) {
                UsageStats.logFeatureAction("结果页-翻译", "查看翻译后");
                callback.onTranslateResult(trackRecord.getTrackNo());
            } else if (result == 0) {
                UsageStats.logFeatureAction("结果页-翻译", "启动翻译");
                showProgress(activity);
            } else {
                this.callback.onTranslateError(result, "");
            }
        }
    }

    //翻译事件回调
    public void onEventMainThread(TranslateStatusEvent statusEvent) {
        if(callback!=null){
            // Status -1 becomes error code -501 with the event's message, 1 and 2 both report the
            // order number as translated, and other values report nothing.
            switch (statusEvent.getStatus()){
                case -1:
                    callback.onTranslateError(-501,statusEvent.getMessage());
                    break;
                case 1:
                case 2:
                    callback.onTranslateResult(statusEvent.getOrderNumber());
                    break;
                default:
                    break;

            }
            //状态不为0时隐藏弹窗
            if (statusEvent.getStatus() != 0) {
                dismissProgress();
            }
        }
    }

    //复原进度框
    public void resumeTranslate() {

        //如果有进行中的任务，显示进度弹窗
        if (translateService.copyTasks() != null && translateService.copyTasks().size() != 0) {
            showProgress(((TrackResultViewModel2) callback).activity);
        } else {
            dismissProgress();
        }
    }

    //消除弹窗
    private void dismissProgress() {
        TrackDependencies.getInstance().getFundamentalPrefs().dismiss(((TrackResultViewModel2)callback).activity,"translate");
    }

        //显示弹窗
        public void showProgress (AppCompatActivity activity){

            Bundle bundle = new Bundle();
            String title, message;
            bundle.putBoolean("cancelable", true);
            title = ResourceSetTundra.translateTitle.getValue();
            message = ResourceSetTundra.translateMessage.getValue();

            bundle.putString("title", title);
            bundle.putString("message", message);

            // dismissProgress finds this dialog by the "translate" tag, so both calls must use the
            // same tag.
            TrackDependencies.getInstance().getFundamentalPrefs().show(activity, TranslateProgressDialogFragment.class, bundle, "translate");
        }

        public void unregister () {
            EventBus.getDefault().unregister(this);
        }

        //取消翻译
        public void cancelTranslate (String orderNumber){
            UsageStats.logFeatureAction("结果页-翻译", "取消翻译");
            // The usage event is logged before the cancel request is made.
            translateService.cancel(orderNumber);
        }

        private TranslateCallback callback;
    }
