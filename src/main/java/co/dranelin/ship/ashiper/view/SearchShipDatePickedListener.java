/*
 * Receives the date picked on the ship search screen, closes the dialog that hosts the picker and
 * writes the date string into the target TextView as given.
 */
package co.dranelin.ship.ashiper.view;

import android.app.AlertDialog;
import android.widget.TextView;

import co.dranelin.ship.widgets.picker.date.DatePickerListener;

class SearchShipDatePickedListener implements DatePickerListener {
    final SearchShipActivity activity;
    final AlertDialog dialog;
    final TextView textView;

    SearchShipDatePickedListener(SearchShipActivity activity, AlertDialog dialog, TextView textView) {
        this.activity = activity;
        this.dialog = dialog;
        this.textView = textView;
    }

    @Override
    public void onDatePicked(String date) {
        dialog.dismiss();
        textView.setText(date);
    }
}
