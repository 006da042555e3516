package belmevo.app.ui.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import belmevo.app.application.YQApplication;
import belmevo.app.trackrecorddal.TrackRecordChangeEvent;

/**
 * Keeps the home-screen widgets in step with the tracked numbers: every change of the records
 * asks YqWidgetProvider to redraw the widgets that are placed.
 */
public class WidgetHelper implements WidgetManager {
    private final Context context;

    public WidgetHelper(Context context) {
        this.context = context;
        YQApplication.getComponent().getTrackRecordDal().register(this);
    }

    public void onEventMainThread(TrackRecordChangeEvent event) {
        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, YqWidgetProvider.class));
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, context, YqWidgetProvider.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            context.sendBroadcast(intent);
        }
    }
}
