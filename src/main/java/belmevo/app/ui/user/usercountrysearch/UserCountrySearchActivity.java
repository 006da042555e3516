/*
 * Runs the country search screen. Each edit of the input field queries the preferences search,
 * feeds the results into the view model's list, and shows a cancel action while text is present.
 * The view model's observable list is the adapter's data, and an AdapterNotifier forwards its
 * changes to the RecyclerView. The toolbar's up arrow and the view model's selection both close
 * the screen through finish, which adds a fade transition.
 */
package belmevo.app.ui.user.usercountrysearch;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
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

import belmevo.app.ui.base.AdapterNotifier;
import belmevo.app.ui.base.activity.YQActivity;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.binding.ActivityCountrySearchBinding;
import belmevo.app.ui.user.di.UserDependencies;

public class UserCountrySearchActivity extends YQActivity{
    private CountrySearchViewModel viewModel;
    private ActivityCountrySearchBinding binding;
    private MenuItem cancelMenuItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(Color.parseColor("#dcdcdc"));
        }
        binding=DataBindingUtil.setContentView(this, UserResources.layout.activity_country_search);
        // The view model must exist before setupRecyclerView runs, because the adapter is built on
        // its items list.
        viewModel=new CountrySearchViewModel(this);
        setupToolbar();
        setupRecyclerView();
        binding.setViewModel(viewModel);
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView=binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        //绑定layoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        //绑定适配器
        CountrySearchAdapter adapter = new CountrySearchAdapter(viewModel.items,this);
        // Without this callback, the adapter would not learn of the clear and add calls in
        // updateItems, and the rows on screen would go stale.
        viewModel.items.addOnListChangedCallback(new AdapterNotifier(adapter));
        recyclerView.setAdapter(adapter);

        //绑定动画
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Change animations are off, so rebinding a row does not cross-fade between its old and
        // new content.
        itemAnimator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(itemAnimator);

        //添加Decoration
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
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
            public void onClick(View v) {
                UserCountrySearchActivity.this.finish();
            }
        });
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                List<String> searchResult=new ArrayList<>();
                String text=s.toString();
                if( text.length()>0){
                    searchResult = UserDependencies.getInstance().getPreferences().search(text);
                    // Empty input or an empty result clears searchText; a non-empty result leaves
                    // its current value unchanged.
                    if(searchResult.size()==0){
                        viewModel.searchText.set("");
                    }
                }else{
                    viewModel.searchText.set("");
                }
                // The first edit can arrive before the menu is prepared, so cancelMenuItem may
                // still be null here.
                if(cancelMenuItem!=null){
                    cancelMenuItem.setVisible(text.length()>0);
                }
                // Runs on every edit, including the clear from the cancel action, so the list
                // follows the current text; blank input passes an empty list and empties it.
                viewModel.updateItems(searchResult);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(UserResources.menu.menu_cancel, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The item is captured here for the text watcher. It is hidden each time the menu is
        // prepared and reappears on the next non-empty edit.
        cancelMenuItem = menu.findItem(UserResources.id.menu_cancel);
        if(cancelMenuItem!=null){
            //处理取消菜单的点击事件
            ((FrameLayout)cancelMenuItem.getActionView()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the input fires afterTextChanged, which empties the list and hides
                    // this item again.
                    binding.input.setText("");
                }
            });
            cancelMenuItem.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade pair replaces the default exit animation on every
        // close path, including after selectCountry sets its result.
        overridePendingTransition(UserResources.anim.fade_in,UserResources.anim.fade_out);
    }
}
