/*
 * Chooses an error message text once, in the constructor, from the error code. The view then binds
 * to the message field.
 */
package belmevo.app.ui.track.trackresult.detail;

import android.databinding.ObservableField;

import belmevo.app.resource.ResourceLookup;
import belmevo.app.resource2.CommonStrings;
import belmevo.app.resource2.GlobalPSSummaryStrings;
import belmevo.app.resource2.V6AppTrackErrorStrings;

public class ErrorMessageViewModel {
    public final ObservableField<String> message = new ObservableField<>();

    public ErrorMessageViewModel(int errorCode) {
        if (errorCode == -1000) {
            // Code -1000 builds a three-item numbered list with items split by blank lines:
            // "1.<a>\n\n2.<b>\n\n3.<c>".
            message.set("1." + V6AppTrackErrorStrings.uiContentI1.getValue() + "\n\n2." + V6AppTrackErrorStrings.uiContentI2.getValue() + "\n\n3." + V6AppTrackErrorStrings.uiContentI3.getValue());
        } else if (errorCode == -1003) {
            // Code -1003 shows the tips text for summary key index 0. Any other code falls back to
            // the general error string.
            message.set(GlobalPSSummaryStrings.tips.lookupValue(ResourceLookup.getPsSummaryKey(0)));
        } else {
            message.set(CommonStrings.generalError.getValue());
        }
    }
}
