/*
 * Abstract base binding that holds a toolbar's constraint container and its start and end image
 * views as public final fields, each set once by a subclass constructor.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageToolbarBinding extends ViewDataBinding {

    public final ConstraintLayout layout;
    public final AppCompatImageView imageViewStart;
    public final AppCompatImageView imageViewEnd;

    protected ImageToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout layout
            , AppCompatImageView imageViewStart
            , AppCompatImageView imageViewEnd
    ) {
        // Passes the observed-field count through to ViewDataBinding; the views are stored as
        // given, with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.imageViewStart = imageViewStart;
        this.imageViewEnd = imageViewEnd;
    }
}
