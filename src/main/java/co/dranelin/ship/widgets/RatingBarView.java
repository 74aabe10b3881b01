package co.dranelin.ship.widgets;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.dranelin.ship.R;

/**
 * A row of five stars, the first ones lit. When clickable, tapping a star lights it and those
 * before it and reports the count to the OnRatingListener; otherwise it only shows a score.
 */
public class RatingBarView extends LinearLayout implements View.OnClickListener {
    private static final int STARS = 5;
    private boolean mClickable = true;
    private OnRatingListener onRatingListener;

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(20);
            star.setOnClickListener(this);
            addView(star);
        }
        setStar(0);
    }

    public void setmClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    public void setStar(int count) {
        for (int i = 0; i < STARS; i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i < count ? R.color.txt_orange : R.color.pating_line));
        }
    }

    /**
     * The stars are shown at once; animate is accepted and has no effect.
     */
    public void setStar(int count, boolean animate) {
        setStar(count);
    }

    @Override
    public void onClick(View v) {
        if (!mClickable)
            return;
        int count = indexOfChild(v) + 1;
        setStar(count);
        if (onRatingListener != null)
            onRatingListener.onRating(this, count);
    }
}
