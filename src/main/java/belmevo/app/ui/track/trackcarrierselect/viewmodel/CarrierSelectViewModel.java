/*
 * Drives the carrier selection screen for one tracking number. It reads the starting intent,
 * builds every list once in the constructor, and writes the user's choice back through a
 * TrackListPresenter before finishing. buildItems runs its builders in a fixed order: recent
 * carriers, then an index over the global postal carriers, then one list per express group. Each
 * builder appends to groupTitles, so the title order follows that call order. In read-only mode
 * the recent group and help rows are left out, and picking a carrier opens its website tips dialog
 * instead of changing the record.
 */
package belmevo.app.ui.track.trackcarrierselect.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.resource.CategoryIndex;
import belmevo.app.resource.ResourceHelper;
import belmevo.app.resource.ResourceManager;
import belmevo.app.resource2.GlobalCarrierStrings;
import belmevo.app.resource2.GlobalExpressGroupStrings;
import belmevo.app.resource2.GlobalExpressStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.ResourceSetSable;
import belmevo.app.ui.base.dialog.JumpCarrierWebSiteTipsDialog;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.tracklist.TrackListPresenter;
import belmevo.app.ui.track.trackcarrierselect.phone.CarrierSelectActivity;

public class CarrierSelectViewModel {

    /**
     * Holds the recent group, when built, followed by one list per express group; the postal index
     * goes to sectionItems instead, so groupTitles has one more entry than items.
     */
    public final ObservableList<List<Object>> items = new ObservableArrayList<>();
    public final ObservableList<String> groupTitles = new ObservableArrayList<>();

    /**
     * Chooses which of the two carrier slots a selection replaces; it defaults to true when the
     * extra is absent.
     */
    private boolean isFirstCarrier;
    private String trackNo;
    public boolean readableOnly = false;
    /**
     * Passed unchanged to the usage log in selectCarrier.
     */
    private int hasResult;
    private int firstCarrierId;
    private int secondCarrierId;
    private ResourceManager carrierService;
    public CarrierSelectActivity activity;
    public TrackListPresenter carrierUpdater;
    /**
     * sectionLetters[i] is the first character of a group caption, and sectionStarts[i] is the
     * position in sectionItems where that group begins; both arrays always have the same length.
     */
    public Character[] sectionLetters;
    public int[] sectionStarts;
    public List<Object> sectionItems = new ArrayList<>();

    public CarrierSelectViewModel(CarrierSelectActivity activity) {
        this.activity = activity;
        Intent intent = activity.getIntent();
        trackNo = intent.getStringExtra("trackNo");
        firstCarrierId = intent.getIntExtra("firstCarrierId", 0);
        secondCarrierId = intent.getIntExtra("secondCarrierId", 0);
        isFirstCarrier = intent.getBooleanExtra("isFirstCarrier", true);
        readableOnly = intent.getBooleanExtra("onlyReadable", false);
        hasResult = intent.getIntExtra("hasResult", 0);
        // carrierService has to be set before buildItems, because buildCarrierGroup and
        // buildGroups query its tables.
        carrierService = TrackDependencies.getInstance().getSettings();

        carrierUpdater = new TrackListPresenter(null);
        // buildItems is private and called only here, so the lists reflect the stored carriers and
        // tables as they were at construction time.
        buildItems();
    }

    private void buildItems() {
        if (!readableOnly) {
            buildCarrierGroup();
        }
        buildIndex();
        buildGroups();
    }

    private void buildCarrierGroup() {
        List<String> listedCarrierIds = TrackDependencies.getInstance().getTrackListStore().getLatestCarriers();
        List<Object> items = new ArrayList<>();
        // The help row always sits at index 0, so a size of 1 later means no stored id produced a
        // row.
        items.add(0, new CarrierHelpItem(this));
        for (String carrier : listedCarrierIds) {
            // A non-numeric stored id throws NumberFormatException out of the constructor; ids of
            // zero or below are skipped without a row.
            int carrierId = Integer.parseInt(carrier);
            String code = ResourceHelper.carrierKey(carrierId);
            // 大于100000的编号查快递表，其余正数查邮政表
            if (carrierId > 100000) {
                if (carrierService.getTable(GlobalExpressStrings.class).getKeys().contains(code)) {
                    items.add(new CarrierSelectItem(this, carrierId));
                } else {
                    items.add(new UnlistedCarrierSelectItem(this, carrierId, 0));
                }
            } else if (carrierId > 0) {
                if (carrierService.getTable(GlobalCarrierStrings.class).getKeys().contains(code)) {
                    int countryId = Integer.parseInt(GlobalCarrierStrings.country.lookupValue(ResourceHelper.carrierKey(carrierId)));
                    items.add(new CarrierIconItem(this, carrierId, countryId));
                } else {
                    items.add(new UnlistedCarrierSelectItem(this, carrierId, 0));
                }
            }
        }

        // 没添加过任何运输商时的处理
        if (items.size() == 1) {
            items.add(new EmptyCarrierItem());
        } else {//添加过运输商的处理
            items.add(1, new CarrierGroupHeaderItem(ResourceSetSable.recentHeader.getValue()));
        }
        this.items.add(items);
        this.groupTitles.add(GlobalWord.otherCommonlyUsed.getValue());
    }

