/*
 * Abstract binding base that holds one final ImageView, set once through the protected constructor
 * that a subclass calls with the concrete view.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding2 extends ViewDataBinding {

    public final ImageView imageView;

    protected SingleImageBinding2(Object bindingComponent, View view, int intendedIndex, ImageView imageView) {
        super(bindingComponent, view, intendedIndex);
        this.imageView = imageView;
    }
}
