/*
 * Drives the home-screen widget. It builds each widget's layout with a list backed by
 * YqWidgetService. It routes the search, refresh and list-item clicks back to this same receiver
 * as broadcasts, which it turns into deep-link activity launches or a tracking query. A refresh
 * click sets the refreshing flag, redraws with the refreshing icon, posts a redraw 1600 ms later
 * that clears the flag, and queries up to 20 unfinished records. For that query, this object
 * registers with TrackQueryManager; once onEventMainThread sees a status other than 1, it redraws
 * every widget instance and unregisters.
 */
package belmevo.app.ui.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackRequestItem;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.query.QueryResultEvent;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.query.TrackQueryManager;
import belmevo.app.fundamental.activity.BackgroundTaskRunner;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.resource2.BuyerStrings;
import belmevo.app.trackrecorddal.TrackRecord;

public class YqWidgetProvider extends AppWidgetProvider {

    private final static String TAG = YqWidgetProvider.class.getName();
    /**
     * Decides which of the two refresh icons updateWidgets shows and whether the refresh button
     * gets a click intent; set true on a refresh click and false again by the delayed task.
     */
    private boolean refreshing;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateWidgets(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Rebuilds the whole RemoteViews for every id in appWidgetIds and pushes it, so an empty array
     * changes nothing; the button state follows refreshing as it is at the moment of the call.
     */
    public void updateWidgets(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {

        // Update each of the widgets with the remote adapter
        for (int i = 0; i < appWidgetIds.length; ++i) {

            // Here we setup the intent which points to the YqWidgetService which will
            // provide the views for this collection.
            Intent intent = new Intent(context, YqWidgetService.class);
            // Add the app widget ID to the intent extras.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetIds[i]);
            // The timestamp extra plus the intent's own URI form set as its data make each adapter
            // intent unique per widget id and per call, because intent equality compares data but
            // ignores extras, so the system doesn't reuse a cached adapter for an equal intent.
            intent.putExtra("Time", new Date().getTime());
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));

            // Instantiate the RemoteViews object for the app widget layout.
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.appwidget_main);
            // Set up the RemoteViews object to use a RemoteViews adapter.
            // This adapter connects
            // to a RemoteViewsService  through the specified intent.
            // This is how you populate the data.
            rv.setRemoteAdapter(R.id.list_view, intent);

            // The empty-list text is a localized template whose {0} placeholder is filled with 40.
            String text = BuyerStrings.pageShipmentNullDesc.getValue().replace("{0}", "40");
            rv.setTextViewText(R.id.empty_view, text);
            // The empty view is displayed when the collection has no items.
            // It should be in the same layout used to instantiate the RemoteViews
            // object above.
            rv.setEmptyView(R.id.list_view, R.id.empty_view);

            // 添加输入按钮点击事件
            Intent toInput = new Intent(context, YqWidgetProvider.class);
            toInput.setAction("belmevo.app.appwidget.CLICK_INPUT_ICON");
            // Every click intent targets this provider class explicitly with its own action, so
            // onReceive tells the buttons apart by action alone.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, toInput, 0);
            rv.setOnClickPendingIntent(R.id.iv_search, pendingIntent);

            // While refreshing, the refreshing icon replaces the refresh icon and the refresh
            // click is removed, so taps during that window send no further refresh broadcasts.
            if (refreshing) {
                rv.setViewVisibility(R.id.iv_refresh, View.INVISIBLE);
                rv.setViewVisibility(R.id.iv_refreshing, View.VISIBLE);
                rv.setOnClickPendingIntent(R.id.iv_refresh, null);
            } else {
                rv.setViewVisibility(R.id.iv_refresh, View.VISIBLE);
                rv.setViewVisibility(R.id.iv_refreshing, View.INVISIBLE);
                // 添加刷新按钮点击事件
                Intent refresh = new Intent(context, YqWidgetProvider.class);
                refresh.setAction("belmevo.app.appwidget.CLICK_REFRESH_ICON");
                PendingIntent refreshIntent = PendingIntent.getBroadcast(context, 0, refresh, 0);
                rv.setOnClickPendingIntent(R.id.iv_refresh, refreshIntent);
            }

            // Set up the pending intent to open activity default
            Intent broadcastIntent = new Intent(context, YqWidgetProvider.class);
            broadcastIntent.setAction("belmevo.app.appwidget.CLICK_LIST_ITEM");
            PendingIntent pendingBroadcastIntent = PendingIntent.getBroadcast(context, 0, broadcastIntent, 0);
            // This template is merged with each row's fill-in intent from YqWidgetService, which
            // adds a trackNo extra or, for the view-more row, none; onReceive reads that extra to
            // pick the destination.
            rv.setPendingIntentTemplate(R.id.list_view, pendingBroadcastIntent);

            // A NullPointerException from the update is logged and the loop goes on to the next
            // widget id.
            try {
                appWidgetManager.updateAppWidget(appWidgetIds[i], rv);
            } catch (NullPointerException e) {
                Logger2.error(TAG, "更新小插件失败,Error:%s", e);
            }
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    /**
     * Runs when the first instance of the widget is added and only logs a usage event before the
     * default handling; onDisabled mirrors it for the last instance removed.
     */
    @Override
    public void onEnabled(Context context) {
        UsageStats.logFeatureAction("其它-插件", "添加");
        super.onEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        UsageStats.logFeatureAction("其它-插件", "删除");
        super.onDisabled(context);
    }

    /**
     * Handles the three click actions and hands any other action, such as the system update
     * broadcasts that end up in onUpdate, to the default handling; intents without an action are
     * dropped.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null)

        {
            return;
        }

        // Shared launch intent; NEW_TASK is needed because the activity is started from a
        // receiver's context rather than an activity.
        final Intent resultIntent = new Intent();
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        resultIntent.setAction(Intent.ACTION_VIEW);
        resultIntent.putExtra("time", Calendar.getInstance().getTimeInMillis());

        switch (action) {
            case "belmevo.app.appwidget.CLICK_INPUT_ICON":
                UsageStats.logFeatureAction("其它-插件", "输入");
                Logger2.debug(TAG, "小插件输入按钮点击");
                resultIntent.setData(Uri.parse("belmevo://input"));
                context.startActivity(resultIntent);
                break;
            case "belmevo.app.appwidget.CLICK_LIST_ITEM":
                String trackNo = intent.getStringExtra("trackNo");
                Logger2.debug(TAG, "小插件单号:%s选中", trackNo);
                if (TextUtils.isEmpty(trackNo)) {
                    UsageStats.logFeatureAction("其它-插件", "查看更多");
                    resultIntent.setData(Uri.parse("belmevo://home"));
                } else {
                    UsageStats.logFeatureAction("其它-插件", "查看单号");
                    resultIntent.setData(Uri.parse("belmevo://detail?nums=" + trackNo));
                    resultIntent.putExtra("from", "appwidget");
                }
                context.startActivity(resultIntent);
                break;
            case "belmevo.app.appwidget.CLICK_REFRESH_ICON":
                UsageStats.logFeatureAction("其它-插件", "查询");
                Logger2.debug(TAG, "小插件刷新按钮点击,查询启动,延时%ds后更新小插件", 1600);

                final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                ComponentName componentName = new ComponentName(context, YqWidgetProvider.class);
                final int[] appWidgetId = appWidgetManager.getAppWidgetIds(componentName);
                // The refresh-icon redraw happens only if at least one instance of this widget
                // exists; the query below runs either way.
                if (appWidgetId != null && appWidgetId.length > 0) {
                    refreshing = true;
                    updateWidgets(context, appWidgetManager, appWidgetId);

                    // The delayed task restores the refresh icon after 1600 ms whether or not the
                    // query has finished; the query's own result event triggers a further redraw.
                    BackgroundTaskRunner.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshing = false;
                            updateWidgets(context, appWidgetManager, appWidgetId);
                        }
                    }, 1600L);
                }

                TrackQueryManager trackQueryManager = YQApplication.getComponent().getBackendProxy();
                List<TrackRecord> trackList = YQApplication.getComponent().getTrackRecordDal().getUnfinishedRecords();
                final HashSet<TrackRequestItem> allRequests = new HashSet<>();
                // At most the first 20 unfinished records are queried, the same cap the widget
                // list uses; e.g. 35 records give length 20 and 7 give 7.
                int length = trackList.size() < 20 ? trackList.size() : 20;
                for (int i = 0; i < length; i++) {
                    TrackRecord trackRecord = trackList.get(i);
                    allRequests.add(new TrackRequestItem(trackRecord.getTrackNo(), String.valueOf(trackRecord.getFirstCarrierId()), String.valueOf(trackRecord.getSecondCarrierId())));
                }

                // With no unfinished records nothing is registered, so no result event will arrive
                // and only the delayed task redraws the widgets.
                if (allRequests.size() != 0) {
                    // Registering before startQuery ensures this object is already listening when
                    // result events arrive.
                    trackQueryManager.register(this);
                    trackQueryManager.startQuery(allRequests);
                }

                break;
            default:
                super.onReceive(context, intent);
        }
    }

    /**
     * Status 1 is skipped; any other status counts as the end of the query, so all instances are
     * redrawn with fresh rows and this object unregisters so later queries don't reach it.
     */
    public void onEventMainThread(QueryResultEvent queryResultEvent) {
        switch (queryResultEvent.getStatus()) {
            // 状态 1 时查询尚未结束
            case 1:
                break;
            default:
                Logger2.debug(TAG, "查询结束,刷新小插件");
                // The callback has no receiver context, so the application's context is used to
                // reach the widget manager.
                Context context = YQApplication.getComponent().getContext();
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, YqWidgetProvider.class));
                updateWidgets(context, appWidgetManager, appWidgetIds);
                YQApplication.getComponent().getBackendProxy().unregister(this);
                break;
        }
    }
}
