/*
 * Shows the app-language picker as a vertical list with dividers, one row per LanguageItem from
 * AppLanguageViewModel. The view model is built and filled before the adapter is created, and it
 * also serves as the toolbar model the base activity asks for.
 */
package belmevo.app.ui.user.applanguage;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import belmevo.app.ui.base.activity.BaseUserActivity;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.binding.ActivityAppLanguageBinding;

public class AppLanguageActivity extends BaseUserActivity {

	public AppLanguageViewModel viewModel;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityAppLanguageBinding binding = DataBindingUtil.setContentView(this,UserResources.layout.activity_app_language);
		viewModel = new AppLanguageViewModel(this);
		// Fills languageItems first; the adapter keeps this same list object, so its first item
		// count already includes every language.
		viewModel.loadLanguageList();
		binding.setViewModel(viewModel);
		binding.recyclerView.setAdapter(new LanguageAdapter(viewModel.languageItems ,this));
		binding.recyclerView.setHasFixedSize(true);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

		binding.recyclerView.addItemDecoration(new DividerItemDecoration(this ,DividerItemDecoration.VERTICAL));
	}

	@Override
	public ToolbarViewModel getViewModel() {
		return viewModel;
	}

	@Override
	public void finish() {
		super.finish();
		// Runs on every close, including the one finishWithSuccess triggers, and replaces the
		// default exit animation with a slide to the right.
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
}
