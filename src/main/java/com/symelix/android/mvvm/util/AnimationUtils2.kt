/*
 * Runs scale animations on views, scaled about the view's centre. pulseView runs a single pulse:
 * it widens to 1.2x and heightens to 1.05x over 200 ms, and its listener then starts a second 200
 * ms animation back to normal size. shrinkView and growView start each other from onAnimationEnd,
 * which makes an endless loop between 1.4x and 1.0x, each half lasting 600 ms. No code here ends
 * that loop. Every animation sets fillAfter, so the view keeps each end scale until the next
 * animation starts.
 */
package com.symelix.android.mvvm.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

fun pulseView(view: View?) {
    val pulseScaleAnimation = ScaleAnimation(
        1.0f,
        1.2f,
        1.0f,
        1.05f,
        ScaleAnimation.RELATIVE_TO_SELF,
        0.5f,
        ScaleAnimation.RELATIVE_TO_SELF,
        0.5f
    )

    pulseScaleAnimation.duration = 200L
    // Keeping the 1.2/1.05 end scale lets the shrink animation start from the same size, so the
    // view does not jump back before shrinking.
    pulseScaleAnimation.fillAfter = true

    pulseScaleAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {

        }

        override fun onAnimationEnd(animation: Animation) {

            val shrinkScaleAnimation = ScaleAnimation(
                1.2f,
                1.00f,
                1.05f,
                1.0f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f
            )

            shrinkScaleAnimation.duration = 200L
            shrinkScaleAnimation.fillAfter = true
            view!!.startAnimation(shrinkScaleAnimation)
        }

        override fun onAnimationRepeat(animation: Animation) {

        }

    })
    // A null view throws here, before any animation runs.
    view!!.startAnimation(pulseScaleAnimation)
}

/**
 * It starts at 1.4x, so a view at normal size first jumps up and then eases down to 1.0x.
 */
fun shrinkView(view: View) {
    val scaleAnimation = ScaleAnimation(
        1.4f,
        1.0f,
        1.4f,
        1.0f,
        ScaleAnimation.RELATIVE_TO_SELF,
        0.5f,
        ScaleAnimation.RELATIVE_TO_SELF,
        0.5f
    )
    scaleAnimation.fillAfter = true
    scaleAnimation.duration = 600L
    scaleAnimation.setAnimationListener(object : Animation.AnimationListener{
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            // Hands off to growView; with growView calling back, a full cycle takes 1.2 s.
            growView(view)
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    })
    view.startAnimation(scaleAnimation)
}

fun growView(view: View) {
    val scaleAnimation = ScaleAnimation(
        1f,
        1.4f,
        1f,
        1.4f,
        ScaleAnimation.RELATIVE_TO_SELF,
        0.5f,
        ScaleAnimation.RELATIVE_TO_SELF,
        0.5f
    )
    scaleAnimation.fillAfter = true
    scaleAnimation.duration = 600L
    scaleAnimation.setAnimationListener(object : Animation.AnimationListener{
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            shrinkView(view)
        }

        override fun onAnimationRepeat(animation: Animation) {
        }

    })
    view.startAnimation(scaleAnimation)
}
