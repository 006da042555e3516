/*
 * Holds one row of the country search list: the country id, a bindable selected flag, and the
 * localized name shown for that id.
 */
package belmevo.app.ui.user.usercountrysearch;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import belmevo.app.resource.ResourceHelper;
import belmevo.app.resource2.GlobalWDCountry;

public class CountryItem {
    public final ObservableField<String> text = new ObservableField<>("");
    public final ObservableBoolean selected=new ObservableBoolean(false);
    public CountrySearchViewModel parent;
    public int countryId;

    public CountryItem(CountrySearchViewModel parent,int countryId,boolean selected) {
        this.parent=parent;
        this.countryId=countryId;
        this.selected.set(selected);
        // The name is resolved only here, from the id's country code, so later changes to
        // countryId do not refresh text.
        text.set(GlobalWDCountry.name.lookupValue(ResourceHelper.toCountryCode(countryId)));
    }

}
