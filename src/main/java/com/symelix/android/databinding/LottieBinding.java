/*
 * Abstract base binding that exposes one LottieAnimationView as a public final field, supplied by
 * a subclass constructor after its views are mapped.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;

    protected LottieBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LottieAnimationView animationView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
    }
}
