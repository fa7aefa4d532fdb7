/*
 * Second stage of a zoom chain. ScaleAnimationListener restarts its scale animation with this
 * listener attached, and when that run ends the same view is handed back to the
 * ListingPageAdapter's animateZoom.
 */
package com.symelix.android.adapter;

import android.view.animation.Animation;

class FollowUpAnimationListener implements Animation.AnimationListener {

    final ScaleAnimationListener scaleListener;

    FollowUpAnimationListener(ScaleAnimationListener scaleAnimationListener) {
        this.scaleListener = scaleAnimationListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        final ScaleAnimationListener listener = this.scaleListener;
        listener.adapter.animateZoom(listener.view);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
