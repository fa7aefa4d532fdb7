/*
 * Abstract binding for a cart top banner, storing its views as public final fields. These are a
 * LinearLayout container, title, subtitle, price, discount and call-to-action texts, an image and
 * a divider. Static bind methods attach the binding to an already inflated root using the
 * vh_tah_cart_top_banner_kt layout id. A TAHCartViewModel and an Integer position are the bound
 * variables, each behind an abstract setter.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel;

public abstract class TahCartTopBannerBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView priceText;
    public final TextView discountText;
    public final ImageView bannerImage;
    public final AppCompatTextView ctaText;
    public final View divider;
    protected TAHCartViewModel mViewModel;
    /**
     * A boxed Integer, so getPosition returns null until a position is set.
     */
    protected Integer mPosition;

    protected TahCartTopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, TextView discountText, ImageView bannerImage, AppCompatTextView ctaText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.bannerImage = bannerImage;
        this.ctaText = ctaText;
        this.divider = divider;
    }

    public static TahCartTopBannerBinding bind(View root) {
        // Delegates to the two-argument form with DataBindingUtil's default component, so callers
        // that pass no component use the app-wide one.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TahCartTopBannerBinding bind(View root, Object component) {
        // The layout id tells the library which binding to create for root, and the result comes
        // back as ViewDataBinding, hence the cast.
        return (TahCartTopBannerBinding)bind(component, root, R.layout.vh_tah_cart_top_banner_kt);
    }

    public abstract void setViewModel(TAHCartViewModel var1);

    public TAHCartViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPosition(Integer var1);

    public Integer getPosition() {
        return mPosition;
    }
}
