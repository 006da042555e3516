package belmevo.app.ui.base.dialog.copyNo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A see-through screen that offers to add the number in "trackNo"; the dialog finishes it.
 */
public class CopyTrackNoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("message", getIntent().getStringExtra("trackNo"));
            CopyTrackNoDialogFragment dialog = new CopyTrackNoDialogFragment();
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), "copyNo");
        }
    }
}
