package belmevo.app.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import belmevo.app.ui.base.activity.YQActivity;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;

/**
 * Opens TrackMainActivity at once and finishes itself, so this screen shows no layout of its own,
 * and pressing back on the main screen does not return here.
 */
public class SplashActivity extends YQActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, TrackMainActivity.class);
        startActivity(intent);
        finish();
    }
}
