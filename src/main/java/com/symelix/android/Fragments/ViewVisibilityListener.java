/*
 * When the scale-in ends, calls the product detail fragment's animateButtonScale on the same view
 * with false, but only when wishlistFlag is non-null and false.
 */
package com.symelix.android.Fragments;

import android.view.animation.Animation;

class ViewVisibilityListener implements Animation.AnimationListener {

   final ScaleInAnimationListener listener;

   ViewVisibilityListener(ScaleInAnimationListener scaleInAnimationListener) {
      this.listener = scaleInAnimationListener;
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      // The null check comes first because wishlistFlag is compared as a Boolean object; a null
      // flag ends the sequence with no further animation.
      if (listener.fragment.wishlistFlag != null && !listener.fragment.wishlistFlag) {
         listener.fragment.animateButtonScale(listener.view, false);
      }
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }
}
