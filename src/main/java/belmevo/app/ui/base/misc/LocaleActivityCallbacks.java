/*
 * Keeps the app language and the open activities in step. The current language starts from the
 * PreferenceStore. setLanguage, or a user-info update event carrying a supported language, runs
 * applyLanguage, which normalizes the code, saves it, reinitializes the ResourceManager and
 * records it as current. The lifecycle callbacks remember, for each YQActivity, the language it
 * was first resumed with, and recreate it on a later resume if the current language has since
 * changed; destroyed activities are forgotten.
 */
package belmevo.app.ui.base.misc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import belmevo.app.backend.account.UserEvents;
import belmevo.app.backend.account.UserInfo;
import belmevo.app.backend.account.UserInfoStore;
import belmevo.app.backend.account.UserManager;
import belmevo.app.fundamental.activity.BackgroundTaskRunner;
import belmevo.app.fundamental.preferences.PreferenceStore;
import belmevo.app.resource.ResourceManager;
import belmevo.app.ui.base.activity.YQActivity;

public class LocaleActivityCallbacks implements Application.ActivityLifecycleCallbacks {
	/**
	 * Keyed by activity instance; an entry is added on the activity's first resume and removed in
	 * onActivityDestroyed, so the map holds only live activities.
	 */
	private final Map<Activity, String> activityLocales = new HashMap<>();
	private final PreferenceStore localeStore;
	private final UserManager backendSettings;
	private final ResourceManager languageManager;
	private String currentLanguage;

	public LocaleActivityCallbacks(Context context, UserManager backendSettings, UserInfoStore settings, PreferenceStore localeStore, ResourceManager languageManager) {
		this.localeStore = localeStore;
		this.backendSettings = backendSettings;
		this.languageManager = languageManager;
		// Subscribes to user-info events delivered to onEventMainThread; the cast below requires
		// the given context to be the Application.
		settings.register(this);
		((Application) context).registerActivityLifecycleCallbacks(this);
		currentLanguage = localeStore.getLanguage();
	}

	public void onEventMainThread(UserEvents.UserInfoUpdatedEvent eventArgs) {
		UserInfo userInfo = backendSettings.getCurrentUser();
		// A user language is applied only when it is non-empty and supported by ResourceManager;
		// otherwise the current language stays.
		if (userInfo != null && !TextUtils.isEmpty(userInfo.getLanguage()) && ResourceManager.isLocaleAvailable(userInfo.getLanguage())) {
			this.applyLanguage(userInfo.getLanguage());
		}
	}

	/**
	 * Lowercases the code, e.g. "EN" becomes "en". A zh code may include a region after "-":
	 * "zh-cn" becomes "zh-CN" and any other or missing region becomes "zh-HK".
	 */
	private String normalizeLocale(String locale) {
		String localeResult = locale.toLowerCase(Locale.ENGLISH);
		if (localeResult.startsWith("zh")) {
			//zh要分
			String[] parts = localeResult.split("-");
			// "zh_tw" has no "-", so split gives one part, the region is empty and the result is
			// "zh-HK".
			String country = parts.length > 1 ? parts[1] : "";
			if (TextUtils.equals(country, "cn")) {
				localeResult = "zh-CN";
			} else {
				localeResult = "zh-HK";
			}
		}
		return localeResult;
	}

	public void setLanguage(String language) {
		// When logged in, the choice is also saved on the user record through updateUser; when
		// logged out, only the local setting changes.
		if (backendSettings.isLoggedIn()) {
			UserInfo userInfo = backendSettings.getCurrentUser();
			userInfo.setLanguage(language);
			backendSettings.updateUser(userInfo);
		}
		applyLanguage(language);
	}

	private void applyLanguage(String language) {
		// Skips the save and the resource reload when the language is already current.
		if (!TextUtils.equals(language, currentLanguage)) {
			//重新设置之后需要触发刷新
			String localeCode = normalizeLocale(language);
			localeStore.setLanguage(localeCode);
			languageManager.initialize(localeCode);
			currentLanguage = localeCode;
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {

	}

	@Override
	public void onActivityResumed(final Activity activity) {
		if (this.activityLocales.containsKey(activity)) {
			String currentLocale = this.activityLocales.get(activity);
			if (!TextUtils.equals(currentLocale, this.currentLanguage)) {
				//资源语言不一致,需要重新设置
				BackgroundTaskRunner.post(new Runnable() {
					@Override
					public void run() {
						// The recreated activity is a new instance, so the old entry is removed on
						// destroy and the new one is recorded with the current language on its own
						// first resume.
						activity.recreate();
					}
				});
			}
		} else {
			// Only YQActivity instances are tracked, so other activities are never recreated for a
			// language change.
			if (activity instanceof YQActivity) {
				activityLocales.put(activity, currentLanguage);
			}
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {

	}

	@Override
	public void onActivityStopped(Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		if (this.activityLocales.containsKey(activity)) {
			this.activityLocales.remove(activity);
		}
	}
}
