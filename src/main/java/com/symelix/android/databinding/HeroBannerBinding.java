/*
 * Declares the data-binding contract for a hero banner block: layouts, a video view, an image
 * view, title, subtitle and call-to-action text, a divider and an overlay. It exposes three
 * bindable inputs: the banner model, a listener and a nullable position. Each setter is abstract,
 * so storing values and refreshing views happen in concrete subclasses, while the getters only
 * read the protected fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.home.models.HeroBannerModel;
import com.symelix.android.mvvm.home.view.HeroBannerListener;

public abstract class HeroBannerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bannerLayout;
    @NonNull
    public final VideoView bannerVideo;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView ctaText;
    @NonNull
    public final View divider;
    @NonNull
    public final View overlay;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected HeroBannerModel mHeroBannerModel;
    @Bindable
    protected HeroBannerListener mHeroBannerView;

    /**
     * Boxed Integer, so an unset or cleared position reads as null, not 0.
     */
    @Bindable
    protected Integer mPosition;

    /**
     * Views arrive in a different order from the field declarations, and callers match them by
     * position. Adjacent parameters of the same type, such as ctaText and subtitleText, would
     * compile if swapped and land in the wrong fields.
     */
    protected HeroBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bannerLayout,
                                TextView ctaText, TextView subtitleText, View divider, LinearLayout containerLayout,
                                View overlay, VideoView bannerVideo, ImageView bannerImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount)
        ;
        this.bannerLayout = bannerLayout;
        this.ctaText = ctaText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.containerLayout = containerLayout;
        this.overlay = overlay;
        this.bannerVideo = bannerVideo;
        this.bannerImage = bannerImage;
        this.titleText = titleText;
    }

    public abstract void setHeroBannerView(@Nullable HeroBannerListener heroBannerView);

    public HeroBannerListener getHeroBannerView() {
        return mHeroBannerView;
    }

    public abstract void setHeroBannerModel(@Nullable HeroBannerModel heroBannerModel);

    public HeroBannerModel getHeroBannerModel() {
        return mHeroBannerModel;
    }

    public abstract void setPosition(@Nullable Integer position);

    public Integer getPosition() {
        return mPosition;
    }
}
