/*
 * Hosts the country picker: onCreate builds a UserCountryViewModel, has it load the countries, and
 * passes its items and section arrays to a CountryAdapter on a sticky-header list. A search action
 * opens UserCountrySearchActivity for a result, and onActivityResult forwards that result to the
 * view model, which saves the choice and closes this screen. The sticky-header callbacks fade the
 * current header as the next one pushes it away and make a new header opaque again when it takes
 * over.
 */
package belmevo.app.ui.user.usercountry;

import android.annotation.TargetApi;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.TooltipCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import belmevo.app.resource2.GlobalWord;
import belmevo.app.ui.base.activity.BaseUserActivity;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.binding.CountryBinding;
import belmevo.app.ui.user.usercountrysearch.UserCountrySearchActivity;

/**
 * Screen for choosing the user's country from a sectioned list
 */
public class UserCountryActivity extends BaseUserActivity implements StickyListHeadersListView.OnStickyHeaderChangedListener, StickyListHeadersListView.OnStickyHeaderOffsetChangedListener {
    /**
     * getViewModel returns this same instance as the toolbar view model.
     */
    protected UserCountryViewModel presenter;
    private CountryBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, UserResources.layout.activity_user_country);

        setupToolbar();

        presenter = new UserCountryViewModel(this);
        // Loading must come before the adapter is built: loadCountries creates the section arrays,
        // and the adapter keeps the arrays that exist when it is constructed.
        presenter.loadCountries();
        binding.setViewModel(presenter);

        final StickyListHeadersListView stickyList = binding.listView;
        // The fast-scroll index takes its sections and positions from the adapter's SectionIndexer
        // methods.
        stickyList.setFastScrollEnabled(true);
        // The list draws no dividers of its own.
        stickyList.setDivider(null);
        stickyList.setOnStickyHeaderChangedListener(this);
        stickyList.setOnStickyHeaderOffsetChangedListener(this);

        CountryAdapter adapter = new CountryAdapter(this, presenter.items, presenter.sectionPositions, presenter.sectionLetters);
        stickyList.setAdapter(adapter);
    }


    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(UserResources.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
        }
    }

    @Override
    public ToolbarViewModel getViewModel() {
        return presenter;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(UserResources.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem menuItem = menu.findItem(UserResources.id.menu_search);
        if (null != menuItem) {
            // The action view is cast to FrameLayout and given its own click listener; a custom
            // action view takes the click itself instead of passing it on as a menu selection.
            FrameLayout v = (FrameLayout) menuItem.getActionView();

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UserCountryActivity.this, UserCountrySearchActivity.class);
                    // Request code 19654 must match the case in UserCountryViewModel.handleResult,
                    // or the search result is ignored.
                    UserCountryActivity.this.startActivityForResult(intent, 19654);
                    UserCountryActivity.this.overridePendingTransition(UserResources.anim.fade_in, UserResources.anim.fade_out);
                }
            });

            TooltipCompat.setTooltipText(v, GlobalWord.otherSearch.getValue());
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set right after super.finish so it replaces the default
        // transition.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }


    // Fades the sticky header out as it is pushed up by the next one
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onStickyHeaderOffsetChanged(StickyListHeadersListView parent, View headerView, int scrollY) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Alpha falls in a straight line with how far the header has been pushed up: a
            // 40-pixel header at scrollY 10 gets 0.75, and at scrollY 40 it is fully transparent.
            float p = 1 - (float) scrollY / headerView.getMeasuredHeight();
            headerView.setAlpha(p);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
        // Makes the new sticky header fully opaque so it does not keep the fade applied to the
        // previous one.
        header.setAlpha(1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The view model uses the request code to decide whether the result is a country choice.
        presenter.handleResult(requestCode, resultCode, data);
    }

}
