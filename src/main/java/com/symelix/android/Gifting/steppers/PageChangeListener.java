/*
 * Callback given the index of the step page now shown.
 */
package com.symelix.android.Gifting.steppers;

public interface PageChangeListener {
    void onPageChanged(int index);
}
