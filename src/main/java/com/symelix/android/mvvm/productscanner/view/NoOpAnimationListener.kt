/*
 * An animation listener whose three callbacks all do nothing, for APIs that require some listener.
 */
package com.symelix.android.mvvm.productscanner.view

import android.view.animation.Animation

class NoOpAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {}
}
