/*
 * Shows the translation language picker. onCreate binds the layout, builds a
 * TranslateLanguageViewModel and fills its rows, then gives that list to a LanguageAdapter on a
 * vertical RecyclerView with dividers. The same view model backs the toolbar through getViewModel.
 */
package belmevo.app.ui.user.translatelanguage;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import belmevo.app.ui.base.activity.BaseUserActivity;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.binding.ActivityTranslateLanguageBinding;

public class TranslateLanguageActivity extends BaseUserActivity {

    public TranslateLanguageViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityTranslateLanguageBinding binding = DataBindingUtil.setContentView(this, UserResources.layout.activity_translate_language);

        viewModel = new TranslateLanguageViewModel(this);
        // Loaded before the adapter is attached, so the first layout already shows every language,
        // with the current one first.
        viewModel.loadLanguages();

        binding.setViewModel(viewModel);

        binding.recyclerView.setAdapter(new LanguageAdapter(viewModel.items, this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    }

    @Override
    public ToolbarViewModel getViewModel() {
        return viewModel;
    }

    public
    @Override
    void finish() {
        super.finish();
        // Called after super.finish so the closing screen uses these slide animations instead of
        // the default transition.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
