package co.dranelin.ship.ashiper.view;

import android.support.v4.view.GravityCompat;
import android.view.View;

/**
 * Toggles the fragment's drawer on the start edge. If any part of the drawer is visible it is
 * closed, so a half-open drawer also closes. Otherwise the drawer is opened.
 */
class DrawerToggleClickListener implements android.view.View.OnClickListener {
    final MineFrament fragment;

    DrawerToggleClickListener(MineFrament fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        if (fragment.drawerLayout.isDrawerVisible(GravityCompat.START))
            fragment.drawerLayout.closeDrawer(GravityCompat.START);
        else
            fragment.drawerLayout.openDrawer(GravityCompat.START);
    }

}
