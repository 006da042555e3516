/*
 * Hosts the social account switch screen: it inflates the layout, creates the view model, and
 * shows the view model's items in a vertical list. Lifecycle calls are forwarded so that the view
 * model attaches its login context on create, registers on resume, unregisters on destroy, and
 * saves its switch state. Turning a switch off goes through a yes/no dialog whose answer comes
 * back in onResult, which either sends the unbind request or turns the switch back on.
 */
package belmevo.app.ui.user.usersocialbinding;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.resource2.UserPSocialBind;
import belmevo.app.ui.base.activity.BaseUserActivity;
import belmevo.app.ui.base.dialog.choose.YesNoDialogFragment;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.binding.ActivityUserSocialBindingBinding;
import belmevo.app.ui.user.di.UserDependencies;

public class UserSocialBindingActivity extends BaseUserActivity implements YesNoDialogFragment.ResultListener {
    protected UserSocialBindingViewModel viewModel;
    private ActivityUserSocialBindingBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, UserResources.layout.activity_user_social_binding);
        viewModel = new UserSocialBindingViewModel(this, savedInstanceState);
        binding.setViewModel(viewModel);
        // Attaches the view model's login context to this activity before the list is built.
        viewModel.bind();
        // The adapter reads the view model's own item list, so the rows show the platforms in the
        // order the view model added them.
        binding.recyclerView.setAdapter(new UserSocialBindingAdapter(viewModel.items,this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public ToolbarViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from social sign-in activities come back here and are passed on to the login
        // context.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.stop();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // start registers only when not already registered, so repeated resumes add no duplicates.
        viewModel.start();

    }

    @Override
    public void onResult(boolean isYes, Bundle bundle) {
        // showUnbindDialog put platformType in the bundle. A yes sends request code 2, which
        // unbinds. A no turns the switch back on through setChecked, so the change is not taken as
        // a bind request.
        int type = bundle.getInt("platformType");
        viewModel.platformType = type;
        if (isYes) {
            //解绑
            viewModel.selectCarrier(2);
        } else {
            //不解绑 弹回开关状态
            viewModel.setChecked(true, type);
        }
    }

    public void showUnbindDialog(int platformType) {
        //解绑dialog
        Bundle bundle = new Bundle();
        bundle.putString("title", GlobalDialogStrings.titleInfo.getValue());
        // No dialog is shown for a platform number that findItem does not know.
        UserSocialBindingItem e = viewModel.findItem(platformType);
        if (null != e) {
            String messageStr = UserPSocialBind.msgDelete.getValue();
            // Replaces {0} with the platform title, e.g. "Google".
            messageStr = messageStr.replace("{0}", e.title.get());
            bundle.putString("message", messageStr);
            bundle.putString("positive_button", UserPSocialBind.tipsDelete.getValue());
            bundle.putInt("platformType", platformType);
            UserDependencies.getInstance().getClock().show(this, YesNoDialogFragment.class, bundle, "yesno");
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.saveState(outState);
    }


}
