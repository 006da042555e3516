/*
 * Keeps the language picker's state: the rows to show, with the language in use first, and the
 * language the user picked. A pick is applied at once for a logged-out user. For a logged-in user
 * selectCarrier(0) is called, and findCarrier supplies the request that sends the pick to the
 * server; a code-0 response applies the pick and closes the screen. Each failure shows a toast and
 * logs the change with value 0, while success logs it with value 1.
 */
package belmevo.app.ui.user.applanguage;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import belmevo.app.backend.account.UserManager;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.resource.ResourceManager;
import belmevo.app.resource2.CommonStrings;
import belmevo.app.resource2.GlobalLanguageStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.ui.base.misc.LocaleActivityCallbacks;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserTextUtils;
import belmevo.app.ui.user.di.UserDependencies;

public class AppLanguageViewModel extends ToolbarViewModel {

	/**
	 * Starts as the executor's current language and is replaced by selectLanguage; findCarrier,
	 * its listeners and finishWithSuccess read it at call time, so they all use the latest pick.
	 */
	private String currentLanguage;
	private UserManager settings;
	private AppLanguageActivity activity;
	private LocaleActivityCallbacks languageStore;
    public final ObservableList<LanguageItem> languageItems = new ObservableArrayList<>();

	public AppLanguageViewModel(final AppLanguageActivity activity) {
		title.set(GlobalWord.otherUiLanguage.getValue());
		this.activity = activity;
		currentLanguage = UserDependencies.getInstance().getExecutor().getLanguage();
		settings = UserDependencies.getInstance().getRequestSender();
		languageStore = UserDependencies.getInstance().getNavigator();
	}

    @Override
    public JsonRequest findCarrier(int stateId) {
		return UserDependencies.getInstance().getNetworkClient().changeLanguage(currentLanguage,
				new JsonRequest.ObjectResponseListener() {
					@Override
					public void onResponse(ResponseEnvelope<Object> response) {
						handleSaveResponse((ResponseEnvelope<Object>) response);
					}

					public void handleSaveResponse(ResponseEnvelope<Object> response) {
						carrier.set(null);
						// Only code 0 counts as success; any other code shows the server's error
						// message and leaves the screen open.
						if (response.getCode() == 0) {
							finishWithSuccess();
						} else {
							// The logged detail has the form old->new, the executor's language
							// followed by the picked one, e.g. A->B.
							UsageStats.logFeatureDuration("设置-界面语言",
									UserDependencies.getInstance().getExecutor().getLanguage() + "->" + currentLanguage, 0L);
							ToastUtil.showToast(activity, UserTextUtils.getErrorMessage(response));
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						carrier.set(null);
						UsageStats.logFeatureDuration("设置-界面语言",
								UserDependencies.getInstance().getExecutor().getLanguage() + "->" + currentLanguage, 0L);
						ToastUtil.showToast(activity, CommonStrings.networkError.getValue());
					}
				});
    }

    public void loadLanguageList() {
		ResourceManager resourceManager = UserDependencies.getInstance().getConfigStore();

		List<String> keys = resourceManager.getTable(GlobalLanguageStrings.class).getKeys();
		final String currentLanguage = resourceManager
				.findKey(GlobalLanguageStrings.code, UserDependencies.getInstance().getExecutor().getLanguage());
		// The language in use is listed first
		for (String key : keys) {

			// Example: keys [a, b, c] with b in use give rows [b, a, c], with only b marked
			// selected; if no key matches, the order is kept and no row is selected.
			if (TextUtils.equals(key, currentLanguage)) {
				languageItems.add(0, new LanguageItem(this, key, true));
			} else {
				languageItems.add(new LanguageItem(this, key, false));
			}
		}
    }

	public void finishWithSuccess() {
		UsageStats
				.logFeatureDuration("设置-界面语言", UserDependencies.getInstance().getExecutor().getLanguage() + "->" + currentLanguage,
						1L);
		// The new language is stored before the activity is closed.
		languageStore.setLanguage(currentLanguage);
        activity.finish();
	}

    public void selectLanguage(String languageCode) {
		// Maps the given table key to its language code; LanguageItem holds keys, not codes.
		this.currentLanguage = GlobalLanguageStrings.code.lookupValue(languageCode);
		if (settings.isLoggedIn()) {
			selectCarrier(0);
		} else {
			finishWithSuccess();
		}

    }
}
