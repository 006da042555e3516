/*
 * Backs one event in a track timeline. The constructor stores the event's position flags, copies
 * its time and location text into observable fields, and picks a darker icon color for the first
 * event. One binding adapter chooses the timeline icon from isFirstEvent, position and totalCount.
 * The other sets a view's bottom margin from a float value.
 */
package belmevo.app.ui.track.trackresult.detail;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackResult;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.track.ResIds;

public class TrackEventViewModel {

    public final ObservableField<Integer> iconColor = new ObservableField<>();
    public final ObservableField<String> eventTime = new ObservableField<>();
    public final ObservableField<String> eventLocation = new ObservableField<>();
    public final ObservableField<String> eventDescription = new ObservableField<>();
    /**
     * Drives both the icon color in the constructor and the icon choice in setEventIcon.
     */
    public boolean isFirstEvent;
    public boolean isHighlighted;
    /**
     * Zero-based index; setEventIcon compares it with totalCount - 1 to detect the last event.
     */
    public int position;
    public int totalCount;

    public TrackEventViewModel(boolean isFirstEvent, boolean isHightlight, TrackResult.TrackEvent trackEvent, int position, int totalCount) {
        this.isFirstEvent = isFirstEvent;
        this.isHighlighted = isHightlight;
        this.position = position;
        this.totalCount = totalCount;

        // gray_900 is used for the first event and gray_800 for all others.
        this.iconColor.set(ResourceHelper.getColor(isFirstEvent ? ResIds.color.gray_900 : ResIds.color.gray_800));
        this.eventTime.set(trackEvent.getTime());
        this.eventLocation.set(trackEvent.getLocationText());
    }

    @BindingAdapter("bind:setEventIcon")
    public static void setEventIcon(ImageView imageView, TrackEventViewModel viewModel) {
        // There are four cases. First and only event gives first; first of several gives
        // first_event_icon; last gives last; any other gives other_event_icon. Example: totalCount
        // 3, with only position 0 flagged first, gives first_event_icon, other_event_icon and
        // last. isFirstEvent is checked before position, so a flagged first event never gets the
        // last icon.
        if (viewModel.isFirstEvent) {
            if (viewModel.totalCount == 1) {
                imageView.setImageDrawable(ResourceHelper.getDrawable(ResIds.drawable.first));
            } else {
                imageView.setImageDrawable(ResourceHelper.getDrawable(ResIds.drawable.first_event_icon));
            }
        } else {
            if (viewModel.position == viewModel.totalCount - 1) {
                imageView.setImageDrawable(ResourceHelper.getDrawable(ResIds.drawable.last));
            } else {
                imageView.setImageDrawable(ResourceHelper.getDrawable(ResIds.drawable.other_event_icon));
            }
        }
    }

    @BindingAdapter("bind:setBottomMargin")
    public static void setBottomMargin(View view, float margin) {
        // The cast needs the parent to supply MarginLayoutParams; any other kind throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Math.round turns the float into whole pixels, so 12.5 becomes 13. The left, top and
        // right margins are kept.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, Math.round(margin));
        // Setting the params back makes the view request a layout with the new margin.
        view.setLayoutParams(layoutParams);
    }
}
