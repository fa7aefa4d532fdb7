/*
 * Callback fired when the user asks to write a review.
 */
package com.symelix.android.mvvm.reviewsratings.view;

public interface ReviewsClickListener {

    void onWriteReviewClicked();
}
