/*
 * Builds the row list for the carrier search screen and hands a chosen carrier back to the screen
 * that started it. loadCarriers turns each id string into one row object. It picks the row type
 * from the id range and from whether the id is listed in the express or postal table of the shared
 * resource manager. Each row keeps a reference to this view model so its clicks can reach the
 * activity. selectCarrier ends the activity with the id, unless the intent marked the screen as
 * read-only.
 */
package belmevo.app.ui.track.trackcarriersearch.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import java.util.List;

import belmevo.app.resource.ResourceHelper;
import belmevo.app.resource.ResourceManager;
import belmevo.app.resource2.GlobalCarrierStrings;
import belmevo.app.resource2.GlobalExpressStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.trackcarriersearch.CarrierSearchActivity;

public class CarrierSearchViewModel {

    public final ObservableList<Object> carriers = new ObservableArrayList<>();
    public final ObservableField<String> searchHint = new ObservableField<>(GlobalWord.otherSearch.getValue());
    public final ObservableField<String> searchText = new ObservableField<>("");
    private ResourceManager carrierService;
    public CarrierSearchActivity activity;
    /**
     * Read from the "onlyReadable" extra; when true, selectCarrier ignores taps and the screen
     * only browses.
     */
    public boolean readableOnly = false;

    public CarrierSearchViewModel(CarrierSearchActivity activity) {
        this.activity = activity;
        carrierService = TrackDependencies.getInstance().getSettings();
        readableOnly = activity.getIntent().getBooleanExtra("onlyReadable", false);
    }

    public void selectCarrier(int carrierId) {
        if (!readableOnly) {
            // The starting intent is reused as the result data, so its existing extras go back
            // along with "carrierId".
            Intent data = activity.getIntent();
            data.putExtra("carrierId", carrierId);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }

    public void loadCarriers(List<String> carrierIds) {
        // Clearing first makes each call replace the rows rather than append to them; an empty id
        // list leaves no rows.
        carriers.clear();

        for (String carrier : carrierIds) {
            // A non-numeric id throws NumberFormatException and stops the loop, keeping the rows
            // added so far; ids of zero or below match neither branch and get no row.
            int carrierId = Integer.parseInt(carrier);
            // 大于100000的编号查快递表，其余正数查邮政表
            if (carrierId > 100000) {
                if (carrierService.getTable(GlobalExpressStrings.class).getKeys().contains(carrier)) {
                    carriers.add(new RecognizedCarrierItem(this, carrierId));
                } else {
                    carriers.add(new UnlistedCarrierItem(this, carrierId, 0));
                }
            } else if (carrierId > 0) {
                if (carrierService.getTable(GlobalCarrierStrings.class).getKeys().contains(carrier)) {
                    // The postal table's country value is parsed as an int, so a value of "12"
                    // becomes 12, which the row turns into its country label.
                    int countryId = Integer.parseInt(GlobalCarrierStrings.country.lookupValue(ResourceHelper.carrierKey(carrierId)));
                    carriers.add(new SupportedCarrierItem(this, carrierId, countryId));
                } else {
                    carriers.add(new UnlistedCarrierItem(this, carrierId, 0));
                }
            }
        }
    }
}
