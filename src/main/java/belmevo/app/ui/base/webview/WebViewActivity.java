/*
 * Hosts a WebViewFragment under a toolbar. createIntent puts the title and url into extras, and
 * onCreate shows the title, makes the back arrow finish the screen and adds the fragment for the
 * url. finish then plays the slide-out animation.
 */
package belmevo.app.ui.base.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import belmevo.app.R;
import belmevo.app.ui.base.activity.YQActivity;

/**
 * A web page under a toolbar with its title and a back arrow.
 */
public class WebViewActivity extends YQActivity {

    /**
     * The "title" and "url" keys must match the ones onCreate reads back.
     */
    public static Intent createIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Added only on first creation: after recreation the fragment manager restores the
        // fragment it already holds, and adding another here would stack a second page over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContent, WebViewFragment.newInstance(getIntent().getStringExtra("url")))
                    .commit();
        }
    }

    /**
     * Callers slide the page in from the right; it slides out the same way.
     */
    @Override
    public void finish() {
        super.finish();
        // The transition takes effect only when it is called right after finish.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
