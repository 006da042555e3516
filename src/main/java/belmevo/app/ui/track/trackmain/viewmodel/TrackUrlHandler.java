/*
 * Handles a view intent that launched the main track screen. On a fresh start that was not
 * launched from history, it resolves the ACTION_VIEW data through the router and takes the first
 * track number found in the result. It then opens the result page for a record the store already
 * returns as active, or the add-number screen otherwise. The return value is true only when one of
 * those screens was opened.
 */
package belmevo.app.ui.track.trackmain.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import belmevo.app.commonbusinesslayer.TrackNOValidation;
import belmevo.app.commonbusinesslayer.router.Router;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.trackrecorddal.TrackRecordStore;
import belmevo.app.ui.base.dialog.copyNo.CopyTrackNoActivity;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;

/** URL处理器
 */
public class TrackUrlHandler {
    public static final String TAG = TrackUrlHandler.class.getName();
    private final Router commonBusiness;
    private final TrackRecordStore recordDal;

    public TrackUrlHandler() {
        commonBusiness = TrackDependencies.getInstance().getCommonService();
        recordDal = TrackDependencies.getInstance().getTrackRecordDal();
    }

	/**
	 * 处理url
	 * @return 是否已经处理
	 */
    public boolean handleIntent(TrackMainActivity activity, Bundle savedInstanceState) {
        boolean answered = false;
        // A non-null saved state means the activity is being re-created, so the launching intent
        // is not handled a second time.
        if (savedInstanceState == null) {
            Intent intent = activity.getIntent();
            // An activity started from recent tasks receives its old intent again; this flag check
            // skips such launches.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
                String action = intent.getAction();
                String data = intent.getDataString();
                if (Intent.ACTION_VIEW.equals(action) && !TextUtils.isEmpty(data)) {
                    Logger2.log(TAG, "解析URL请求,内容:%s", data);
                    String intentAction = commonBusiness.resolve(data);
                    if (!TextUtils.isEmpty(intentAction)) {
                        List<String> foundNos = TrackNOValidation.extractTrackNumbers(intentAction);
                        // When several numbers are found, only the first is used.
                        if (foundNos.size() >= 1) {
                            String trackNo = foundNos.get(0);
                            final TrackRecord record = recordDal.getActiveRecord(trackNo);
                            if (record == null) {
                                List<TrackRecord> inputting = recordDal.getUnfinishedRecords();
                                // With 40 or more unfinished records, the method returns false and
                                // opens nothing.
                                if (inputting.size() >= 40) {
                                    return answered;
                                }
                                Logger2.log(TAG, "打开添加单号弹窗");
                                //未检测到,弹出添加单号对话框
                                openCopyTrackNo(activity, trackNo);
                            } else {
                                Logger2.log(TAG, "打开结果页");
                                //检测到,打开查询结果页
                                activity.openTrackResult(record.getTrackNo(), !record.getIsArchived());
                            }
                            answered = true;
                        }
                    }
                }
            }
        }
        return answered;
    }

	public void openCopyTrackNo(Activity activity, String trackNo) {
		Intent intent = new Intent(activity, CopyTrackNoActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The number is passed in the "trackNo" extra, and the new activity is started with
		// NEW_TASK set.
		intent.putExtra("trackNo", trackNo);
		activity.startActivity(intent);
	}

}
