/*
 * Callbacks for a ratings view finishing its load or asking to retry.
 */
package com.symelix.android.mvvm.ratingsreviews.view;

public interface RatingsViewListener {

    void onLoaded();

    void onRetry();
}
