/*
 * Stand-in for com.github.premnirmal.textcounter.CounterView (library not served here): a small
 * working replacement written from the app's callers, not the library's code. A TextView that counts
 * up from 0 to the end value, one increment per tick.
 */
package com.github.premnirmal.textcounter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CounterView extends TextView {

    private static final long TIME_INTERVAL = 5L;
    private static final float START_VALUE = 0F;

    private float endValue = 0F;
    private float increment = 1F;
    private float currentValue;
    private boolean autoStart;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            currentValue = Math.min(currentValue + increment, endValue);
            setText(String.valueOf((int) currentValue));
            if (currentValue < endValue) {
                postDelayed(this, TIME_INTERVAL);
            }
        }
    };

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** With auto start the count starts over each time the view is attached to a window. */
    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setIncrement(float increment) {
        this.increment = increment;
    }

    public void setEndValue(float endValue) {
        this.endValue = endValue;
    }

    public void start() {
        removeCallbacks(tick);
        currentValue = START_VALUE;
        setText(String.valueOf((int) currentValue));
        post(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoStart) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
