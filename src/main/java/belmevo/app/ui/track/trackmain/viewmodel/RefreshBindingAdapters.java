/*
 * Binding adapters that let layouts drive the custom refresh layout: a refreshing value starts or
 * stops its refresh, and pullDownEnabled switches pull-down refresh on or off.
 */
package belmevo.app.ui.track.trackmain.viewmodel;

import android.databinding.BindingAdapter;

import belmevo.app.uikit.widget.CustomRefreshLayout;

public class RefreshBindingAdapters {
    @BindingAdapter("refreshing")
    public static void setRefreshing(CustomRefreshLayout layout, boolean refreshing) {
        if (refreshing) {
            layout.startRefreshing();
        } else {
            layout.stopRefreshing();
        }
    }

    @BindingAdapter("bind:pullDownEnabled")
    public static void setPullDownEnabled(CustomRefreshLayout layout, boolean enabled) {
        layout.setPullDownRefreshEnable(enabled);
    }


}
