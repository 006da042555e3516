/*
 * Shows message details in a swipeable ViewPager, one page per message, with a toolbar that offers
 * back and delete. A MessageDetailPresenter holds the state: its items list feeds the pager
 * adapter, and its selectedIndex is written whenever a page is selected. The lifecycle drives the
 * presenter in order. onResume reloads the items and reselects the current message, and
 * onPostResume shows the progress dialog again if a request is still running. onPause cancels
 * requests and unregisters, and onSaveInstanceState stores the selected id. Cancelling the
 * progress dialog reaches the presenter through onCancelRequested.
 */
package belmevo.app.ui.user.msg.detail.common;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.TooltipCompat;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.ui.base.activity.YQActivity;
import belmevo.app.ui.base.dialog.progress.ProgressDialogFragment;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.binding.ActivityMessageDetailMainBinding;
import belmevo.app.ui.user.msg.detail.model.MessageDetailPresenter;

/**
 * 消息的详情页面
 */
public class MessageDetailActivity extends YQActivity implements ProgressDialogFragment.ProgressListener {
    private ActivityMessageDetailMainBinding binding;
    public MessageDetailPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, UserResources.layout.activity_message_detail_main);

        // The presenter takes the selected id from savedInstanceState when there is one, else from
        // the intent's "id" extra.
        presenter = new MessageDetailPresenter(this, savedInstanceState);

        binding.setViewModel(presenter);

        // Keeps up to three pages on each side of the current one alive, so their WebViews are not
        // rebuilt on every swipe.
        binding.viewPager.setOffscreenPageLimit(3);
        MessageDetailPagerAdapter adapter = new MessageDetailPagerAdapter(this, presenter.items);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // True only from the start of a user drag until the pager goes idle, so page changes
            // made in code are not logged.
            boolean dragging = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (dragging) {
                    // onPageScrolled fires many times per drag, so one swipe can log several
                    // events. The direction comes from comparing the selected index with the
                    // reported position. With page 2 selected, dragging toward page 1 reports
                    // position 1, and 2 > 1 picks the first label. Dragging toward page 3 reports
                    // position 2, which picks the second.
                    UsageStats.logFeatureAction("\u6d88\u606f\u4e2d\u5fc3-\u64cd\u4f5c", presenter.selectedIndex.get() > position ? "\u8be6\u60c5-\u67e5\u770b\u4e0a\u4e00\u9879" : "\u8be6\u60c5-\u67e5\u770b\u4e0b\u4e00\u9879");
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Writing selectedIndex fires the presenter's callback, which either fetches this
                // message's content or shows its cached HTML.
                presenter.selectedIndex.set(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    dragging = true;
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    dragging = false;
                }
            }
        });


        binding.toolbar.setNavigationContentDescription("back");
        binding.toolbar.setNavigationIcon(UserResources.ImageResources.ic_arrow_back);
        binding.toolbar.setTitleTextColor(Color.WHITE);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        binding.toolbar.inflateMenu(UserResources.menu.menu_message_detail);
        // The delete item's title comes from GlobalWord, so the label follows the app's string
        // tables rather than the menu XML.
        binding.toolbar.getMenu().findItem(UserResources.id.menu_delete).setTitle(GlobalWord.otherDelete.getValue());


        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == UserResources.id.menu_delete) {
                    presenter.deleteMessage();
                }
                // Returns true for every item, so a menu click is consumed whatever its id.
                return true;
            }
        });

        showOverflowTooltip();

    }

    /**
     * 给ActionBar添加Tooltip
     */
    private void showOverflowTooltip() {
        // The overflow button is found by the content description AppCompat gives it, since it has
        // no id to look up.
        final String overflowDescription = getString(UserResources.string.abc_action_menu_overflow_description);
        // The overflow button may not exist until the toolbar lays out its menu, so the search
        // runs on every global layout. The listener removes itself only once the button is found;
        // until then it stays registered.
        binding.toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final ArrayList<View> outViews = new ArrayList<>();
                binding.toolbar.findViewsWithText(outViews, overflowDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                if (!outViews.isEmpty()) {
                    TooltipCompat.setTooltipText(outViews.get(0), GlobalWord.otherMore.getValue());
                    // removeOnGlobalLayoutListener exists from API 16; older versions only have
                    // the removeGlobalOnLayoutListener name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        binding.toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        binding.toolbar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // loadItems also registers the presenter on the repository again, which onPause undid.
        presenter.loadItems();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unregister();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs after the activity and its fragments have resumed, so showing a dialog fragment
        // here is allowed.
        presenter.restorePendingDialog();
    }

    @Override
    public void onCancelRequested() {
        presenter.onRequestDone();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.saveState(outState);
    }

    /**
     * 从当前页面回到上一页面
     */
    public void goBack() {
        // When this activity is the task root, finishing would leave no screen behind. The
        // declared parent is therefore started with its parent stack; with no parent declared, the
        // activity just finishes.
        if (isTaskRoot()) {
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            if (upIntent == null) {
                this.finish();
                return;
            } else {
                TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(upIntent)
                        .startActivities();
            }
        } else {
            this.finish();
        }
        // Reached on the parent-stack and plain-finish paths; the no-parent path returns before
        // it.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        goBack();
    }
}
