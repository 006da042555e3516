/*
 * Shows the settings screen. It builds a SettingViewModel, binds it, and drives a RecyclerView
 * from the view model's items through SettingAdapter and AdapterNotifier. It also hosts work for
 * the view model: it shows the sign-out confirmation, receives the yes/no result, and refreshes
 * the translate-language row when that picker returns. finish is overridden so that every close of
 * the screen slides out.
 */
package belmevo.app.ui.user.setting;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.resource2.GlobalNavigationStrings;
import belmevo.app.resource2.GlobalTranslate;
import belmevo.app.resource2.V6AppUserStrings;
import belmevo.app.ui.base.AdapterNotifier;
import belmevo.app.ui.base.activity.BaseUserActivity;
import belmevo.app.ui.base.dialog.choose.YesNoDialogFragment;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.binding.ActivitySettingBinding;
import belmevo.app.ui.user.di.UserDependencies;

public class SettingActivity extends BaseUserActivity implements YesNoDialogFragment.ResultListener {

    private ActivitySettingBinding binding;

    public SettingViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, UserResources.layout.activity_setting);

        viewModel = new SettingViewModel(this);
        binding.setViewModel(viewModel);

        SettingAdapter adapter = new SettingAdapter(viewModel.items, this);
        viewModel.items.addOnListChangedCallback(new AdapterNotifier(adapter));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public ToolbarViewModel getViewModel() {
        // Exposes the settings view model as the ToolbarViewModel that the base activity expects.
        return viewModel;
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    public void onResult(boolean isPositive, Bundle data) {
        // Only a positive answer signs out; a negative answer leaves the session as it is.
        if (isPositive) {
            viewModel.signOutAndGoHome();
        }
    }

    public void showSignOutDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("title", GlobalDialogStrings.titleInfo.getValue());
        bundle.putString("message", V6AppUserStrings.logoutDlgContent.getValue());
        bundle.putString("positive_button", GlobalNavigationStrings.userQuit.getValue());
        // The dialog is shown with the YesNoDialogFragment class, the bundle keyed title, message
        // and positive_button, and a fixed tag.
        UserDependencies.getInstance().getClock().show(this, YesNoDialogFragment.class
                , bundle, "yes_no_dialog_fragment");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10085 is the request code SettingViewModel uses to start TranslateLanguageActivity; any
        // other code or result is ignored.
        if (requestCode == 10085 && resultCode == Activity.RESULT_OK) {
            String languageCode = UserDependencies.getInstance().getExecutor().getTranslateLanguage();
            // Setting the observable subtitle is enough for the bound row to show the newly chosen
            // language.
            viewModel.translateLanguageItem.subtitle.set(GlobalTranslate.name.lookupValue(languageCode));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The slide transition is applied here rather than at each call site, so any finish of
        // this screen animates.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
