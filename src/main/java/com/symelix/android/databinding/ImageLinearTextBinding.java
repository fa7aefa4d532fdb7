/*
 * Holds an image, a LinearLayoutCompat container and a title text view for a layout, and declares
 * no variables of its own.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLinearTextBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleText;
    public final LinearLayoutCompat container;

    /**
     * The container comes before titleText here, unlike the field order. All three types differ,
     * so a misordered subclass call fails to compile.
     */
    protected ImageLinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppCompatImageView imageView, LinearLayoutCompat container, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.titleText = titleText;
    }
}