    private void buildIndex() {
        CategoryIndex deviceInfo = TrackDependencies.getInstance().getDeviceInfo();
        List<Object> indexItems = new ArrayList<>();
        List<Integer> starts = new ArrayList<>();
        List<String> gpCaptions = new ArrayList<>();
        String preCaption = "#";
        // index counts the rows already in indexItems, so it is the start position recorded for
        // each new caption.
        int index = 0;
        // In editable mode a "#" section holding the help row takes position 0 and shifts every
        // postal row by one.
        if (!readableOnly) {
            starts.add(index);
            gpCaptions.add("#");
            index = 1;

            CarrierHelpItem carrierHelpItem = new CarrierHelpItem(this);//#这个分组显示的就是帮助
            carrierHelpItem.setName("#");

            indexItems.add(carrierHelpItem);//把这一项先添加进去
        }

        // Walks groups, then their type entries, then their status entries; each innermost entry
        // is parsed as a carrier id and also used as the postal table key for its country.
        for (String group : deviceInfo.getKeys()) {
            List<String> type = deviceInfo.getTypeEntries(group);
            for (String statusKey : type) {
                List<String> statusEntries = deviceInfo.getStatusEntries(statusKey);
                for (String entry : statusEntries) {
                    // A section starts only when the caption changes. Example: in editable mode,
                    // group "A" with two entries and "B" with one give starts [0, 1, 3] and
                    // captions ["#", "A", "B"]; read-only gives [0, 2] and ["A", "B"].
                    if (!TextUtils.equals(preCaption, group)) {
                        starts.add(index);
                        gpCaptions.add(group);
                        preCaption = group;
                    }

                    CarrierIconItem item = new CarrierIconItem(this, Integer.parseInt(entry), Integer.parseInt(GlobalCarrierStrings.country.lookupValue(entry)));
                    item.setName(preCaption);
                    indexItems.add(item);

                    index++;
                }
            }
        }
        this.sectionItems = new ArrayList<>(indexItems);
        // This title lands after the recent title and before the express group titles, and it has
        // no matching entry in items.
        groupTitles.add(GlobalWord.otherGlobalPostal.getValue());

        sectionStarts = new int[starts.size()];
        for (int i = 0; i < starts.size(); i++) {
            sectionStarts[i] = starts.get(i);
        }

        sectionLetters = new Character[gpCaptions.size()];
        for (int i = 0; i < gpCaptions.size(); i++) {
            // Only the first character of each caption is kept, so captions sharing a first letter
            // yield repeated letters.
            sectionLetters[i] = gpCaptions.get(i).charAt(0);
        }
    }

    private void buildGroups() {
        // Adds one title and one list per express group key, in the order getKeys returns them.
        for (String group : carrierService.getTable(GlobalExpressGroupStrings.class).getKeys()) {
            String name = GlobalExpressGroupStrings.navTitle.lookupValue(group);
            this.groupTitles.add(name);
            List<Object> items = new ArrayList<>();
            if (!readableOnly) {
                items.add(0, new CarrierHelpItem(this));
            }
            // Each key entry is parsed straight into an express row; unlike the recent group there
            // is no table check and no unlisted fallback.
            for (String carrier : TrackDependencies.getInstance().getDeviceInfo().getKeyEntries(group)) {
                items.add(new CarrierSelectItem(this, Integer.parseInt(carrier)));
            }
            this.items.add(items);
        }
    }

    public void selectCarrier(int carrierId) {
        if (readableOnly) {
            JumpCarrierWebSiteTipsDialog.launchForCarrier(activity, carrierId);
        } else {
            // An id of 0 is still submitted below but is not stored as a recent carrier.
            if (carrierId != 0) {
                TrackDependencies.getInstance().getTrackListStore().addLatestCarrier(carrierId);
            }
            // Example: with firstCarrierId 5 and secondCarrierId 7, picking 9 with isFirstCarrier
            // true logs "5->9" and submits (trackNo, 9, 7); with false it logs "7->9" and submits
            // (trackNo, 5, 9).
            if (isFirstCarrier) {
                UsageStats.logFeatureDuration("选择运输商-指定运输商", firstCarrierId + "->" + carrierId, hasResult);
                carrierUpdater.submitNewRecord(trackNo, carrierId, secondCarrierId);
            } else {
                UsageStats.logFeatureDuration("选择运输商-指定运输商", secondCarrierId + "->" + carrierId, hasResult);
                carrierUpdater.submitNewRecord(trackNo, firstCarrierId, carrierId);
            }
            activity.finish();
        }
    }

    public void onResume() {
        // register and unregister are meant to be called in pairs from the activity's matching
        // lifecycle callbacks.
        carrierUpdater.register();
    }

    public void onPause() {
        carrierUpdater.unregister();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with request code 10054 and RESULT_OK goes through selectCarrier like a direct
        // pick; a missing extra gives id 0.
        if (requestCode == 10054) {
            if (resultCode == Activity.RESULT_OK) {
                int carrierId = data.getIntExtra("carrierId", 0);
                selectCarrier(carrierId);
            }
        }
    }
}
