/*
 * Holds an image, a ConstraintLayout container and two text views for a layout, and declares no
 * variables of its own.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageConstraintTextBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final ConstraintLayout container;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * titleText and subtitleText share one type. Swapping them in a subclass call therefore still
     * compiles, but each text then appears in the other view.
     */
    protected ImageConstraintTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         AppCompatImageView imageView, ConstraintLayout container, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
