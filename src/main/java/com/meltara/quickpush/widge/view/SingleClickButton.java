/*
 * Blocks repeat taps on a button for two seconds after each click. A release while the button is
 * clickable clears the flag and starts a countdown timer. While the flag is clear, every press is
 * swallowed, and the timer's onFinish sets the flag back. cancelCooldown stops a pending timer.
 */
package com.meltara.quickpush.widge.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * This is a button for trigging 2-second cool-down after being clicked
 * once.
 *
 */

public class SingleClickButton extends AppCompatButton {
    private boolean clickable;
    private ClickCooldownTimer cooldownTimer;

    public SingleClickButton(Context context) {
        this(context, null);
    }

    public SingleClickButton(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleClickButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.clickable = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!clickable) {
                    // Consuming the down event means the press never starts, so the matching up
                    // cannot produce a click.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (clickable) {
                    // The cooldown starts before the superclass handles the up, and the superclass
                    // still delivers this click.
                    startCooldown();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private void startCooldown() {
        clickable = false;
        // The timer runs 2000 ms with a 1000 ms tick; the tick does nothing.
        cooldownTimer = new ClickCooldownTimer(2000, 1000);
        cooldownTimer.start();
    }

    public void cancelCooldown() {
        if (cooldownTimer != null) {
            // Stops the timer so its onFinish does not run; clickable is left as it is.
            cooldownTimer.cancel();
        }
    }

    private class ClickCooldownTimer extends CountDownTimer {

        public ClickCooldownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            clickable = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

}
