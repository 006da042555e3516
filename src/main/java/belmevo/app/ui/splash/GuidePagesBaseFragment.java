package belmevo.app.ui.splash;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ScrollView;

import belmevo.app.R;

/**
 * On every resume, scrolls the page's ScrollView with the id scrollView to its bottom. The scroll
 * is posted so it runs after layout, and pages without that view are skipped.
 */
public class GuidePagesBaseFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        final ScrollView scrollView = (ScrollView) getView().findViewById(R.id.scrollView);
        if(scrollView !=null) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }
}
