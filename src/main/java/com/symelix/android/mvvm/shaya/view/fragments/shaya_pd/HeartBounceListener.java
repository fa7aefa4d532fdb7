/*
 * Second half of the wishlist heart pulse. Once animateHeart has grown a view to 1.4 times its
 * size, this listener shrinks it back to normal size over 600 ms. It then hands off to
 * HeartResetListener, which may start the next pulse.
 */
package com.symelix.android.mvvm.shaya.view.fragments.shaya_pd;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

class HeartBounceListener implements Animation.AnimationListener{
    final ShayaPdFragment fragment;
    /**
     * Copied from animateHeart's isRevert argument; HeartResetListener restarts the pulse only
     * when this is false.
     */
    final boolean isAdded;
    final View heartView;

    HeartBounceListener(ShayaPdFragment fragment, boolean isAdded, View heartView)
    {
        this.fragment = fragment;
        this.isAdded = isAdded;
        this.heartView = heartView;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationEnd(Animation animation)
    {
        Animation scale = new ScaleAnimation(
                1.4f, 1,
                1.4f, 1,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setFillAfter(true);
        scale.setDuration(600);
        scale.setAnimationListener(new HeartResetListener(this));
        heartView.startAnimation(scale);
    }
}
