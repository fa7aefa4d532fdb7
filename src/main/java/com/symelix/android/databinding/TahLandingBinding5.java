/*
 * Holds a custom circle page indicator, a ViewPager and a title text view, and declares a view
 * model and a pager adapter variable. A subclass implements both setters, and the getters return
 * the stored fields, which are null until something writes them.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.mvvm.tah.landing.view.adapters.ReviewPagerAdapter;
import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel;
import com.symelix.android.mvvm.util.view.CustomCirclePageIndicator;

public abstract class TahLandingBinding5 extends ViewDataBinding {
    public final CustomCirclePageIndicator pageIndicator;
    public final ViewPager viewPager;
    public final TextView titleText;
    protected TahLandingViewModel viewModel;
    protected ReviewPagerAdapter adapter;

    /**
     * The order here is indicator, pager, title, while HomeViewPagerBinding takes indicator,
     * title, pager. The types differ, so mixing the two orders in a subclass fails to compile.
     */
    protected TahLandingBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                                 CustomCirclePageIndicator pageIndicator, ViewPager viewPager, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
        this.titleText = titleText;
    }

    /**
     * getAdapter reads only the adapter field, so an implementation that does not store the value
     * leaves it returning null.
     */
    public abstract void setAdapter(ReviewPagerAdapter adapter);

    public ReviewPagerAdapter getAdapter() {
        return adapter;
    }

    public abstract void setViewModel(TahLandingViewModel viewModel);

    public TahLandingViewModel getViewModel() {
        return viewModel;
    }
}
