package belmevo.app.ui.base.misc;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import java.util.List;

import belmevo.app.resource.PackageStateHelper;
import belmevo.app.resource.ResourceHelper;
import belmevo.app.resource.ResourceManager;
import belmevo.app.resource2.GlobalCarrierStrings;
import belmevo.app.resource2.GlobalCountryStrings;
import belmevo.app.resource2.GlobalExpressStrings;
import belmevo.app.resource2.GlobalPSSummaryStrings;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.ui.track.TrackUiUtils;
import belmevo.app.ui.track.trackresult.detail.TrackEventViewModel;

/**
 * Texts and icons that the track screens, the widget and app indexing show for a tracked number,
 * read from the string tables of the ResourceManager.
 */
public class UiBaseHelper implements UiBaseService {
    private final ResourceManager resourceManager;

    public UiBaseHelper(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    /**
     * The alias when one is set, otherwise the number.
     */
    @Override
    public String formatTitle(String trackNo, String alias) {
        return TextUtils.isEmpty(alias) ? trackNo : alias;
    }

    /**
     * Under a title that shows the alias, the number; under the number itself, nothing.
     */
    public String formatSubtitle(String alias, String trackNo) {
        return TextUtils.isEmpty(alias) ? "" : trackNo;
    }

    /**
     * The carrier name, after the number when the title shows the alias.
     */
    @Override
    public String formatSubtitle(String trackNo, String alias, String carrierName) {
        return TextUtils.isEmpty(alias) ? carrierName : (trackNo + " " + carrierName).trim();
    }

    /**
     * The title of a list row; trackNo, when given, stands for the record's number.
     */
    public String getTitle(TrackRecord record, String trackNo) {
        return formatTitle(TextUtils.isEmpty(trackNo) ? record.getTrackNo() : trackNo, record.getTrackNoAlias());
    }

    /**
     * The latest event, or the package state's tips while there is none.
     */
    public String getDetail(TrackRecord record) {
        return record.getLatestEventDetail() != null ? record.getLatestEventDetail() : formatNoEventTips(record);
    }

    /**
     * The translated text of the latest event when the record shows translations and one is given.
     */
    @Override
    public String formatLatestEvent(TrackRecord record, String translatedEvent) {
        boolean showTranslation = record.getShowTranslateResult() != null && record.getShowTranslateResult();
        return showTranslation && !TextUtils.isEmpty(translatedEvent) ? translatedEvent : record.getLatestEventDetail();
    }

    /**
     * The tips of the record's package state, shown while it has no event.
     */
    @Override
    public String formatNoEventTips(TrackRecord record) {
        return emptyIfNull(GlobalPSSummaryStrings.tips.lookupValue(PackageStateHelper.getStateKey(record.getPackageState())));
    }

    /**
     * Express carriers have ids above 100000, postal carriers the others.
     */
    @Override
    public String getCarrierName(int carrierId) {
        String key = ResourceHelper.carrierKey(carrierId);
        return emptyIfNull(carrierId > 100000 ? GlobalExpressStrings.name.lookupValue(key) : GlobalCarrierStrings.name.lookupValue(key));
    }

    public String getCarrierUrl(int carrierId) {
        String key = ResourceHelper.carrierKey(carrierId);
        return emptyIfNull(carrierId > 100000 ? GlobalExpressStrings.url.lookupValue(key) : GlobalCarrierStrings.url.lookupValue(key));
    }

    public String getCountryName(int countryId) {
        return emptyIfNull(GlobalCountryStrings.name.lookupValue(ResourceHelper.toCountryCode(countryId)));
    }

    /**
     * A round icon background in the colour of the package state.
     */
    public Drawable getIconDrawable(int packageState) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(TrackUiUtils.getStatusColor(packageState));
        return drawable;
    }

    /**
     * The title, then one line per event as the result page shows it, for the clipboard.
     */
    public String formatTrackDetail(TrackRecord record, List<TrackEventViewModel> events) {
        StringBuilder builder = new StringBuilder(formatTitle(record.getTrackNo(), record.getTrackNoAlias()));
        for (TrackEventViewModel event : events) {
            builder.append('\n').append(event.eventTime.get()).append(' ').append(event.eventLocation.get());
        }
        return builder.toString();
    }

    private static String emptyIfNull(String text) {
        return text == null ? "" : text;
    }
}
