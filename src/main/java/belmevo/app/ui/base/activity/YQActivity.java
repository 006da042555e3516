package belmevo.app.ui.base.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens. LocaleActivityCallbacks recreates a resumed YQActivity whose
 * language is no longer the app's.
 */
public class YQActivity extends AppCompatActivity {
}
