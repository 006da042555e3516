package belmevo.app.ui.base.dialog.text;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A see-through screen that shows a failed query's error ("title", "message") as a text dialog;
 * with "FINISH_ACTIVITY" it closes together with the dialog.
 */
public class TrackRetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            TextDialogFragment dialog = new TextDialogFragment();
            dialog.setArguments(getIntent().getExtras());
            dialog.show(getSupportFragmentManager(), "text");
        }
    }
}
