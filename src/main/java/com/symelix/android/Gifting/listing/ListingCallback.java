/*
 * Callback for list positions: step changed, option selected, step removed.
 */
package com.symelix.android.Gifting.listing;

public interface ListingCallback {

    void onStepChanged(int position);

    void onOptionSelected(int position);

    void onStepRemoved(int position);
}
