/*
 * Builds the help-center list and opens articles. The constructor walks the keys of the
 * GlobalZendeskArticle table in the config store and makes one HelpItem per key, in the order
 * getKeys returns them. openPage launches a WebViewActivity on the given URL, plays a
 * right-to-left slide and logs the opening with the item's code.
 */
package belmevo.app.ui.user.help;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.resource2.GlobalNavigationStrings;
import belmevo.app.resource2.GlobalZendeskArticle;
import belmevo.app.ui.base.webview.WebViewActivity;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.di.UserDependencies;

public class HelpController {
    /**
     * Final and observable so the activity can attach its AdapterNotifier once; it is filled
     * before the activity sees it.
     */
    public final ObservableList<HelpItem> items = new ObservableArrayList<>();
    public HelpActivity activity;

    public HelpController(HelpActivity activity) {

        this.activity = activity;
        for (String key : UserDependencies.getInstance().getConfigStore().getTable(GlobalZendeskArticle.class).getKeys()) {
            items.add(new HelpItem(this, key));
        }
    }

    public void openPage(String code, String url) {
        Intent intent = WebViewActivity.createIntent(activity, GlobalNavigationStrings.menuHelpCenter.getValue(), url);
        activity.startActivity(intent);
        // Called right after startActivity so this slide replaces the default opening transition.
        activity.overridePendingTransition(UserResources.anim.slide_in_right, UserResources.anim.slide_out_left);
        // The first argument is a fixed event category; code tells which article was opened.
        UsageStats.logFeatureAction("\u5176\u5b83-\u5e2e\u52a9\u4e2d\u5fc3", code);
    }

}
