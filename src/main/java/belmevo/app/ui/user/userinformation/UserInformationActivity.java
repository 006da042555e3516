/*
 * Account screen that lists the user's details in a RecyclerView. onCreate binds a
 * UserInformationViewModel and passes its items list to UserInformationAdapter, and onPostCreate
 * wires the toolbar's back arrow to finish. Results come back two ways. A country picked in the
 * screen started with request code 10002 updates the country row. The nickname dialog calls
 * onNickNameChanged, which stores the alias on the view model and starts the change request.
 */
package belmevo.app.ui.user.userinformation;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import belmevo.app.fundamental.environment.AppEnvironment;
import belmevo.app.ui.base.activity.BaseUserActivity;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.binding.UserInformationBinding;
import belmevo.app.ui.user.usernickname.UserNickNameChangeFragment;

public class UserInformationActivity extends BaseUserActivity
        implements UserNickNameChangeFragment.OnNickNameChangeListener
{
    private UserInformationViewModel viewModel;
    private UserInformationBinding dataBinding;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil
                .setContentView(this, UserResources.layout.activity_user_information);
        viewModel = new UserInformationViewModel(this);
        dataBinding.setViewModel(viewModel);
        // The adapter keeps the view model's own items list, not a copy, so it reads the same rows
        // the view model built and updates.
        dataBinding.recyclerView.setAdapter(new UserInformationAdapter(viewModel.items,this));
        dataBinding.recyclerView.setHasFixedSize(true);
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override protected void onPostCreate(@Nullable Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        dataBinding.headSeparator.setVisibility(AppEnvironment.supportsElevation() ? View.GONE : View.VISIBLE);
        ((Toolbar) findViewById(UserResources.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                finish();
            }
        });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only successful results are handled, so a cancelled picker leaves the country row as it
        // was. super runs after the handling in every case.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                // Country picked in UserCountryActivity
                case 10002:
                    // Updates only the displayed value of the row the view model kept in
                    // countryItem. Nothing here writes the country to the stored user.
                    viewModel.countryItem.value.set(data.getStringExtra("CountryName"));
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public ToolbarViewModel getViewModel()
    {
        return viewModel;
    }

    @Override public void finish()
    {
        super.finish();
        // Plays the left-to-right slide, the reverse of the right-to-left slide the view model
        // uses when it opens the screens listed here.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override public void onNickNameChanged(String alias)
    {
        // Stored before selectCarrier(0), because findCarrier sends newNickname and, on success,
        // writes it to the stored user and the first row.
        viewModel.newNickname = alias;
        viewModel.selectCarrier(0);
    }
}
