package co.dranelin.ship.widgets.calendar.mode;

/**
 * How many days a CalendarView lets the user pick: SINGLE reports one tapped day.
 */
public enum CalendarMode {
    SINGLE
}
