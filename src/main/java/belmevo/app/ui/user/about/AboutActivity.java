package belmevo.app.ui.user.about;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import belmevo.app.resource2.GlobalNavigationStrings;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.base.webview.WebViewFragment;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.UserTextUtils;
import belmevo.app.ui.user.binding.AboutActivityBinding;

public class AboutActivity extends AppCompatActivity {
	private AboutActivityBinding binding;

	/**
	 * Default page when there is no saved state; every click replaces it with the clicked item's
	 * id.
	 */
	private int selectedMenuId = UserResources.id.menu_aboutUs;

	private WebViewFragment webViewFragment;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(savedInstanceState != null) {
			// The key must match the one written in onSaveInstanceState, or the restored page
			// silently becomes 0 and both lookups fall back to about us.
			selectedMenuId = savedInstanceState.getInt("selectedId");
		}

		binding = DataBindingUtil.setContentView(this, UserResources.layout.activity_about);
		binding.toolbar.setTitle(getTitleForMenuId(selectedMenuId));
		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		setupMenu();
		// After a configuration change the fragment manager restores the fragment under its tag,
		// so looking it up first avoids stacking a second web view into flContent; the restored
		// fragment is not given a new URL here.
		webViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentByTag("webView");
		if(webViewFragment == null) {
			webViewFragment = WebViewFragment.newInstance(UserTextUtils.buildAppUrl(getUrlForMenuId(selectedMenuId)));
			getSupportFragmentManager().beginTransaction().add(UserResources.id.flContent, webViewFragment, "webView").commit();
		}
	}

	private void setupMenu() {
		binding.toolbar.inflateMenu(UserResources.menu.menu_about);
		Menu menu = binding.toolbar.getMenu();

		// Titles are overwritten at runtime from GlobalNavigationStrings, so the menu and the
		// toolbar title come from the same source.
		menu.findItem(UserResources.id.menu_aboutUs).setTitle(getTitleForMenuId(UserResources.id.menu_aboutUs));
		menu.findItem(UserResources.id.menu_about_copyright).setTitle(getTitleForMenuId(
			UserResources.id.menu_about_copyright));
		menu.findItem(UserResources.id.menu_about_licensing).setTitle(getTitleForMenuId(
			UserResources.id.menu_about_licensing));
		menu.findItem(UserResources.id.menu_about_privacy).setTitle(getTitleForMenuId(
			UserResources.id.menu_about_privacy));

		binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem menuItem) {
				int itemId=menuItem.getItemId();
				// Tapping the page already shown changes nothing, so the web view is not reloaded.
				if(itemId!=selectedMenuId){
					selectedMenuId = itemId;
					String urlName=getUrlForMenuId(itemId);
					binding.toolbar.setTitle(menuItem.getTitle());
					if(webViewFragment!=null){
						webViewFragment.loadUrl(UserTextUtils.buildAppUrl(urlName));
					}
				}
				// Every item is reported as handled; an id outside the four still becomes
				// selected, keeps its own menu title and loads the about-us URL.
				return true;
			}
		});
	}

	/**
	 * 返回那菜单选项对应的URL
	 */
	private String getUrlForMenuId(int menuId) {
		// Checks run in menu order, and a match returns at once.
		if (menuId == UserResources.id.menu_aboutUs) {
			return ResourceHelper.getString(UserResources.string.about_us_url);
		}
		if (menuId == UserResources.id.menu_about_copyright) {
			return ResourceHelper.getString(UserResources.string.copyright_url);
		}
		if (menuId == UserResources.id.menu_about_licensing) {
			return ResourceHelper.getString(UserResources.string.licensing_url);
		}
		if (menuId == UserResources.id.menu_about_privacy) {
			return ResourceHelper.getString(UserResources.string.privacy_url);
		}
		return ResourceHelper.getString(UserResources.string.about_us_url);
	}

	private String getTitleForMenuId(int menuId) {
		if (menuId == UserResources.id.menu_aboutUs) {
			return GlobalNavigationStrings.menuAboutUs.getValue();
		}
		if (menuId == UserResources.id.menu_about_copyright) {
			return GlobalNavigationStrings.menuCopyright.getValue();
		}
		if (menuId == UserResources.id.menu_about_licensing) {
			return GlobalNavigationStrings.menuLicensingAgreement.getValue();
		}
		if (menuId == UserResources.id.menu_about_privacy) {
			return GlobalNavigationStrings.menuPrivacyPolicy.getValue();
		}
		return GlobalNavigationStrings.menuAboutUs.getValue();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate under the same key.
		outState.putInt("selectedId", selectedMenuId);
	}

	@Override
	public void finish() {
		super.finish();
		// Must follow finish so the closing slide animation replaces the default one.
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
}
