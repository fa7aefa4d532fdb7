/*
 * When the animation it listens to ends, scales the view from 1.4x back to normal size about its
 * centre over 600 ms and keeps the final state. It passes itself to ViewVisibilityListener, which
 * reads the fragment and view from its fields.
 */
package com.symelix.android.Fragments;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

class ScaleInAnimationListener implements Animation.AnimationListener {

   /**
    * Package-visible so that ViewVisibilityListener can reach the fragment and view through this
    * listener.
    */
   final ProductDetailFragment fragment;
   final View view;

   ScaleInAnimationListener(ProductDetailFragment productDetailFragment, View view) {
      this.fragment = productDetailFragment;
      this.view = view;
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      Animation in = new ScaleAnimation(1.4f, 1.0f, 1.4f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
            0.5f);
      in.setFillAfter(true);
      in.setDuration(600);
      in.setAnimationListener(new ViewVisibilityListener(this));
      view.startAnimation(in);
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }
}
