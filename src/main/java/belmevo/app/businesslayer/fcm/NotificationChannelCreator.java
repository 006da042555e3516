/*
 * Makes sure the app's default notification channel exists, doing the work in the constructor so
 * that building the object is enough. On API 26 and later it looks the channel up by its fixed id
 * and creates it only when it is missing. A new channel gets default importance, lights in the
 * app's main color and a custom vibration pattern. On older versions, or when no notification
 * manager is returned, nothing happens.
 */
package belmevo.app.businesslayer.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import belmevo.app.R;

public class NotificationChannelCreator {

    private Context context;

    public NotificationChannelCreator(Context context) {
        this.context = context;
        createChannel();
    }

    private void createChannel() {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            // The id of the channel.
            String id = "17_track_no";
            // The user-visible name of the channel.
            CharSequence name = "General notifications";

            // NotificationChannel and its manager methods exist only from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = notificationManager.getNotificationChannel(id);


                // An existing channel is never rebuilt, so changing the settings below has no
                // effect on devices where the channel was already created.
                if (mChannel == null) {
                    int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    mChannel = new NotificationChannel(id, name, importance);
                    // Configure the notification channel.
                    mChannel.setDescription("");
                    mChannel.enableLights(true);
                    // Sets the notification light color for notifications posted to this
                    // channel, if the device supports this feature.
                    mChannel.setLightColor(context.getColor(R.color.main_color_300));
                    mChannel.enableVibration(true);
                    // Durations are in milliseconds and alternate between off and on, starting
                    // with a 100 ms wait followed by 200 ms of vibration.
                    mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                    notificationManager.createNotificationChannel(mChannel);
                }
            }
        }
    }
}
