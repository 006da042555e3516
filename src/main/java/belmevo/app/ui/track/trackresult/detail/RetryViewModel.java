/*
 * Backs a retry prompt. The message is fixed to the shared retry string, and a click calls
 * reloadData on the owning TrackResultViewModel. The icon gets a rounded green background tinted
 * by a color state list.
 */
package belmevo.app.ui.track.trackresult.detail;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;

import belmevo.app.resource2.CommonStrings;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.track.ResIds;
import belmevo.app.uikit.widget.IconFontTextView;

public class RetryViewModel {
    public final ObservableField<String> message = new ObservableField<>();
    private TrackResultViewModel trackItem;

    public RetryViewModel(TrackResultViewModel trackItem) {
        this.trackItem = trackItem;
        message.set(CommonStrings.retry.getValue());
    }

    public void onRetryClick() {
        trackItem.reloadData();
    }

    @BindingAdapter("bind:setIconTint")
    public static void setIconTint(IconFontTextView imageView, RetryViewModel viewModel) {
        Drawable drawable = ResourceHelper.createRoundedDrawable(ResourceHelper.getColor(ResIds.color.green_500));
        // Wrapping comes before setTintList so DrawableCompat can apply the tint on older platform
        // versions too.
        drawable = DrawableCompat.wrap(drawable);
        // The state list is created from the icon view's context on every binding.
        DrawableCompat.setTintList(drawable, ResourceHelper.createColorStateList(imageView.getContext()));
        // The tinted drawable replaces the icon view's current background.
        ViewCompat.setBackground(imageView, drawable);
    }

}
