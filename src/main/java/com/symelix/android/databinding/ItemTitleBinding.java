/*
 * Abstract holder for three view references, an image, a ConstraintLayout and a text view, each
 * assigned once in the protected constructor from views a subclass supplies; it declares no bound
 * variables.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    protected ItemTitleBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView image
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        // The three views are stored exactly as given, with no null check.
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
