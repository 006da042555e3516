/*
 * Turns failed track-query results into dialogs for the user. The constructor subscribes the
 * instance to the track service proxy, which then delivers QueryResultEvent objects to
 * onEventMainThread. Only results of type -1 that carry a negative status, and that arrive while
 * some activity is resumed, lead to a dialog. Status -8 opens CaptchaDialogActivity with the track
 * numbers of the records; any other negative status opens TrackRetActivity with a text built by
 * getErrorMessage.
 */
package belmevo.app.ui.base.misc;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.query.QueryResultEvent;
import belmevo.app.fundamental.activity.ActivityTracker;
import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.resource2.GlobalErrorOtherStrings;
import belmevo.app.resource2.ResourceSetRaven;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.ui.base.dialog.captcha.CaptchaDialogActivity;
import belmevo.app.ui.base.dialog.text.TrackRetActivity;
import belmevo.app.ui.track.di.TrackDependencies;

public class BackendErrorHandler
{
    public static final String TAG = BackendErrorHandler.class.getName();

    private final Context context;
    private final ActivityTracker networkState;


    public BackendErrorHandler(Context context, ActivityTracker networkState)
    {
        this.context = context;
        this.networkState = networkState;

        // Each constructed instance is subscribed here, and the factory builds a new instance on
        // every call, so each call adds another subscriber.
        TrackDependencies.getInstance().getTrackServiceProxy().register(this);
    }

    public void onEventMainThread(QueryResultEvent eventArgs)
    {
        // With no resumed activity the event is dropped rather than queued, so no dialog is
        // started while nothing is in the foreground.
        if (networkState.hasResumedActivity())
        {
            if (eventArgs.getType() == -1)
            {
                int status = eventArgs.getStatus();
                // Zero and positive statuses match neither branch and show nothing.
                if (status == -8)
                {
                    // Every record of the result is passed along, for example records "A1" and
                    // "B2" give the list ["A1", "B2"].
                    ArrayList<String> trackNoList = new ArrayList<>();
                    for (TrackRecord trackRecord : eventArgs.getRecords())
                    {
                        trackNoList.add(trackRecord.getTrackNo());
                    }
                    Intent dialogIntent = new Intent(context, CaptchaDialogActivity.class);
                    dialogIntent.putStringArrayListExtra("CaptchaTrackNoList", trackNoList);
                    // Starting an activity from a context that is not an Activity requires a new
                    // task, and the stored context may be of any kind.
                    dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(dialogIntent);
                } else if (status < 0) {
                    //错误状态
                    Intent intent = new Intent(context, TrackRetActivity.class);
                    intent.putExtra("title", GlobalDialogStrings.titleError.getValue());
                    intent.putExtra("message", getErrorMessage(status));
                    intent.putExtra("FINISH_ACTIVITY", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * Four codes, -999, -998, -997 and -995, map to fixed messages; -996 and any code without its
     * own entry in the error-code resource get the generic message with the code inserted.
     */
    public String getErrorMessage(int status)
    {
        String message;
        switch (status)
        {
            case -999:
            case -998:
                //网络异常
                message = GlobalErrorOtherStrings.errorMsgNetworkOther.getValue();
                break;
            case -997:
                message = GlobalErrorOtherStrings.errorMsgUnknowHost.getValue();
                break;
            case -996:
                // The generic message takes the code in place of "{0}", so -996 yields that text
                // containing "-996".
                message = GlobalErrorOtherStrings.errorMsgOther.getValue().replace("{0}", String.valueOf(status));
                break;
            case -995:
                message = GlobalErrorOtherStrings.errorMsgNetworkOther.getValue();
                break;
            default:
                //先查错误码资源,查不到时显示带错误码的通用提示
                String errorCode=String.valueOf(status);
                // For example, status -12 is looked up under the key "-12"; an empty or null
                // result falls back below to the generic message with "-12" inserted.
                message = ResourceSetRaven.desc.lookupValue(errorCode);
                if (TextUtils.isEmpty(message))
                {
                    message = GlobalErrorOtherStrings.errorMsgOther.getValue().replace("{0}", String.valueOf(status));
                }
                break;
        }
        return message;
    }
}
