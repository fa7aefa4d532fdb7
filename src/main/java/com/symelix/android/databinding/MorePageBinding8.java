/*
 * Abstract base for a more-page item layout. It holds nine views as public final fields, set once
 * in the constructor, and three bindable variables: two counts and a MorePageViewModel. Subclasses
 * implement the setters, which store into the protected fields that the getters return.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel;

public abstract class MorePageBinding8 extends ViewDataBinding {
    public final AppCompatImageView arrowImage;
    public final TextView badgeText;
    public final LinearLayout contentLayout;
    public final View dividerView;
    public final LinearLayout footerLayout;
    protected Integer firstCount;
    public final ImageView iconImage;
    public final LinearLayout itemsLayout;
    protected MorePageViewModel moreViewModel;
    protected Integer secondCount;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Arguments are assigned by position: the first LinearLayout becomes itemsLayout, then
     * contentLayout, then footerLayout; localFieldCount goes to ViewDataBinding unchanged.
     */
    protected MorePageBinding8(Object obj, View view, int localFieldCount, LinearLayout linearLayout, AppCompatImageView appCompatImageView, ImageView imageView, LinearLayout contentLinearLayout, TextView textView, TextView subtitleTextView, LinearLayout footerLinearLayout, View dividerView, TextView badgeTextView) {
        super(obj, view, localFieldCount);
        this.itemsLayout = linearLayout;
        this.arrowImage = appCompatImageView;
        this.iconImage = imageView;
        this.contentLayout = contentLinearLayout;
        this.titleText = textView;
        this.subtitleText = subtitleTextView;
        this.footerLayout = footerLinearLayout;
        this.dividerView = dividerView;
        this.badgeText = badgeTextView;
    }

    public abstract void setFirstCount(Integer num);

    /**
     * Returns whatever a subclass setter last stored, or null before any call.
     */
    public Integer getFirstCount() {
        return firstCount;
    }

    public abstract void setMoreViewModel(MorePageViewModel moreViewModel);

    public MorePageViewModel getMoreViewModel() {
        return moreViewModel;
    }

    public abstract void setSecondCount(Integer num);

    public Integer getSecondCount() {
        return secondCount;
    }
}
