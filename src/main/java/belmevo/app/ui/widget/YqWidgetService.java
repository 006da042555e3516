/*
 * Supplies the rows of the widget's list. A new factory is built per adapter request; at
 * construction it reads the unfinished track records, puts those not marked read first and keeps
 * at most 20. getViewAt renders one row per kept record plus a trailing view-more row, each with a
 * fill-in intent the provider merges into its CLICK_LIST_ITEM broadcast. onDataSetChanged leaves
 * the list as it was, so the rows show the data read when the factory was built.
 */
package belmevo.app.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.ui.track.TrackUiUtils;

/**
 * service for widget
 */
public class YqWidgetService extends RemoteViewsService {
    public final static String TAG = YqWidgetService.class.getName();

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Each call builds a new factory and so reads the records again.
        return new ListViewsFactory(getApplicationContext(), intent);
    }


    private class ListViewsFactory implements RemoteViewsFactory {
        private Context context;//上下文
        private final List<TrackRecord> trackList;
        /**
         * Number of record rows, from 0 to 20; getCount adds one position for the view-more row.
         */
        private int count;

        public ListViewsFactory(Context context, Intent intent) {
            this.context = context;
            trackList = new ArrayList<>();
            // Copied into a new list so sorting doesn't reorder the list returned by the data
            // layer.
            List<TrackRecord> records = new ArrayList<>(YQApplication.getComponent().getTrackRecordDal().getUnfinishedRecords());
            // Records whose getHasRead is false sort ahead of read ones and all other pairs
            // compare equal; Collections.sort is stable, so each group keeps its original order.
            Collections.sort(records, new Comparator() {
                @Override
                public int compare(Object o, Object t1) {
                    return compareArchived((TrackRecord) o, (TrackRecord) t1);
                }

                public int compareArchived(TrackRecord o1, TrackRecord o2) {
                    boolean archived1 = o1.getHasRead();
                    boolean archived2 = o2.getHasRead();
                    if (archived1 && !archived2) {
                        return 1;
                    }
                    if (!archived1 && archived2) {
                        return -1;
                    }
                    return 0; //相等为0
                }
            });
            count = records.size();
            // Caps the rows at 20: e.g. 35 records give count 20 and 12 give 12.
            count = (count <= 20) ? count : 20;
            Logger2.debug(TAG, "更新小插件,小插件单号数量:%s", count);
            trackList.clear();
            // count never exceeds records.size(), so subList stays in range and takes the first
            // count sorted records.
            trackList.addAll(records.subList(0, count));
        }

        @Override
        public void onCreate() {

        }

        @Override
        public void onDataSetChanged() {

        }

        @Override
        public void onDestroy() {

        }

        @Override
        public int getCount() {
            // With records present, one extra position holds the view-more row, e.g. 20 records
            // give 21; with none, the list is empty and the provider's empty view shows instead.
            return count == 0 ? 0 : count + 1;
        }

        @Override
        public RemoteViews getViewAt(int i) {
            RemoteViews remoteViews;

            // Positions below count are records; position count is the view-more row.
            if (i < count) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_listview_item);

                TrackRecord trackRecord = trackList.get(i);
                remoteViews.setImageViewBitmap(R.id.iv_package_state, TrackUiUtils.createIconBitmap(trackRecord.getPackageState()));
                remoteViews.setViewVisibility(R.id.view_circle, trackRecord.getHasRead() ? View.GONE : View.VISIBLE);
                remoteViews.setTextViewText(R.id.title, YQApplication.getComponent().getUiBaseService().formatTitle(trackRecord.getTrackNo(), trackRecord.getTrackNoAlias()));
                remoteViews.setTextViewText(R.id.sub_title, YQApplication.getComponent().getUiBaseService().formatSubtitle(trackRecord.getTrackNo(), trackRecord.getTrackNoAlias(), YQApplication.getComponent().getUiBaseService().getCarrierName(trackRecord.getFirstCarrierId())));
                // For a record with a latest event, the translated name is looked up by its event
                // detail and stays null when there is no map or no entry; formatLatestEvent
                // receives that possibly null name.
                if (trackRecord.getLatestEventDetail() != null) {
                    remoteViews.setViewVisibility(R.id.latest_event, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.latest_event_time, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.no_event_tips, View.GONE);

                    Map<String, String> eventNameMap = YQApplication.getComponent().getTranslateStore().loadTranslations(trackRecord);
                    String latestEvent = null;
                    if (eventNameMap != null) {
                        latestEvent = eventNameMap.get(trackRecord.getLatestEventDetail());
                    }
                    remoteViews.setTextViewText(R.id.latest_event, YQApplication.getComponent().getUiBaseService().formatLatestEvent(trackRecord, latestEvent));
                    remoteViews.setTextViewText(R.id.latest_event_time, trackRecord.getLatestEventTime());
                } else {
                    remoteViews.setViewVisibility(R.id.latest_event, View.GONE);
                    remoteViews.setViewVisibility(R.id.latest_event_time, View.GONE);
                    remoteViews.setViewVisibility(R.id.no_event_tips, View.VISIBLE);
                    remoteViews.setTextViewText(R.id.no_event_tips, YQApplication.getComponent().getUiBaseService().formatNoEventTips(trackRecord));
                }


                Intent fillInIntent = new Intent();
                fillInIntent.putExtra("trackNo", trackRecord.getTrackNo());
                // The trackNo extra is what the provider's CLICK_LIST_ITEM handler reads to open
                // the detail deep link.
                remoteViews.setOnClickFillInIntent(R.id.loaded_state, fillInIntent);
            } else {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_view_more_item);
                remoteViews.setTextViewText(R.id.tv_view_more, GlobalWord.otherViewMore.getValue());

                Intent fillInIntent = new Intent();
                // An empty fill-in intent leaves trackNo unset, so the provider opens the home
                // screen.
                remoteViews.setOnClickFillInIntent(R.id.tv_view_more, fillInIntent);
            }

            return remoteViews;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null makes the widget host use its default loading view.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            // Two layouts are used: the record row and the view-more row.
            return 2;
        }

        @Override
        public long getItemId(int i) {
            // Ids are just positions, and hasStableIds returning false tells the host they don't
            // follow a record across data changes.
            return i;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
    }
}
