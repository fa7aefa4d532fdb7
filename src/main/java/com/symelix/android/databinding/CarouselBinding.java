/*
 * Abstract view binding for the carousel layout that exposes its page indicator and view pager,
 * plus an adapter variable whose setter the subclass supplies. Both static bind overloads attach
 * the binding to an inflated view of layout vh_carousel_lyt; the one-argument form uses
 * DataBindingUtil's default component.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.collectionlandingpage.view.adapters.CarouselPagerAdapter;
import com.symelix.android.mvvm.util.view.CustomCirclePageIndicator;
import com.symelix.android.mvvm.util.view.CustomViewPager;

public abstract class CarouselBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setAdapter; getAdapter returns it as stored, and it is null until
     * set.
     */
    protected CarouselPagerAdapter adapter;
    public final CustomCirclePageIndicator pageIndicator;
    public final CustomViewPager viewPager;


    protected CarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomCirclePageIndicator pageIndicator, CustomViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    public abstract void setAdapter(CarouselPagerAdapter adapter);

    public CarouselPagerAdapter getAdapter() {
        return adapter;
    }

    public static CarouselBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CarouselBinding bind(View view, Object component) {
        return (CarouselBinding) ViewDataBinding.bind(component, view, R.layout.vh_carousel_lyt);
    }
}
