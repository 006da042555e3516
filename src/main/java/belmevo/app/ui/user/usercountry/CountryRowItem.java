/*
 * A selectable country row. Its label is looked up in the country table using the code derived
 * from its numeric id. Selection and label are observable fields for data binding, and owner
 * points back to the view model.
 */
package belmevo.app.ui.user.usercountry;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import belmevo.app.resource.ResourceHelper;
import belmevo.app.resource2.GlobalWDCountry;

public class CountryRowItem extends CountryItem {
    public final ObservableBoolean selected = new ObservableBoolean(false);
    public final ObservableField<String> label = new ObservableField<>("");
    public UserCountryViewModel owner;
    public int countryId;

    public CountryRowItem(UserCountryViewModel owner, int countryId, boolean selected) {
        this.owner = owner;
        this.countryId = countryId;
        this.selected.set(selected);
        this.label.set(GlobalWDCountry.name.lookupValue(ResourceHelper.toCountryCode(countryId)));
    }
}
