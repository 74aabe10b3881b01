package co.dranelin.ship.widgets.picker.date;

/**
 * Told the day the user picked in a CalendarView, as a zero-padded yyyy-MM-dd string.
 */
public interface DatePickerListener {
    void onDatePicked(String date);
}
