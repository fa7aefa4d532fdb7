/*
 * Abstract binding that exposes one CustomViewPager and holds a bindable BannerPagerAdapter
 * variable. A subclass implements setLandingAdapter and links the adapter to the pager.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.shaya.view.adapter.landing.BannerPagerAdapter;
import com.symelix.android.mvvm.util.view.CustomViewPager;

public abstract class ShayaLandingPagerBinding extends ViewDataBinding {
    @Bindable
    protected BannerPagerAdapter mLandingAdapter;

    @NonNull
    public final CustomViewPager viewPager;

    protected ShayaLandingPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    /**
     * Abstract: the subclass stores the adapter in mLandingAdapter and schedules the pager update.
     */
    public abstract void setLandingAdapter(@Nullable BannerPagerAdapter landingAdapter);

    public BannerPagerAdapter getLandingAdapter() {
        return mLandingAdapter;
    }
}
