package belmevo.app.ui.splash;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import belmevo.app.R;
import belmevo.app.resource2.V6AppSplashStrings;

/**
 * Second guide page: it inflates its own layout and, once the view exists, fills the title and
 * content text views with the second pair of splash strings. From GuidePagesBaseFragment it
 * inherits the scroll to the bottom on resume, which takes effect only if its layout holds a view
 * with the id scrollView.
 */
public class GuidePagesAllInOneFragment extends GuidePagesBaseFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.guide_pages_view_all_in_one, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView title_tv = (TextView)view.findViewById(R.id.tv_title);
        TextView content_tv = (TextView)view.findViewById(R.id.tv_content);
        title_tv.setText(V6AppSplashStrings.uiContentI2Line1.getValue());
        content_tv.setText(V6AppSplashStrings.uiContentI2Line2.getValue());
    }
}
