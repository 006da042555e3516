/*
 * Shows the help center: a toolbar titled with the help-center string, whose back arrow closes the
 * screen, above a vertical list of help articles. A HelpController built on this activity supplies
 * the articles. Its observable items list feeds a HelpAdapter, and an AdapterNotifier registered
 * on that list keeps the RecyclerView in step when entries change.
 */
package belmevo.app.ui.user.help;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import belmevo.app.resource2.GlobalNavigationStrings;
import belmevo.app.ui.base.AdapterNotifier;
import belmevo.app.ui.base.activity.YQActivity;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.binding.ActivityHelpBinding;

public class HelpActivity extends YQActivity {
    private ActivityHelpBinding binding;

    private HelpController controller;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything below, since it holds the toolbar and the
        // RecyclerView.
        binding = DataBindingUtil.setContentView(this, UserResources.layout.activity_help);
        binding.toolbar.setTitle(GlobalNavigationStrings.menuHelpCenter.getValue());
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        controller = new HelpController(this);
        binding.setViewModel(controller);
        HelpAdapter adapter = new HelpAdapter(controller.items, this);
        // The controller fills the list in its constructor, so the first entries are already there
        // when the adapter is built. This callback carries any later change in controller.items to
        // the adapter.
        controller.items.addOnListChangedCallback(new AdapterNotifier(adapter));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish() so it replaces the closing transition, and it applies to
        // every path that calls finish, not just the toolbar arrow.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
