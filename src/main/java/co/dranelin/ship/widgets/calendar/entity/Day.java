package co.dranelin.ship.widgets.calendar.entity;

import java.util.Locale;

/**
 * One day of the month shown by CalendarView; toString gives it as yyyy-MM-dd, e.g. 2016-03-05.
 */
public class Day {
    private final int year;
    private final int month;
    private final int day;

    public Day(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }
}
