/*
 * Abstract binding that holds twenty-three views of a page with header, content and footer areas,
 * a ShimmerProgress view and an empty-state text, plus one bindable CLPopThankYouPageViewModel.
 * The constructor stores each view as given, setViewModel is left to the implementing class, and
 * getViewModel returns the stored value.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.pop.viewmodel.CLPopThankYouPageViewModel;
import com.symelix.android.mvvm.util.shimmer.ShimmerProgress;

public abstract class PopShimmerBinding2 extends ViewDataBinding {

    /**
     * Every view field is public and final, assigned once in the constructor, so callers may read
     * the views directly.
     */
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final AppCompatImageView secondaryIcon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final AppCompatImageView badgeIcon;
    @NonNull
    public final TextView stockText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView deliveryText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView reviewText;
    @NonNull
    public final TextView offerText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final RelativeLayout footerLayout;
    /**
     * ShimmerProgress is a project view type held like any other view; nothing here starts or
     * stops it.
     */
    @NonNull
    public final ShimmerProgress shimmer;
    @NonNull
    public final TextView emptyText;
    /**
     * rootLayout is a ConstraintLayout passed in like the other views; it is a separate field from
     * the root view handed to ViewDataBinding.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView closeIcon;
    /**
     * Written only by the implementing setViewModel; null until then.
     */
    @Bindable
    protected CLPopThankYouPageViewModel viewModel;

    /**
     * Passes component, root and local field count to ViewDataBinding, then stores the
     * twenty-three views in parameter order; because many parameters share the TextView or
     * AppCompatImageView type, the compiler cannot catch arguments passed in the wrong order, so
     * each argument must match the field it is meant for.
     */
    protected PopShimmerBinding2(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull AppCompatButton actionButton,
            @NonNull AppCompatImageView icon, @NonNull TextView title,
            @NonNull AppCompatImageView secondaryIcon, @NonNull TextView subtitle,
            @NonNull TextView priceText, @NonNull TextView discountText,
            @NonNull TextView originalPriceText, @NonNull AppCompatImageView badgeIcon,
            @NonNull TextView stockText, @NonNull LinearLayout contentLayout,
            @NonNull TextView deliveryText, @NonNull TextView ratingText,
            @NonNull TextView reviewText, @NonNull TextView offerText,
            @NonNull TextView footerText, @NonNull RelativeLayout headerLayout,
            @NonNull FrameLayout contentFrame, @NonNull RelativeLayout footerLayout,
            @NonNull ShimmerProgress shimmer, @NonNull TextView emptyText,
            @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.icon = icon;
        this.title = title;
        this.secondaryIcon = secondaryIcon;
        this.subtitle = subtitle;
        this.priceText = priceText;
        this.discountText = discountText;
        this.originalPriceText = originalPriceText;
        this.badgeIcon = badgeIcon;
        this.stockText = stockText;
        this.contentLayout = contentLayout;
        this.deliveryText = deliveryText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.offerText = offerText;
        this.footerText = footerText;
        this.headerLayout = headerLayout;
        this.contentFrame = contentFrame;
        this.footerLayout = footerLayout;
        this.shimmer = shimmer;
        this.emptyText = emptyText;
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
    }

    /**
     * Abstract; the implementing class stores the model and decides how it updates the views.
     */
    public abstract void setViewModel(@Nullable CLPopThankYouPageViewModel viewModel);

    /**
     * Returns the last stored model, or null.
     */
    public CLPopThankYouPageViewModel getViewModel() {
        return viewModel;
    }
}
