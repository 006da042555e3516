/*
 * A text view that works as a resend button: startCountdown disables it and shows the whole
 * seconds left inside a localized template. When time runs out it is enabled again with the resend
 * label. Only one timer is kept, and both starting a new countdown and calling cancel stop the
 * previous one.
 */
package belmevo.app.uikit.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import belmevo.app.resource2.UserPMailVerify;

public class YQCountDownTimeTextView extends AppCompatTextView {
    private CountDownTimer timer;

    public YQCountDownTimeTextView(Context context) {
        this(context, null);
    }

    public YQCountDownTimeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YQCountDownTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * time is in milliseconds, with one tick per second. The {0} placeholder receives
     * millisUntilFinished / 1000 truncated, so 59,400 ms left shows as 59.
     */
    public void startCountdown(int time) {
            if (timer != null)
                timer.cancel();
            timer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //更新
                    YQCountDownTimeTextView.this.setText(UserPMailVerify.btnHasBeenSent.getValue().replace("{0}",millisUntilFinished / 1000 + ""));
                    YQCountDownTimeTextView.this.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    YQCountDownTimeTextView.this.setText(UserPMailVerify.btnResend.getValue());
                    YQCountDownTimeTextView.this.setEnabled(true);
                }
            }.start();

    }

    /**
     * Stops the ticks without running onFinish, so the view stays disabled and keeps its last
     * countdown text.
     */
    public void cancel() {
        if (timer != null)
            timer.cancel();
    }
}
