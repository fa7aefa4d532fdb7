/*
 * Holds the image view and two text views of a layout as public final fields that subclasses fill
 * through the constructor.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Passes the binding component, root and observed field count to the base class first, then
     * stores the three views in the order given.
     */
    protected ImageTextBaseBinding(final Object compileTimeBindingComponent, final View root, final int localFieldCount, final AppCompatImageView imageView, final AppCompatTextView titleText, final AppCompatTextView subtitleText) {
        super(compileTimeBindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
