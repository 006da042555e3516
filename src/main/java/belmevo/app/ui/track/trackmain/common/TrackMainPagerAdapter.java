/*
 * Supplies a ViewPager with two page views, the active and archived lists, which must be added
 * beforehand with addPage. Each stored view serves as its own page key.
 */
package belmevo.app.ui.track.trackmain.common;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.resource2.GlobalWord;

/**
 * 首页及存档页面的数据适配器
 */
public class TrackMainPagerAdapter extends PagerAdapter {

  private List<View> pages = new ArrayList<View>();

  @Override
  public int getCount() {
    // The count is fixed at 2, so addPage must have been called at least twice before the pager
    // asks for items.
    return 2;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    container.addView(pages.get(position));
    return pages.get(position);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    ViewPager pager = (ViewPager) container;
    pager.removeView((View) object);
  }

  public void addPage(View view) {
    pages.add(view);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    String title;
    // Position 0 gets the activation title, and every other position the archivation title.
    title = position == 0 ? GlobalWord.otherActivation.getValue() : GlobalWord.otherArchivation.getValue();
    return title;
  }

}
