/*
 * Hosts the message list screen. It binds a MessageMainViewModel to the layout, wires the view
 * model's observable items into a MessageAdapter, and forwards lifecycle, refresh, scroll, menu
 * and progress-cancel events to the view model. The toolbar gets a navigation handler, a mark-all
 * menu item and a tooltip for its overflow button. Leaving the screen goes through goBack, which
 * finishes the activity or, when it is the task root, rebuilds a task from the home deep link.
 */
package belmevo.app.ui.user.msg.main.common;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.TooltipCompat;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.Msg;
import belmevo.app.ui.base.AdapterNotifier;
import belmevo.app.ui.base.activity.YQActivity;
import belmevo.app.ui.base.dialog.progress.ProgressDialogFragment;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.binding.MessageMainBinding;
import belmevo.app.ui.user.msg.main.viewmodel.MessageMainViewModel;

public class MessageMainActivity extends YQActivity implements ProgressDialogFragment.ProgressListener {

    private MessageMainBinding binding;
    private MessageMainViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupToolbar and setupList run, since both reach their
        // views through it.
        binding = DataBindingUtil.setContentView(this, UserResources.layout.activity_message_main);

        viewModel = new MessageMainViewModel(this);
        binding.setViewModel(viewModel);

        setupToolbar();
        setupList();
    }

    private void setupList() {
        // The adapter shares the view model's list, and AdapterNotifier turns that list's change
        // callbacks into adapter notifications.
        MessageAdapter adapter = new MessageAdapter(viewModel.items, this);
        viewModel.items.addOnListChangedCallback(new AdapterNotifier(adapter));
        viewModel.items.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<Object>>() {
            @Override
            public void onChanged(ObservableList<Object> sender) {

            }

            @Override
            public void onItemRangeChanged(ObservableList<Object> sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableList<Object> sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeMoved(ObservableList<Object> sender, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<Object> sender, int positionStart, int itemCount) {
                // More data is requested only when fewer than ten items are removed and the list
                // is still not empty. For example, removing 1 item of 15 calls loadMore, while
                // removing 10 items, or removing the last remaining item, does not.
                if (itemCount < 10) {
                    if (sender.size() != 0) {
                        viewModel.loadMore();
                    }
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // A fixed size tells RecyclerView that item changes never alter its own dimensions, so it
        // can skip a full relayout on each change.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.onRefresh();
            }
        });
        // The view model itself is passed as the scroll listener, so MessageMainViewModel must be
        // a RecyclerView.OnScrollListener.
        binding.recyclerView.addOnScrollListener(viewModel);
    }

    private void setupToolbar() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        binding.toolbar.inflateMenu(UserResources.menu.menu_message_main);
        // The item's title is replaced at runtime with the localized string from Msg, overriding
        // the one in the menu resource.
        binding.toolbar.getMenu().findItem(UserResources.id.menu_mark_all_read).setTitle(Msg.gButtonMarkAllAsUnRead.getValue());
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == UserResources.id.menu_mark_all_read) {
                    viewModel.markAllRead();
                }
                // Every menu click is reported as handled, including ids other than the mark-all
                // item.
                return true;
            }
        });

        setupTooltip();
    }

    private void setupTooltip() {
        final String overflowDescription =
                getString(UserResources.string.abc_action_menu_overflow_description);

        ViewTreeObserver viewTreeObserver = binding.toolbar.getViewTreeObserver();
        // The overflow button exists only after the toolbar lays out its menu, so the lookup runs
        // in a global layout callback.
        viewTreeObserver.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        final ArrayList<View> outViews = new ArrayList<>();
                        // The overflow button is found by matching its content description against
                        // the framework's overflow string.
                        binding.toolbar.findViewsWithText(outViews, overflowDescription,
                                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                        // Until the button appears, the listener stays registered and tries again
                        // on every layout pass; once the button is found, it sets the tooltip and
                        // unregisters itself.
                        if (!outViews.isEmpty()) {
                            TooltipCompat.setTooltipText(outViews.get(0), GlobalWord.otherMore.getValue());
                            // removeOnGlobalLayoutListener exists only from API 16; older releases
                            // use the deprecated removeGlobalOnLayoutListener.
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
        viewModel.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model's teardown runs only when the activity is destroyed.
        viewModel.onDestroy();

    }

    @Override
    public void onCancelRequested() {
        // When the progress dialog is cancelled, the view model runs its pending action.
        viewModel.performPendingAction();
    }

    public void goBack() {
        // As task root, finishing would leave the app, so TaskStackBuilder starts the home deep
        // link together with its parent stack.
        if (isTaskRoot()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://home"));
            TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).startActivities();
        } else {
            finish();
        }
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        goBack();
    }
}
