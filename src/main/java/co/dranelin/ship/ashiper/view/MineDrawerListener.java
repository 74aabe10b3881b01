/*
 * Drives the fragment's drawer-arrow drawable from the drawer's slide. Each callback stores the
 * offset in drawerOffset and passes it to setParameter. arrowFlipped and the flip change only near
 * the two ends.
 */
package co.dranelin.ship.ashiper.view;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class MineDrawerListener extends DrawerLayout.SimpleDrawerListener {
    final MineFrament fragment;

    MineDrawerListener(MineFrament fragment) {
        this.fragment = fragment;
    }

    public void onDrawerSlide(View drawerView, float slideOffset) {
        fragment.drawerOffset = slideOffset;
        // flip the drawable only once the drawer is almost fully open or closed
        if (slideOffset >= 0.995D) {
            fragment.arrowFlipped = true;
            fragment.drawerArrowDrawable.setFlip(fragment.arrowFlipped);
        } else if (slideOffset <= 0.005D) {
            fragment.arrowFlipped = false;
            fragment.drawerArrowDrawable.setFlip(fragment.arrowFlipped);
        }
        fragment.drawerArrowDrawable.setParameter(fragment.drawerOffset);
    }

}
