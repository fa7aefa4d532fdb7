/*
 * Holds the views of a testimonial card, plus one bound TestimonialModel: a title, a subtitle, six
 * image views and a stars layout. setTestimonial is abstract, and getTestimonial returns the
 * protected field, which stays null until a subclass assigns it.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.home.models.TestimonialModel;

public abstract class TestimonialBinding extends ViewDataBinding {
    public final TextView title;
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public final AppCompatImageView imageView3;
    public final AppCompatImageView imageView4;
    public final AppCompatImageView imageView5;
    public final AppCompatImageView imageView6;
    public final LinearLayout starsLayout;
    public final TextView subTitleText;

    protected TestimonialModel testimonial;

    /**
     * The six image views share one type, so swapping two of those arguments still compiles but
     * stores the views under the wrong fields.
     */
    protected TestimonialBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, AppCompatImageView imageView1, AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4, AppCompatImageView imageView5, AppCompatImageView imageView6, LinearLayout starsLayout, TextView subTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.starsLayout = starsLayout;
        this.subTitleText = subTitleText;
    }

    public abstract void setTestimonial(@Nullable TestimonialModel testimonial);

    public TestimonialModel getTestimonial() {
        return testimonial;
    }
}
