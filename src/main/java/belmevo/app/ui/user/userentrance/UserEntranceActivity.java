/*
 * Hosts the account entrance screen and ties its lifecycle to UserEntranceViewModel. It binds the
 * layout to the view model, starts the login context, and forwards every activity result to it. It
 * also keeps the event bus registration and any pending login in step with resume and destroy.
 * Closing the screen uses a slide-down exit transition.
 */
package belmevo.app.ui.user.userentrance;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;

import belmevo.app.fundamental.environment.AppEnvironment;
import belmevo.app.ui.base.activity.BaseUserActivity;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.binding.ActivityMainUserEntranceBinding;

public class UserEntranceActivity extends BaseUserActivity {
    private UserEntranceViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new UserEntranceViewModel(this);
        ActivityMainUserEntranceBinding binding= DataBindingUtil.setContentView(this, UserResources.layout.activity_main_user_entrance);
        binding.setViewModel(viewModel);
        viewModel.start();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Applies only with a translucent status bar setting on API 21 or later; onPostResume runs
        // after every resume, so the transparency is reapplied each time.
        if(AppEnvironment.isTranslucentStatusBar() && Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the login context together with the activity, whatever its
        // request code.
        viewModel.handleActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on each resume, but the view model checks isRegistered first, so registration
        // is not duplicated.
        viewModel.registerEventBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering also cancels any login still in progress and re-enables the provider
        // buttons.
        viewModel.unregisterEventBus();
    }

    @Override
    public void onLoadingCancelled() {
        super.onLoadingCancelled();
        // Dismissing the loading indicator cancels the provider login, so another one can be
        // started.
        viewModel.cancelLogin();
    }

    @Override
    public ToolbarViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(UserResources.anim.true_fade_in, UserResources.anim.slide_out_bottom);
    }

}
