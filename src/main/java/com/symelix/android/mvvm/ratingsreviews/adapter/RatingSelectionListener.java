/*
 * Callbacks reporting a rating value, both while it changes and once selected.
 */
package com.symelix.android.mvvm.ratingsreviews.adapter;

public interface RatingSelectionListener {

    void onRatingChanged(int rating);

    void onRatingSelected(int rating);
}
