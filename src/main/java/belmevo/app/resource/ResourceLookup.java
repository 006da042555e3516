package belmevo.app.resource;

import belmevo.app.resource2.GlobalExpressGroupStrings;
import belmevo.app.resource2.GlobalExpressStrings;
import belmevo.app.resource2.GlobalISSummaryStrings;

/**
 * Keys, texts and colours that the tracking-result rows read from the resource tables.
 */
public class ResourceLookup {
    public static String getCarrierKey(int carrierId) {
        return ResourceHelper.carrierKey(carrierId);
    }

    /**
     * The title of an express carrier is the name of its express group.
     */
    public static String getCarrierLabel(String carrierKey) {
        return GlobalExpressGroupStrings.navTitle.lookupValue(GlobalExpressStrings.expressGroup.lookupValue(carrierKey));
    }

    /**
     * Package-state key of the GlobalPSSummary table, e.g. 10 gives "10" and 0 gives "00".
     */
    public static String getPsSummaryKey(int packageState) {
        return ResourceHelper.formatTwoDigits(packageState);
    }

    /**
     * Info-state key of the GlobalISSummary table, e.g. 1 gives "01".
     */
    public static String getStatusKey(int infoState) {
        return ResourceHelper.formatTwoDigits(infoState);
    }

    public static String getStatusText(String statusKey) {
        return GlobalISSummaryStrings.name.lookupValue(statusKey);
    }

    public static int getStatusColor(String statusKey) {
        return ResourceHelper.parseISColor(statusKey);
    }
}
