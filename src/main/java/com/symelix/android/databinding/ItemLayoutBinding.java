/*
 * Declares the binding for a row with one image, a container and three text views. It has no
 * bindable variables, so all content has to be set through the public view fields.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final LinearLayoutCompat layoutContainer;
    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final AppCompatTextView textView3;

    /**
     * The three text views share a type, so argument order alone decides which field each one
     * fills.
     */
    protected ItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageView imageView, LinearLayoutCompat layoutContainer,
                                AppCompatTextView textView1, AppCompatTextView textView2,
                                AppCompatTextView textView3) {
        super(_bindingComponent, _root, _localFieldCount)
        ;
        this.imageView = imageView;
        this.layoutContainer = layoutContainer;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }
}
