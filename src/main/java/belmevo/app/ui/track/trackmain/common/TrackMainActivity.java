/*
 * Runs the main tracking screen. onCreate builds a TrackMainViewModel and subscribes to its
 * observable lists and flags, so the floating button, the first-run tap-target prompt and the
 * toolbar badges follow its state. It then hands list binding to TrackMainSetup on tablets or
 * TrackMainBinder on phones, and wires the donate and rate-us banners. Toolbar action views
 * forward clicks to onOptionsItemSelected, which opens the user center, an overflow popup or the
 * message center. onResume refreshes the view model and re-evaluates both banners, and onResult
 * removes or archives numbers after a yes/no dialog.
 */
package belmevo.app.ui.track.trackmain.common;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.TooltipCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.fundamental.environment.AppEnvironment;
import belmevo.app.resource2.DonateStrings;
import belmevo.app.resource2.GlobalNavigationStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.V6AppGuideStrings;
import belmevo.app.resource2.V6AppScanStrings;
import belmevo.app.resource2.V6AppStrings;
import belmevo.app.ui.base.activity.YQActivity;
import belmevo.app.ui.base.dialog.choose.YesNoDialogFragment;
import belmevo.app.ui.base.dialog.rate.RateUsDialogFragment;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.popup.PopupMenuAdapter;
import belmevo.app.ui.base.popup.PopupMenuItem;
import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.trackedit.phone.TrackEditActivity;
import belmevo.app.ui.track.trackinput.phone.TrackInputActivity;
import belmevo.app.ui.track.trackmain.adapter.TrackMainSetup;
import belmevo.app.ui.track.trackmain.pages.TrackMainBinder;
import belmevo.app.ui.track.trackmain.viewmodel.TrackItemViewModel;
import belmevo.app.ui.track.trackmain.viewmodel.TrackMainViewModel;
import belmevo.app.ui.track.trackmain.viewmodel.TrackUrlHandler;
import belmevo.app.ui.track.trackresult.common.TrackResultActivity;

public class TrackMainActivity extends YQActivity implements YesNoDialogFragment.ResultListener {

  /**
   * Toggled only through setDonateVisible; it is assigned in onCreate, so setDonateVisible must
   * not run before that.
   */
  private FrameLayout donateLayout;
  private LinearLayout rateUsLayout;
  /**
   * Holds the tap-target prompt while it is on screen, and is cleared again when the user presses
   * it. The null check in the showWelcome callback relies on this field to avoid stacking a second
   * prompt.
   */
  private MaterialTapTargetPrompt snackbar;
  /**
   * Assigned in initToolbar only when the menu has a login item, so it stays null until then, or
   * for good without that item. loginBadge is assigned at the same time.
   */
  private ImageView loginIcon;
  private View loginBadge;
  private View messageBadge;
  private TrackMainViewModel viewModel;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(ResIds.layout.track_main);

    // 初始化viewModel
    viewModel = new TrackMainViewModel(this, savedInstanceState);

    // One callback instance serves both the active and archived lists, and only removals act.
    // sender is whichever list fired, so emptying either list shows the floating button again,
    // even if the other list still has items.
    ObservableList.OnListChangedCallback listChangedCallback = new ObservableList.OnListChangedCallback<ObservableList<TrackItemViewModel>>() {

      @Override public void onChanged(ObservableList<TrackItemViewModel> sender) {
      }

      @Override public void onItemRangeChanged(
          ObservableList<TrackItemViewModel> sender,
          int positionStart,
          int itemCount) {
      }

      @Override public void onItemRangeInserted(
          ObservableList<TrackItemViewModel> sender,
          int positionStart,
          int itemCount) {
      }

      @Override public void onItemRangeMoved(
          ObservableList<TrackItemViewModel> sender,
          int positionStart,
          int itemCount, int itemCount2) {
      }

      @Override public void onItemRangeRemoved(
          ObservableList<TrackItemViewModel> sender,
          int positionStart,
          int itemCount) {
        if (sender.size() == 0) {
          ((FloatingActionButton) findViewById(ResIds.id.floatingActionButton)).show();
        }
      }
    };

