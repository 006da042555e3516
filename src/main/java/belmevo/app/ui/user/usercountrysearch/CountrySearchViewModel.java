/*
 * Backs the country search screen. updateItems turns each set of raw search results into
 * CountryItem rows in an observable list, rebuilding the list from scratch on every query.
 * selectCountry returns the chosen country id to whoever launched the screen and ends the
 * activity.
 */
package belmevo.app.ui.user.usercountrysearch;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.text.TextUtils;

import java.util.List;

import belmevo.app.backend.account.UserManager;
import belmevo.app.resource.ResourceHelper;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.ui.user.di.UserDependencies;

public class CountrySearchViewModel {

    public final ObservableField<String> countryName = new ObservableField<>(GlobalWord.otherSearch.getValue());
    public final ObservableField<String> searchText = new ObservableField<>("");
    public ObservableList<CountryItem> items = new ObservableArrayList<>();
    public UserCountrySearchActivity activity;
    private final UserManager userService;

    public CountrySearchViewModel(UserCountrySearchActivity activity) {
        this.activity=activity;
        this.userService = UserDependencies.getInstance().getRequestSender();
    }
    /*
    选择国家
     */
    public void selectCountry(int countryId) {
        // The launching intent is reused, so any extras it already carries go back with the result
        // under RESULT_OK.
        Intent intent = activity.getIntent();
        intent.putExtra("countryId",countryId);
        activity.setResult(Activity.RESULT_OK,intent);
        activity.finish();
    }

    public void updateItems(List<String> searchResult) {
        items.clear();
        // Results are compared as country codes against the current user's country, so that the
        // matching row can be marked selected.
        int currentCountryId = userService.getCurrentUser().getCountry();
        String currentCountry = ResourceHelper.toCountryCode(currentCountryId);
        for (String name : searchResult) {
            if(TextUtils.equals(name, currentCountry)){
                // Index 0 puts the current country at the head of the list whatever its position
                // in the results; for example, results [a, b, current] become [current, a, b].
                items.add(0, new CountryItem(this,currentCountryId,true));
            }else{
                // Every other result must be a decimal integer string because it is parsed as the
                // country id; otherwise parseInt throws NumberFormatException.
                items.add(new CountryItem(this,Integer.parseInt(name),false));
            }
        }
    }
}
