package co.dranelin.ship.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * An on/off switch; callers listen through setOnCheckedChangeListener.
 */
public class UISwitchButton extends Switch {
    public UISwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
