/*
 * Backs the summary item for one tracked number. The constructor resolves every display text once:
 * carrier names through the UI base helper for carrierId and carrierType, country names for
 * subtitleType and detailType, and status text and color for statusCode and locationCode. Clicks
 * go through trackItem.host to the activity. The website click logs usage and opens the carrier
 * website tips dialog, the carrier click opens the help page, and the track click opens carrier
 * selection.
 */
package belmevo.app.ui.track.trackresult.detail;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.resource.ResourceLookup;
import belmevo.app.ui.base.dialog.JumpCarrierWebSiteTipsDialog;
import belmevo.app.ui.track.di.TrackDependencies;

public class TrackItemViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> statusText = new ObservableField<>();
    public final ObservableField<String> detailText = new ObservableField<>();
    public final ObservableField<String> dateText = new ObservableField<>();
    public final ObservableField<Integer> statusColor = new ObservableField<>();

    public final ObservableField<String> locationText = new ObservableField<>();
    public final ObservableField<Integer> locationColor = new ObservableField<>();

    private String trackNumber;
    public int carrierId;
    public int carrierType;
    public int statusCode;
    public int locationCode;
    public TrackResultViewModel trackItem;

    public TrackItemViewModel(TrackResultViewModel trackItem, String trackNumber, int carrierId, int carrierType,
                              int subtitleType, int detailType, int statusCode, int locationCode
    ) {
        this.trackItem = trackItem;
        this.trackNumber = trackNumber;
        this.carrierId = carrierId;
        this.carrierType = carrierType;
        this.statusCode = statusCode;
        this.locationCode = locationCode;
        title.set(TrackDependencies.getInstance().getUiBaseHelper().getCarrierName(carrierId));
        subtitle.set(TrackDependencies.getInstance().getUiBaseHelper().getCountryName(subtitleType));
        // statusText holds a carrier name for carrierType, looked up the same way as title.
        statusText.set(TrackDependencies.getInstance().getUiBaseHelper().getCarrierName(carrierType));
        detailText.set(TrackDependencies.getInstance().getUiBaseHelper().getCountryName(detailType));
        // Codes of 20 and above are shifted down by 10 before the key lookup, so 25 becomes 15
        // while 19 stays 19. The same mapping is applied to locationCode below.
        int virtualStatusCode = statusCode >= 20 ? statusCode - 10 : statusCode;
        String statusName = ResourceLookup.getStatusKey(virtualStatusCode);
        // dateText and statusColor come from the same key, so they always describe one status.
        dateText.set(ResourceLookup.getStatusText(statusName));
        statusColor.set(ResourceLookup.getStatusColor(statusName));
        virtualStatusCode = locationCode >= 20 ? locationCode - 10 : locationCode;
        String locationName = ResourceLookup.getStatusKey(virtualStatusCode);
        locationText.set(ResourceLookup.getStatusText(locationName));
        locationColor.set(ResourceLookup.getStatusColor(locationName));
    }


    public void onWebsiteClick(View v, int i, int i2) {
        // The logged value is 1 when the helper returns a non-empty website URL for carrier i, and
        // 0 when it is empty or null. The label embeds the status key for i2.
        UsageStats.logFeatureDuration("结果页-访问官网", "IS" + ResourceLookup.getStatusKey(i2), TextUtils.isEmpty(TrackDependencies.getInstance().getUiBaseHelper().getCarrierUrl(i)) ? 0L : 1L);
        // The dialog opens whether or not a URL exists.
        JumpCarrierWebSiteTipsDialog.launchForCarrier(trackItem.host.activity, i);
    }

    public void onCarrierClick(View view, int tag) {
        trackItem.host.activity.openHelpPage(false, tag);
    }

    public void onTrackClick(View view, int tag) {
        // tag decides two arguments: the second is 1 when tag exceeds 100000, and the expanded
        // flag is true only when tag equals carrierId. Example: tag 42 with carrierId 42 gives
        // (trackNumber, 0, 42, carrierType, true, 1).
        trackItem.host.activity.openCarrierSelect(trackNumber, tag > 100000 ? 1 : 0, carrierId, carrierType, tag == carrierId, 1);
    }
}
