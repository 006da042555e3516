/*
 * Hosts the user center screen. onCreate binds the layout to a new UserCenterViewModel and shows
 * its mixed list of rows and divider markers through a UserCenterAdapter. onPostCreate wires the
 * toolbar's back button to finish, onResume refreshes the login-dependent fields, and finish adds
 * a slide-out animation.
 */
package belmevo.app.ui.user.usercenter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import belmevo.app.ui.base.activity.YQActivity;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.binding.ActivityUserCenterBinding;

public class UserCenterActivity extends YQActivity {

    private ActivityUserCenterBinding binding;
    private UserCenterViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, UserResources.layout.activity_user_center);
        viewModel = new UserCenterViewModel(this);

        binding.setViewModel(viewModel);

        binding.recyclerView.setAdapter(new UserCenterAdapter(viewModel.items, this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Looked up after onCreate has set the content view, so the toolbar is present in the view
        // hierarchy.
        Toolbar toolbar = (Toolbar) findViewById(UserResources.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the front, so coming back from the login or account
        // screens updates the name and avatar. The binding's view model is the one set in
        // onCreate.
        binding.getViewModel().reload();
    }

    public
    @Override
    void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
