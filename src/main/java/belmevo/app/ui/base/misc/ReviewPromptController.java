/*
 * Watches track-query results to decide when to turn on the rate-us prompt. Results of type 0 add
 * records whose package state is neither 0 nor 40 to a pending set. Results of any other type drop
 * records from that set, except that a pending record arriving in state 40 enables the prompt,
 * stores the app version code, unsubscribes and clears the set.
 */
package belmevo.app.ui.base.misc;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.query.QueryResultEvent;
import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.fundamental.environment.AppEnvironment;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.preferences.TrackScreenState;

public class ReviewPromptController
{
    private final Set<String> pendingTrackNos;
    private final TrackScreenState trackSettings;

    public ReviewPromptController()
    {
        trackSettings = TrackDependencies.getInstance().getTrackListStore();
        // The stored value is divided by 100 and compared with 30: 2905 gives 29 and subscribes,
        // while 3000 gives 30 and leaves the controller unsubscribed with a null set.
        int showCount = trackSettings.getRateUsShowVersion() / 100;
        if (showCount < 30)
        {
            TrackDependencies.getInstance().getTrackServiceProxy().register(this);
            pendingTrackNos = new HashSet<>();
        }
        else
        {
            pendingTrackNos = null;
        }

    }

    public void onEventMainThread(QueryResultEvent eventArgs)
    {
        List<TrackRecord> trackRecords = eventArgs.getRecords();
        if (eventArgs.getType() != 0)
        {
            for (TrackRecord trackRecord : trackRecords)
            {
                if (pendingTrackNos.contains(trackRecord.getTrackNo()) && trackRecord.getPackageState() == 40)
                {
                    //待跟踪的单号变为状态40: 打开评价提示并停止监听
                    trackSettings.setRateUs(true);
                    UsageStats.logRating("首页-评价出现", "", trackSettings.getLaunchCount());
                    trackSettings.setRateUsShowVersion(AppEnvironment.getVersionCode());
                    TrackDependencies.getInstance().getTrackServiceProxy().unregister(this);
                    pendingTrackNos.clear();
                    return;
                }
                // A pending record arriving in any state other than 40 is removed, so it has to be
                // added again by a later type-0 result before it can trigger the prompt.
                pendingTrackNos.remove(trackRecord.getTrackNo());
            }
        }
        else
        {
            for (TrackRecord trackRecord : trackRecords)
            {
                if (trackRecord.getPackageState() != 0 && trackRecord.getPackageState() != 40)
                {
                    pendingTrackNos.add(trackRecord.getTrackNo());
                }
            }
        }
    }
}
