package belmevo.app.businesslayer.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.fundamental.activity.BackgroundTaskRunner;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.analytics.StatsReporter;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.trackrecorddal.TrackRecordStore;

public class FCMMessagingService extends FirebaseMessagingService {
    protected static final String TAG = FCMMessagingService.class.getName();
    private static final StatsReporter.ReportTarget statsCategory = new StatsReporter.ReportTarget("推送服务", null);
    private TrackRecordStore trackRecordDao;

    @Override
    public void onCreate() {
        super.onCreate();
        trackRecordDao = YQApplication.getComponent().getTrackRecordDal();
    }

    @Override
    public void onNewToken(String token) {
        // The token is kept and goes out with the next UpdateDevice.
        YQApplication.getComponent().getBackendTrack().setPushToken(token);
        YQApplication.getComponent().getBackendUser().forceUpdateDevice();
    }

    @Override
    public void onMessageReceived(final RemoteMessage message) {
        // Every received message is counted before processing, so the gap to the failure count
        // below shows how many could not be displayed.
        StatsReporter.reportOtherStat(statsCategory, "接收计数", "收到推送", 1L, 5);
        // Processing, including the store lookup and update, runs through BackgroundTaskRunner
        // instead of inside this callback.
        BackgroundTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (!processMessage(message)) {
                    StatsReporter.reportOtherStat(statsCategory, "失败计数", "推送显示失败", 1L, 5);
                }
            }
        });
    }

    /**
     * 处理接收到的Message
     *
     * @param message Message
     * @return 是否处理成功
     */
    private boolean processMessage(RemoteMessage message) {

        Map<String, String> map = message.getData();
        String alert = map.get("alert");
        String trackNo = map.get("TrackNo");

        Logger2.debug(TAG, "收到消息推送,单号:%s ,内容:%s", trackNo, alert);
        // The alert text is required; without it nothing is shown and the message counts as
        // failed.
        if (TextUtils.isEmpty(alert)) {
            StatsReporter.reportError(statsCategory, 3, "接收到Message为空");
            return false;
        }


        // A track number is optional. When it is present, the record must still exist and is
        // marked unread and saved before the notification is shown.
        if (!TextUtils.isEmpty(trackNo)) {
            TrackRecord record = trackRecordDao.getRecord(trackNo);

            if (record == null) {
                StatsReporter.reportError(statsCategory, 3, "推送单号已删除");
                return false;
            }

            record.setHasRead(false);
            trackRecordDao.updateRecord(record);
        }
        Logger2.debug(TAG, "收到消息推送,单号:%s ,内容:%s", trackNo, alert);

        return showNotification(alert, trackNo);
    }

    /**
     * 显示通知
     *
     * @param message 消息内容
     * @param trackNo 单号
     * @return 是否显示成功
     */
    private boolean showNotification(String message, String trackNo) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        boolean success;

        if (manager == null) {
            StatsReporter.reportError(statsCategory, 3, "获得NotificationManager为空");
            success = false;
        } else {
            Intent resultIntent = new Intent();
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            resultIntent.setAction(Intent.ACTION_VIEW);

            // Without a track number the tap opens the home screen; with one, it opens that
            // record's detail page.
            if (TextUtils.isEmpty(trackNo)) {
                resultIntent.setData(Uri.parse("belmevo://home"));
            } else {
                resultIntent.setData(Uri.parse("belmevo://detail?nums=" + trackNo));
                resultIntent.putExtra("from", "notification");
            }
            // Every notification uses request code 0. Intents differing only in extras resolve to
            // the same PendingIntent, and FLAG_ONE_SHOT lets it be sent only once.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT);


            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // The channel id must match the one NotificationChannelCreator registers.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "17_track_no")
                    .setContentTitle("PARCELWATCH")
                    .setContentText(message)
                    .setSmallIcon(R.drawable.ic_logo)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message)
                            .setBigContentTitle("PARCELWATCH"))
                    .setAutoCancel(true)
                    .setSound(alarmSound)
                    .setContentIntent(resultPendingIntent);


            try {
                // The id is the low 32 bits of the current time, so each push gets its own
                // notification; two in the same millisecond would replace each other.
                manager.notify((int) System.currentTimeMillis(), builder.build());
                success = true;
            } catch (SecurityException e) {
                // A SecurityException from notify is reported and counted as a failed display
                // instead of being thrown.
                StatsReporter.reportException(statsCategory, 3, e);
                success = false;
            }
        }

        return success;
    }
}
