/*
 * Callback reporting whether a review item is now selected.
 */
package com.symelix.android.mvvm.reviewsratings.viewHolder;

public interface ReviewItemListener {

    void onSelectionChanged(boolean selected);
}
