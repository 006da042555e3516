/*
 * Maps a status code to a message and its color once, in the constructor. Code -1001 gives the
 * load-failed text in red. Codes -1000 and -1002 give their texts in the translucent black text
 * color.
 */
package belmevo.app.ui.track.trackresult.detail;

import android.databinding.ObservableField;

import belmevo.app.resource2.CommonStrings;
import belmevo.app.resource2.GlobalISSummaryStrings;
import belmevo.app.resource2.V6AppTrackErrorStrings;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.track.ResIds;

public class StatusMessageViewModel {
    public final ObservableField<String> message = new ObservableField<>();
    public final ObservableField<Integer> messageColor = new ObservableField<>();

    public StatusMessageViewModel(int intStatus) {
        // Any other status hits no case, so message and messageColor both stay unset and bound
        // views read null.
        switch (intStatus) {
            case -1001:
                message.set(CommonStrings.loadFailed.getValue());
                messageColor.set(ResourceHelper.getColor(ResIds.color.red_500));
                break;
            case -1000:
                message.set(V6AppTrackErrorStrings.title.getValue());
                messageColor.set(ResourceHelper.getColor(ResIds.color.text_color_black_transparent_54));
                break;
            case -1002:
                // The summary name is looked up by a fixed key rather than one derived from the
                // status.
                message.set(GlobalISSummaryStrings.name.lookupValue("00"));
                messageColor.set(ResourceHelper.getColor(ResIds.color.text_color_black_transparent_54));
                break;
        }
    }
}
