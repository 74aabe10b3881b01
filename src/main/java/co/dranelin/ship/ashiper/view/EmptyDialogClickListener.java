/*
 * Dialog click listener whose onClick body is empty, so a click on the button it is set on starts
 * no extra action.
 */
package co.dranelin.ship.ashiper.view;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final AddShipCallback callback;

    EmptyDialogClickListener(AddShipCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
