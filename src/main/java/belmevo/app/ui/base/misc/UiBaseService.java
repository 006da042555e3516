package belmevo.app.ui.base.misc;

import belmevo.app.trackrecorddal.TrackRecord;

/**
 * The texts of a tracked number that code outside the track screens (the widget, app indexing)
 * reaches through the app component; UiBaseHelper implements it.
 */
public interface UiBaseService {
    String formatTitle(String trackNo, String alias);

    String formatSubtitle(String trackNo, String alias, String carrierName);

    String getCarrierName(int carrierId);

    String formatLatestEvent(TrackRecord record, String translatedEvent);

    String formatNoEventTips(TrackRecord record);
}
