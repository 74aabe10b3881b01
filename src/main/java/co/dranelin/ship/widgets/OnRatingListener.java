package co.dranelin.ship.widgets;

/**
 * Told the number of stars the user tapped on a clickable RatingBarView (1 to 5).
 */
public interface OnRatingListener {
    void onRating(Object bindObject, int ratingScore);
}
