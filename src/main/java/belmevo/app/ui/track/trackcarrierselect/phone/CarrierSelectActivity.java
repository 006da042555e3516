/*
 * Hosts the carrier picker as a toolbar, a tab strip and a pager whose pages are built once from
 * the view model's groups. onCreate creates the view model first because the toolbar title, page
 * titles and page contents all read from it. Each group becomes a RecyclerView page, and an
 * alphabetical sticky-header list is inserted among them. Lifecycle callbacks and activity results
 * are forwarded to the view model, and the search action opens a separate search screen that
 * carries the same read-only flag.
 */
package belmevo.app.ui.track.trackcarrierselect.phone;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.TooltipCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import belmevo.app.resource2.CommonStrings;
import belmevo.app.resource2.GlobalNavigationStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.ui.base.activity.YQActivity;
import belmevo.app.ui.track.databinding.CarrierActivityBinding;
import belmevo.app.ui.track.trackcarriersearch.CarrierSearchActivity;
import belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierSelectViewModel;

public class CarrierSelectActivity extends YQActivity implements
        StickyListHeadersListView.OnStickyHeaderChangedListener, StickyListHeadersListView.OnStickyHeaderOffsetChangedListener {
    private CarrierActivityBinding binding;
    private CarrierSelectViewModel viewModel;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new CarrierSelectViewModel(this);
        // The layout must be set before initToolbar and initPager, which look up views in the
        // inflated layout.
        binding = DataBindingUtil.setContentView(this, belmevo.app.ui.track.ResIds.layout.activity_carrier);

        initToolbar();
        initPager();
        // Tabs take their labels from the pager adapter, so this runs only after initPager has set
        // it.
        setupTabs();

        binding.setCarrier(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }



    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(belmevo.app.ui.track.ResIds.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayUseLogoEnabled(false);
            bar.setDisplayShowTitleEnabled(true);
            bar.setDisplayShowHomeEnabled(false);
            // When readableOnly is set, the title is the navigation menu's carrier list string;
            // otherwise it is the carrier selection title.
            bar.setTitle(
                    viewModel.readableOnly ?
                            GlobalNavigationStrings.menuCarrierList.getValue() : CommonStrings.carrierSelectTitle.getValue());

        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initPager() {

        // The adapter counts pages by these titles, so groupTitles needs one entry per group plus
        // one for the sticky list added below.
        CarrierPagerAdapter pagerAdapter = new CarrierPagerAdapter(viewModel.groupTitles);

        for(List<Object> items: viewModel.items){

            RecyclerView list = new RecyclerView(this) ;
            list.setHasFixedSize(true);
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(new CarrierItemAdapter(this, items));
            // Change animations are off, so rebinding an item updates it in place instead of
            // cross-fading.
            DefaultItemAnimator animator = new DefaultItemAnimator();
            animator.setSupportsChangeAnimations(false);
            list.setItemAnimator(animator);
            pagerAdapter.addPage(list);
        }

        // The sticky list goes first when readableOnly is set and second otherwise; with groups A
        // and B and readableOnly false, the pages are A, the sticky list, then B.
        pagerAdapter.addPageAt(viewModel.readableOnly?0:1, createStickyList());

        binding.viewPager.setAdapter(pagerAdapter);
    }

    private View createStickyList() {
        LinearLayout container = new LinearLayout(this);
        StickyListHeadersListView stickyList = new StickyListHeadersListView(this);
        stickyList.setFastScrollEnabled(true);
        stickyList.setDivider(null);
        stickyList.setOnStickyHeaderChangedListener(this);
        stickyList.setOnStickyHeaderOffsetChangedListener(this);
        stickyList.setAdapter(
                new StickyCarrierAdapter(this, viewModel.sectionItems, viewModel.sectionStarts, viewModel.sectionLetters));

        // -1 is MATCH_PARENT, so the list fills the wrapper in both width and height.
        container.addView(stickyList, -1, -1);
        return container;
    }

    private void setupTabs() {
        binding.tabs.setupWithViewPager(binding.viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(belmevo.app.ui.track.ResIds.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(belmevo.app.ui.track.ResIds.id.menu_search);
        if (menuItem != null) {
            FrameLayout actionView = (FrameLayout) menuItem.getActionView();
            // Clicks on the custom action view open search with the read-only flag; its result
            // comes back through onActivityResult to the view model.
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(CarrierSelectActivity.this, CarrierSearchActivity.class);
                    i.putExtra("onlyReadable", viewModel.readableOnly);
                    startActivityForResult(i, 10054);
                    overridePendingTransition(belmevo.app.ui.track.ResIds.anim.fade_in, belmevo.app.ui.track.ResIds.anim.fade_out);
                }
            });
            TooltipCompat.setTooltipText(actionView, GlobalWord.otherSearch.getValue());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onPause() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) binding.getRoot().getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // It uses the root view's window token, so the keyboard is hidden whichever field holds
        // focus.
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
        super.onPause();

        viewModel.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so this slide replaces the default exit transition, including
        // on the toolbar's navigation click.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onStickyHeaderOffsetChanged(StickyListHeadersListView l, View header, int offset) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Fades the header with its offset: with a measured height of 60 and an offset of 30
            // the alpha is 0.5, and an offset of 0 leaves it opaque.
            header.setAlpha(1 - (float) offset / header.getMeasuredHeight());
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
        // A header that becomes sticky starts fully opaque again, which undoes any fade left from
        // a previous offset.
        header.setAlpha(1);
    }
}
