/*
 * Touching the phone field shows the phone login panel on the activity. Returning false leaves the
 * touch for the field itself.
 */
package co.dranelin.ship.ashiper.view;

import android.view.MotionEvent;
import android.view.View;

class PhoneTouchListener implements android.view.View.OnTouchListener {
    final LoginPagerAdapter pagerAdapter;

    PhoneTouchListener(LoginPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        pagerAdapter.activity.showPhoneLoginPanel();
        return false;
    }

}
