/*
 * Base binding that exposes a single image view. The constructor passes the binding component,
 * root and local field count to ViewDataBinding, then keeps the view in a public final field that
 * subclasses and callers read directly.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView imageView;

    protected AbstractImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView ImageView) {
        super(_bindingComponent, _root, _localFieldCount);


        this.imageView = ImageView;
    }

}
