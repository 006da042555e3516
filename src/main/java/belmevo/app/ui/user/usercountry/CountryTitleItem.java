/*
 * List item holding an observable title string for header bindings to display.
 */
package belmevo.app.ui.user.usercountry;

import android.databinding.ObservableField;

public class CountryTitleItem extends CountryItem {

    public final ObservableField<String> title = new ObservableField<>();

    public CountryTitleItem(String title) {
        this.title.set(title);
    }

}
