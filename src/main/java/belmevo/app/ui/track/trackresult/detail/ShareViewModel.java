/*
 * Backs a help row for one position. The title is the tips text for that position's summary key,
 * and the subtitle is the shared otherHelp word. A click opens the help page with true and the
 * same position.
 */
package belmevo.app.ui.track.trackresult.detail;

import android.databinding.ObservableField;
import android.view.View;

import belmevo.app.resource.ResourceLookup;
import belmevo.app.resource2.GlobalPSSummaryStrings;
import belmevo.app.resource2.GlobalWord;

public class ShareViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public TrackResultViewModel trackItem;
    public int position;

    public ShareViewModel(TrackResultViewModel trackItem, int position) {
        this.trackItem = trackItem;
        this.position = position;
        title.set(GlobalPSSummaryStrings.tips.lookupValue(ResourceLookup.getPsSummaryKey(position)));
        subtitle.set(GlobalWord.otherHelp.getValue());

    }

    public void onShareClick(View v) {
        // The first argument is true here, while ContactViewModel passes false for its help page.
        trackItem.host.activity.openHelpPage(true, position);
    }

}
