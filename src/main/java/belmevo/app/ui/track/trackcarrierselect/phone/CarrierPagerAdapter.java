/*
 * Backs a ViewPager with page views added up front and titles fixed at construction. A page is
 * shown by attaching its stored view to the container and removed by detaching it again.
 */
package belmevo.app.ui.track.trackcarrierselect.phone;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CarrierPagerAdapter extends PagerAdapter {

    private List<String> titles;

    private List<View> views = new ArrayList<>();

    public CarrierPagerAdapter(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count comes from titles, not views, so at least as many views as titles must be
        // added before the pager uses this adapter.
        return titles.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    public void addPage(View v){
        views.add(v);
    }

    public void addPageAt(int index, View v){
        // Inserting shifts every later page up by one, so how pages pair with titles depends on
        // the order of these calls.
        views.add(index, v);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
