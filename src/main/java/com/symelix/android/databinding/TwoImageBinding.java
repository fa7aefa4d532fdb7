/*
 * Declares a binding with two image views and a LinearLayoutCompat container and no bindable
 * variables, so images are set through the public fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding extends ViewDataBinding {

    @NonNull

    public final ImageView leftImage;

    @NonNull

    public final ImageView rightImage;

    @NonNull
    public final LinearLayoutCompat container;


    /**
     * The left and right images share a type, so their order in the arguments alone decides which
     * field each one fills.
     */
    protected TwoImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView leftImage, ImageView rightImage, LinearLayoutCompat container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.container = container;
    }
}
