/*
 * Callback delivering a written review as a WriteReviewsContent object to the listener.
 */
package com.symelix.android.mvvm.reviewsratings.view;

import com.symelix.android.mvvm.reviewsratings.model.apimodel.WriteReviewsContent;

public interface WriteReviewListener {

    void onReviewWritten(WriteReviewsContent writeReviewsContent);
}
