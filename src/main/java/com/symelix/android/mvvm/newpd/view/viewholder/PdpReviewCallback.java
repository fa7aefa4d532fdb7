/*
 * Reports review UI events: dismissal, selection, display, submission and visibility toggling.
 */
package com.symelix.android.mvvm.newpd.view.viewholder;

import java.util.HashMap;

public interface PdpReviewCallback {
    void onReviewDismissed();

    void onReviewSelected(String reviewIndex);

    void onReviewShown();

    /**
     * Submission passes ratings as a string map with the email and review text.
     */
    void onReviewSubmit(HashMap<String, String> rating, String email, String reviewText);

    void onReviewToggle(Boolean isReviewUnAvailable, Boolean animate);
}
