/*
 * Holds the previous, close and next buttons and an image pager. No bound variables are declared,
 * so the constructor only hands the binding component, root and field count to ViewDataBinding and
 * keeps the four views.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.newpd.util.ZoomImageViewPager;

public abstract class ZoomImageBinding extends ViewDataBinding {
    public final ImageView previousButton;
    public final AppCompatImageView closeButton;
    public final ImageView nextButton;
    public final ZoomImageViewPager imagePager;

    protected ZoomImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView previousButton, AppCompatImageView closeButton, ImageView nextButton, ZoomImageViewPager imagePager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previousButton = previousButton;
        this.closeButton = closeButton;
        this.nextButton = nextButton;
        this.imagePager = imagePager;
    }

}
