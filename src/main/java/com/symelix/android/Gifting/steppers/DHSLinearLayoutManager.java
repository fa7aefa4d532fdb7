/*
 * Lays out a RecyclerView in a line but reports that it cannot scroll horizontally, so in a
 * horizontal list a user's swipe does not move the list and only scrollToPosition calls change the
 * item shown.
 */
package com.symelix.android.Gifting.steppers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class DHSLinearLayoutManager extends LinearLayoutManager {

    public DHSLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public DHSLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * GiftingStepperFragment sets this up as a horizontal list and moves between steps only with
     * scrollToPosition.
     */
    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
