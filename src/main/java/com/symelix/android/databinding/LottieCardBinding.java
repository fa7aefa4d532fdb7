/*
 * Abstract binding that only holds five views of a card layout, among them a Lottie animation
 * view, and has no variables.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieCardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ConstraintLayout footer;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final TextView label;

    /**
     * Passes component, root and local field count to ViewDataBinding and stores the five views in
     * final fields that callers read directly.
     */
    protected LottieCardBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull ConstraintLayout container,
            @NonNull AppCompatImageView icon, @NonNull ConstraintLayout footer,
            @NonNull LottieAnimationView animation, @NonNull TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.footer = footer;
        this.animation = animation;
        this.label = label;
    }
}
