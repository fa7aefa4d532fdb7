/*
 * One callback that receives an integer position each time it changes.
 */
package com.symelix.android.mvvm.listing.ui;

public interface ListingScrollListener {

    public void onPositionChanged(int position);

}
