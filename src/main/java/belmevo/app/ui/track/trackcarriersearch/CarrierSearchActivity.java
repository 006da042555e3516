/*
 * Screen for finding a carrier by typed text. onCreate inflates the data-bound layout, creates a
 * CarrierSearchViewModel, then wires the toolbar with its search input and the list, whose adapter
 * reads viewModel.carriers directly and hears of changes through AdapterNotifier. Each edit of the
 * input runs a search through TrackDependencies, updates the view model's searchText and carriers,
 * and shows a cancel menu item while text is present. That item's action view clears the input,
 * which runs the same path with empty text.
 */
package belmevo.app.ui.track.trackcarriersearch;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.resource2.ResourceSetSable;
import belmevo.app.ui.base.AdapterNotifier;
import belmevo.app.ui.base.activity.YQActivity;
import belmevo.app.ui.track.R;
import belmevo.app.ui.track.databinding.CarrierSearchBinding;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.trackcarriersearch.viewmodel.CarrierSearchViewModel;

public class CarrierSearchActivity extends YQActivity {
  private CarrierSearchViewModel viewModel;
  private CarrierSearchBinding binding;
  private MenuItem cancelMenuItem;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // setStatusBarColor exists from API 21, so older devices keep their default status bar.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setStatusBarColor(Color.parseColor("#dcdcdc"));
    }

    binding = DataBindingUtil.setContentView(this, R.layout.activity_carrier_search);

    // Must exist before setupRecyclerView, which hands viewModel.carriers to the adapter.
    viewModel = new CarrierSearchViewModel(this);

    setupToolbar();

    setupRecyclerView();

    binding.setItem(viewModel);

  }

  private void setupRecyclerView() {
    RecyclerView recyclerView = binding.recyclerView;

    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));

    CarrierSearchAdapter adapter = new CarrierSearchAdapter(this, viewModel.carriers);
    // The adapter holds this same list, so change notifications on it keep the RecyclerView in
    // step without copying.
    viewModel.carriers.addOnListChangedCallback(new AdapterNotifier(adapter));
    recyclerView.setAdapter(adapter);


    DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
    // With change animations off, a row updated in place is rebound directly instead of
    // cross-faded.
    itemAnimator.setSupportsChangeAnimations(false);
    recyclerView.setItemAnimator(itemAnimator);
  }

  private void setupToolbar() {
    Toolbar toolbar = binding.toolbar;
    setSupportActionBar(toolbar);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayUseLogoEnabled(false);
      actionBar.setDisplayShowTitleEnabled(true);
      actionBar.setDisplayShowHomeEnabled(false);
      actionBar.setTitle("");
    }

    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    binding.searchInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Starts empty, so cleared text loads an empty carrier list.
        List<String> result = new ArrayList<>();
        String searchText = editable.toString();
        if (searchText.length() > 0) {
          result = TrackDependencies.getInstance().getAppState().search(searchText);
          // Only an empty match list sets the no-result message; when matches are found searchText
          // is left as it was.
          if (result.size() == 0){
            viewModel.searchText.set(ResourceSetSable.noSearchResult.getValue());
          }
        } else {
          viewModel.searchText.set("");
        }
        // cancelMenuItem stays null until the menu is prepared, so edits before that skip the
        // visibility step.
        if (cancelMenuItem != null){
          cancelMenuItem.setVisible((searchText.length() > 0));
        }
        viewModel.loadCarriers(result);
      }
    });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_cancel, menu);
    return true;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {

    // Runs each time the menu is prepared and hides the item; the next non-empty edit shows it
    // again.
    cancelMenuItem = menu.findItem(R.id.menu_cancel);
    if (cancelMenuItem != null){
      // The action view is cast to FrameLayout, so menu_cancel's action layout needs a FrameLayout
      // root.
      FrameLayout frameLayout = (FrameLayout)cancelMenuItem.getActionView();
      frameLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Clearing the text fires afterTextChanged with empty text, which hides this item and
          // loads an empty list.
          binding.searchInput.setText("");
        }
      });
      cancelMenuItem.setVisible(false);
    }
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void finish() {
    super.finish();
    // Called after super.finish so the exit uses the fade pair instead of the default transition.
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }
}
