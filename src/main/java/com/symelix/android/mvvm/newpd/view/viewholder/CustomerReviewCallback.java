/*
 * Gives a listener the frame layout and the review data bound to it.
 */
package com.symelix.android.mvvm.newpd.view.viewholder;

import android.widget.FrameLayout;

import com.symelix.android.mvvm.newpd.model.apiresponsemodel.CustomerReviews;

public interface CustomerReviewCallback {
    void onReviewBound(FrameLayout frameScratch, CustomerReviews customerReviews);
}
