/*
 * Abstract binding over a single AppCompatImageView with one String variable, text, which the
 * subclass's setText stores and getText returns, null until set.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleImageBinding extends ViewDataBinding {
    /**
     * Protected so that the subclass setter can write it directly.
     */
    protected String text;
    public final AppCompatImageView imageView;


    protected TitleImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setText(String text);

    public String getText() {
        return text;
    }
}
