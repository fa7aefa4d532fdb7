/*
 * Callback receiving a submitted review's title and description text.
 */
package com.symelix.android.mvvm.reviewsratings.view;

public interface ReviewActionListener {
    void onReviewSubmitted(String title, String description);
}
