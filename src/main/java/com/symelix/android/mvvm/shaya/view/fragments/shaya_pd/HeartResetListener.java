/*
 * Ends each heart pulse by calling animateHeart again on the same view, so the grow-and-shrink
 * cycle repeats.
 */
package com.symelix.android.mvvm.shaya.view.fragments.shaya_pd;

import android.view.animation.Animation;

class HeartResetListener implements Animation.AnimationListener{
    final HeartBounceListener bounceListener;

    @Override
    public void onAnimationStart(Animation animation)
    {
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationEnd(Animation animation)
    {
        // Only a false flag restarts the pulse; a true one ends the loop here.
        if (!bounceListener.isAdded)
            bounceListener.fragment.animateHeart(bounceListener.heartView, false);
    }

    HeartResetListener(HeartBounceListener bounceListener)
    {
        this.bounceListener = bounceListener;
    }
}
