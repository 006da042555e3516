/*
 * Backs a reload prompt. The message is fixed to the shared reload string, and a click calls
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

public class ReloadViewModel {
    public final ObservableField<String> message = new ObservableField<>();
    private TrackResultViewModel trackItem;

    public ReloadViewModel(TrackResultViewModel trackItem) {
        this.trackItem = trackItem;
        message.set(CommonStrings.reload.getValue());
    }

    public void onReloadClick() {
        trackItem.reloadData();
    }

    @BindingAdapter("bind:setIconTint")
    public static void setIconTint(IconFontTextView imageView, ReloadViewModel viewModel) {
        Drawable drawable = ResourceHelper.createRoundedDrawable(ResourceHelper.getColor(ResIds.color.green_500));
        // DrawableCompat.wrap is needed before setTintList so the tint takes effect on older
        // platform versions too.
        drawable = DrawableCompat.wrap(drawable);
        // The color state list is built from the bound view's own context each time the adapter
        // runs.
        DrawableCompat.setTintList(drawable, ResourceHelper.createColorStateList(imageView.getContext()));
        // The tinted drawable replaces any background the icon view had.
        ViewCompat.setBackground(imageView, drawable);
    }

}
