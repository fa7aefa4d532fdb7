/*
 * Chains two animations on one view. When the animation it listens to ends, it reuses the stored
 * ScaleAnimation, keeps its end state and runs it for 600 ms. A FollowUpAnimationListener then
 * passes the view on to the adapter's animateZoom.
 */
package com.symelix.android.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

class ScaleAnimationListener implements Animation.AnimationListener {

    final ListingPageAdapter adapter;
    final ScaleAnimation scaleAnimation;
    final View view;

    ScaleAnimationListener(ListingPageAdapter listingPageAdapter, ScaleAnimation scaleAnimation, View view) {
        this.adapter = listingPageAdapter;
        this.scaleAnimation = scaleAnimation;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // Fill-after keeps the view at its scaled size when the run ends instead of snapping back.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(600L);
        scaleAnimation.setAnimationListener(new FollowUpAnimationListener(this));
        view.startAnimation(scaleAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
