/*
 * Runs the onboarding guide: three fragments in a ViewPager, in the order welcome, all-in-one,
 * notification, with a circle indicator tracking the page. The cancel icon closes the guide with a
 * slide-out animation. The next button first opens the user entrance screen when no backend user
 * is logged in, then closes the guide either way. Back presses are swallowed and this activity
 * writes no instance state, so those two buttons are the only exits and a recreated activity
 * builds its pages anew in onCreate.
 */
package belmevo.app.ui.splash;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.resource2.V6AppSplashStrings;
import belmevo.app.ui.base.activity.YQActivity;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;

public class GuidePagesActivity extends YQActivity {

    private GuidePagesAdapter pagesAdapter;
    private View cancelButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_pages);

        // setStatusBarColor exists only from Lollipop (API 21) on, so older devices keep the
        // theme's status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor("#dcdcdc"));
        }

        ViewPager viewpager = (ViewPager) findViewById(R.id.view_pager);
        FragmentManager fragmentManager = getSupportFragmentManager();
        cancelButton = findViewById(R.id.iv_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // overridePendingTransition is called right after finish so the exit uses these
                // animations instead of the default ones.
                finish();
                overridePendingTransition(R.anim.true_fade_in, R.anim.slide_out_bottom);
            }
        });
        // List order is page order; the adapter hands back these same instances from getItem.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new GuidePagesWelcomeFragment());
        fragments.add(new GuidePagesAllInOneFragment());
        fragments.add(new GuidePagesNotificationFragment());
        pagesAdapter = new GuidePagesAdapter(fragmentManager, fragments);
        viewpager.setAdapter(pagesAdapter);

        CirclePageIndicator circlePageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        circlePageIndicator.setFillColor(ResourceHelper.getColor(R.color.main_color_500));
        circlePageIndicator.setPageColor(ResourceHelper.getColor(R.color.main_color_dark));
        circlePageIndicator.setRadius(ResourceHelper.getDimensionPixelSize(R.dimen.radius));
        circlePageIndicator.setSnap(true);
        circlePageIndicator.setStrokeWidth(0);
        circlePageIndicator.setViewPager(viewpager);
        // A limit of 4 covers more than the two pages beside any page, so all three fragments stay
        // created while swiping.
        viewpager.setOffscreenPageLimit(4);
        pagesAdapter.notifyDataSetChanged();

        Button nextBtn = (Button) findViewById(R.id.btn_next);
        nextBtn.setText(V6AppSplashStrings.btnOk.getValue());
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users skip the entrance screen. For everyone else it is started before
                // finish, so it appears as the guide closes.
                if (!YQApplication.getComponent().getBackendUser().isLoggedIn()) {
                    Intent intent = new Intent(GuidePagesActivity.this, UserEntranceActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_bottom, R.anim.true_fade_out);
                }
                finish();
            }
        });
    }

    /**
     * Because super is not called, neither view nor fragment state goes into outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不保存页面状态
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    /**
     * Holds fragments created up front instead of creating them in getItem; a position must lie
     * between 0 and size minus 1.
     */
    public static class GuidePagesAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> fragments;

        public GuidePagesAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Passing this through keeps the default POSITION_UNCHANGED, so notifyDataSetChanged does
         * not replace pages that already exist.
         */
        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
    }
}