    viewModel.activeItems.addOnListChangedCallback(listChangedCallback);
    viewModel.archivedItems.addOnListChangedCallback(listChangedCallback);

    // 显示遮罩层
    viewModel.showWelcome.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable sender, int propertyId) {
        // The callback fires on every change, including a change to false, so the flag is read
        // again here. The null check blocks a second prompt while one is showing.
        if (viewModel.showWelcome.get()
            && snackbar == null) {
          snackbar = new MaterialTapTargetPrompt.Builder(TrackMainActivity.this).setBackgroundColour(
            ResourceHelper.getColor(ResIds.color.main_color_500)
          ).setTarget(
            findViewById(ResIds.id.floatingActionButton)
          ).setPrimaryText(GlobalWord.otherAddNumbers.getValue()).setSecondaryText(
            V6AppGuideStrings.tipsHomeAddNumber.getValue()
          ).setAnimationInterpolator(
            new FastOutSlowInInterpolator()
          ).setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {

            @Override
            public void onPromptStateChanged(
                MaterialTapTargetPrompt showCase,
                int action) {
              // Only a focal or non-focal press releases the reference; other prompt states keep
              // it, so a later true showWelcome cannot open a second prompt over the first.
              if (action == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED
                  || action == MaterialTapTargetPrompt.STATE_NON_FOCAL_PRESSED) {
                snackbar = null;
              }
            }
          }).create();
          snackbar.show();
        }
      }
    });

    viewModel.loggedIn.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(
          Observable sender,
          int propertyId) {
        // Badge rule: visible only when logged out and the store's show-entrance flag is set. For
        // example, logged out with the flag true gives VISIBLE, while logged in gives GONE
        // whatever the flag is.
        boolean loggedIn = ((ObservableBoolean) sender).get();
        // The callbacks are registered before initToolbar assigns loginIcon later in onCreate, so
        // earlier events are skipped here. initToolbar sets the initial icon itself.
        if (loginIcon != null) {
          loginIcon.setImageResource(
            loggedIn ? ResIds.drawable.small_user_face : ResIds.drawable.user_no_login
          );
          loginBadge.setVisibility(
            !loggedIn
              && TrackDependencies.getInstance().getTrackListStore().getShowEntrance() ? View.VISIBLE : View.GONE
          );
        }
      }
    });

    viewModel.hasUnread.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(
          Observable sender,
          int propertyId) {
        boolean hasMessage = ((ObservableBoolean) sender).get();
        if (messageBadge != null) {
          messageBadge.setVisibility(
            hasMessage
              ? View.VISIBLE : View.GONE
          );
        }
      }
    });

    // Both paths receive the same view model, so the observers registered above work the same on
    // tablets and on phones.
    if (AppEnvironment.isTablet()) {
      TrackMainSetup.setup(this, viewModel);
    } else {
      // 绑定
      TrackMainBinder.bind(this, viewModel);
    }

    // 捐赠
    donateLayout = ((FrameLayout) findViewById(ResIds.id.fl_donate_letter_content));
    // The banner is hidden and donating is disabled in the business layer before the donate page
    // opens, so later onResume calls do not bring the banner back through runWhenAllowed.
    findViewById(ResIds.id.iv_donate_letter).setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(final View v) {
          UsageStats.logFeatureAction("其它-捐赠", "首页-捐赠点击");

          setDonateVisible(false);
          TrackDependencies.getInstance().getBusinessLayer().disableDonate();
          openDonate();
        }
      });

    // Does the same as the donate tap but does not open the donate page.
    findViewById(ResIds.id.tv_donate_cancel).setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(final View v) {
          UsageStats.logFeatureAction("其它-捐赠", "首页-捐赠关闭");

          setDonateVisible(false);
          TrackDependencies.getInstance().getBusinessLayer().disableDonate();
        }
      });

    // RateUs
    rateUsLayout = (LinearLayout) findViewById(ResIds.id.ll_rate_us_content);
    // Clearing the store flag first means later onResume calls keep the banner hidden, as they
    // read isRateUs.
    rateUsLayout.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(final View v) {
          // 标记不再显示RateUs
          TrackDependencies.getInstance().getTrackListStore().setRateUs(
            false
          );

          rateUsLayout.setVisibility(View.GONE);
          showRateUs();
        }
      }
    );

    // 设置RateUs的文案
    ((TextView) findViewById(ResIds.id.tv_rate_us)).setText(
      GlobalWord.otherRateUs.getValue()
    );

    initToolbar();

    ((AppBarLayout) findViewById(ResIds.id.include)).addOnOffsetChangedListener(
      new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i)
        {
          // AppBarLayout offsets are 0 when fully expanded and negative while collapsing.
          // Pull-down stays enabled only above -10: -5 enables it, while -10 or below disables it.
          viewModel.pullDownEnabled.set(i > -10);
        }
      }
    );
  }

  /**
   * Custom action views do not deliver clicks to their menu item by themselves, so each view's
   * listener calls onOptionsItemSelected with the matching item. Every item is optional, and a
   * missing item leaves its fields null.
   */
  private void initToolbar() {
    // 设置toolbar

    final Toolbar toolbar = ((Toolbar) findViewById(ResIds.id.toolbar));
    toolbar.setTitle("");

    toolbar.setLogo(ResIds.drawable.toolbar_logo);
    toolbar.inflateMenu(ResIds.menu.menu_track_main);

    Menu menu = toolbar.getMenu();
    final MenuItem messageItem = menu.findItem(ResIds.id.menu_item_message);
    if (messageItem != null) {
      final FrameLayout specialBnt = (FrameLayout) messageItem.getActionView();
      messageBadge = specialBnt.findViewById(ResIds.id.view_circle);
      specialBnt.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Clearing the flag on the view model also hides messageBadge through the hasUnread
          // callback, since the badge is already assigned. The router is cleared too, before the
          // message center opens.
          viewModel.hasUnread.set(false);
          TrackDependencies.getInstance().getMessageRouter().setHasUnread(false);
          onOptionsItemSelected(messageItem);
        }
      });

      TooltipCompat.setTooltipText(specialBnt, GlobalNavigationStrings.menuMsg.getValue());
    }

    final MenuItem loginItem = menu.findItem(ResIds.id.menu_item_login);
    if (loginItem != null) {
      final FrameLayout specialBnt = (FrameLayout) loginItem.getActionView();
      loginIcon = (ImageView) specialBnt.findViewById(ResIds.id.iv_login);
      loginBadge = specialBnt.findViewById(ResIds.id.view_circle);

      // The loggedIn callback only reacts to later changes, so the starting icon and badge are
      // read here from the backend client, using the same rule.
      boolean isLogin = TrackDependencies.getInstance().getBackendClient().isLoggedIn();
      loginIcon.setImageResource(
        isLogin ? ResIds.drawable.small_user_face : ResIds.drawable.user_no_login
      );

      loginBadge.setVisibility(
        !isLogin
          && TrackDependencies.getInstance().getTrackListStore().getShowEntrance() ? View.VISIBLE : View.GONE
      );

      specialBnt.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onOptionsItemSelected(loginItem);
        }
      });

      TooltipCompat.setTooltipText(specialBnt, GlobalNavigationStrings.userUser.getValue());
    }

    final MenuItem moreItem = menu.findItem(ResIds.id.menu_item_more);
    if (moreItem != null) {
      final FrameLayout specialBnt = (FrameLayout) moreItem.getActionView();

      specialBnt.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onOptionsItemSelected(moreItem);
        }

      });

      TooltipCompat.setTooltipText(specialBnt, GlobalWord.otherMore.getValue());
    }
  }

  /**
   * Returns true for the login, more and message ids; any other id gets the superclass result. The
   * login branch reads loginBadge, which is non-null when the call comes from the login action
   * view.
   */
  @Override
  public boolean onOptionsItemSelected(final MenuItem menuItem) {
    final View actionView = menuItem.getActionView();
    final int menuId = menuItem.getItemId();
    boolean result = true;
    if (menuId == ResIds.id.menu_item_login) {
      UsageStats.logFeatureDuration(
        "首页-用户头像", "", loginBadge.getVisibility() == View.VISIBLE ? 1L : 0L
      );

      startActivity(
        new Intent(
          Intent.ACTION_VIEW,
          Uri.parse("belmevo://usercenter")
        )
      );
      overridePendingTransition(ResIds.anim.slide_in_right, ResIds.anim.slide_out_left);
    } else if (menuId == ResIds.id.menu_item_more) {
      UsageStats.logFeatureAction("首页-更多操作", "更多-点点");

      // Builds a fresh popup on each tap with three fixed entries: edit, scan and donate. The item
      // listener dispatches on the clicked view's id and then dismisses the popup.
      final ListPopupWindow popup = new ListPopupWindow(this);

      List<PopupMenuItem> menuItems = new ArrayList<>();
      PopupMenuItem editMenuItem = new PopupMenuItem(
        ResIds.id.menu_edit_number, "f708", GlobalWord.otherEdit.getValue()
      );
      PopupMenuItem scanMenuItem = new PopupMenuItem(
        ResIds.id.menu_scan, "f01b", V6AppScanStrings.title.getValue()
      );
      PopupMenuItem donateMenuItem = new PopupMenuItem(
        ResIds.id.menu_donate, "f04b", DonateStrings.gShareOgTitle.getValue()
      );
      menuItems.add(editMenuItem);
      menuItems.add(scanMenuItem);
      menuItems.add(donateMenuItem);

      PopupMenuAdapter adapter = new PopupMenuAdapter(this, menuItems);
      adapter.setOnItemClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            int menuId = view.getId();
            if (menuId == ResIds.id.menu_edit_number) {
              UsageStats.logFeatureAction("首页-更多操作", "更多-编辑");
              openEditNumber();
            } else if (menuId == ResIds.id.menu_scan) {
              UsageStats.logFeatureAction("首页-更多操作", "更多-扫描");
              openTrackInput(true);
            } else if (menuId == ResIds.id.menu_donate) {
              UsageStats.logFeatureAction("首页-更多操作", "更多-捐赠");
              openDonate();
            }

            popup.dismiss();
          }
        }
      );

      popup.setAdapter(adapter);

      int actionBarHeight = actionView.getHeight();
      popup.setAnchorView(actionView);

      popup.setContentWidth(getResources().getDimensionPixelSize(ResIds.dimen.overflow_width));
      popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
      popup.setDropDownGravity(Gravity.END);
      // Pulls the popup up by the anchor's height minus one margin. For example, a 56 px anchor
      // with an 8 px margin gives an offset of -48, so the popup overlaps the action bar.
      popup.setVerticalOffset(
        -actionBarHeight + ResourceHelper.getDimensionPixelSize(
          ResIds.dimen.margin_8));
      popup.setHorizontalOffset(
        -ResourceHelper.getDimensionPixelSize(ResIds.dimen.margin_8));
      // A modal ListPopupWindow receives all touch and key input while it is shown.
      popup.setModal(true);
      popup.show();

    } else if (menuId == ResIds.id.menu_item_message) {
      openMessageCenter();

    } else {
      result = super.onOptionsItemSelected(menuItem);
    }

    return result;
  }

  /**
   * 打开消息中心
   */
  private void openMessageCenter() {

    // Logged-in users go straight to the message center with a side slide. Everyone else is sent
    // to the login entrance with a bottom slide, and the feature is logged only in that branch.
    if (TrackDependencies.getInstance().getBackendClient().isLoggedIn()) {
      startActivity(
        new Intent(
          Intent.ACTION_VIEW,
          Uri.parse("belmevo://message")
        )
      );
      overridePendingTransition(ResIds.anim.slide_in_right, ResIds.anim.slide_out_left);

    } else {
      // 去登录
      startActivity(
        new Intent(
          Intent.ACTION_VIEW,
          Uri.parse("belmevo://userentrance")
        )
      );
      overridePendingTransition(ResIds.anim.slide_in_bottom, ResIds.anim.true_fade_out);
      UsageStats.logFeature("首页-消息中心入口");
    }
  }

  @Override protected void onResume() {
    super.onResume();

    viewModel.onResume();

    // Whether and when the banner appears is up to the business layer. This method can only show
    // the banner; hiding it is left to the donate click handlers.
    TrackDependencies.getInstance().getBusinessLayer().runWhenAllowed(
      new Runnable() {
        @Override
        public void run() {
          UsageStats.logFeatureAction("其它-捐赠", "首页-捐赠显示");

          setDonateVisible(true);
        }
      }
    );

    // Read again on every resume, so a flag cleared by a rate-us tap keeps the banner hidden.
    rateUsLayout.setVisibility(
      TrackDependencies.getInstance().getTrackListStore().isRateUs()
        ? View.VISIBLE : View.GONE
    );

    ((FloatingActionButton) findViewById(ResIds.id.floatingActionButton)).show();
  }

  @Override
  protected void onPause() {
    super.onPause();

    viewModel.onPause();
  }

  /**
   * Only the number is passed, under the "trackNo" extra.
   */
  public void openTrackResult(String trackNo, boolean newTask) {
    Intent intent = new Intent(this, TrackResultActivity.class);
    intent.putExtra("trackNo", trackNo);
    startActivity(intent);
    overridePendingTransition(ResIds.anim.slide_in_right, ResIds.anim.slide_out_left);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * The screen is singleTask: a link into the running app comes here instead of to onCreate.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent means later getIntent calls return the new link rather than the
    // one that first created the activity.
    setIntent(intent);
    new TrackUrlHandler().handleIntent(this, null);
  }

  public void openTrackInput(boolean isScanQrCode) {
    Intent intent = new Intent(this, TrackInputActivity.class);
    // The extra is added only when scanning, so its absence means plain manual input.
    if (isScanQrCode) {
      intent.putExtra("startInputScan", isScanQrCode);
    }
    startActivity(intent);
    overridePendingTransition(ResIds.anim.slide_in_right,
                              ResIds.anim.slide_out_left);
  }

  public void openEditNumber() {
    // Tab 0 is the active list and any other index is the archive. The editor opens only when the
    // selected list has rows. For example, tab 1 with an empty archive shows the no-number toast
    // instead.
    boolean activeItemsTab = viewModel.tabIndex.get() == 0;
    boolean ok = (activeItemsTab ? viewModel.activeItems.size() : viewModel.archivedItems.size())
      > 0;

    if (ok) {
      Intent intent = new Intent(this, TrackEditActivity.class);
      intent.putExtra("isActive", activeItemsTab);
      startActivity(intent);

      overridePendingTransition(
        ResIds.anim.fade_in,
        ResIds.anim.fade_out);
    } else {
      ToastUtil.showToast(this,
                          V6AppStrings.tipsOperationNoNumber.getValue()
      );
    }
  }

  public void openDonate() {
    startActivity(
      new Intent(
        Intent.ACTION_VIEW,
        Uri.parse("belmevo://donate")
      )
    );
    overridePendingTransition(ResIds.anim.slide_in_bottom, ResIds.anim.true_fade_out);
  }

  public void showRateUs() {
    TrackDependencies.getInstance().getFundamentalPrefs().show(
      this, RateUsDialogFragment.class, null, "rate_us");
  }

  public void setDonateVisible(boolean visible) {
    donateLayout.setVisibility(
      visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onRequestPermissionsResult(
    int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only responses with this request code are handled here; others only reach the superclass. An
    // empty grantResults array, as from a cancelled request, falls into the toast branch.
    if (requestCode == 125) {
      // 拒绝时, 返回-1, 允许时, 返回0
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        openTrackInput(true);
      } else {
        ToastUtil.showToast(this,
                            V6AppScanStrings.tipsCameraAuthority.getValue()
        );
      }
    }
  }

  @Override public void onResult(boolean ok, Bundle info) {
    if (ok) {
      // Operation 1 removes the numbers. Any other value, including a missing key that defaults to
      // 0, archives them. Both read the list under "stringsList", and a negative answer does
      // nothing.
      if (info.getInt("operation", 0)
          == 1) {
        viewModel.removeItems(info.getStringArrayList("stringsList"));
      } else {
        viewModel.moveToArchived(info.getStringArrayList("stringsList"));
      }
    }
  }
}
