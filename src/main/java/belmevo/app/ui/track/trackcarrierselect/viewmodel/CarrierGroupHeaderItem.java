/*
 * Row carrying only a title, inserted as the header above the recently used carriers.
 */
package belmevo.app.ui.track.trackcarrierselect.viewmodel;

import android.databinding.ObservableField;

public class CarrierGroupHeaderItem extends BaseCarrierItem {//运输商分组标题
    public final ObservableField<String> title = new ObservableField<>();

    public CarrierGroupHeaderItem(String prefix) {
        this.title.set(prefix);
    }
}
