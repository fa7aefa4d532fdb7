/*
 * Declares the views of a layout with a page indicator, a title and a ViewPager, plus three
 * variables whose setters a subclass must implement. Each getter returns only what has been stored
 * in the matching field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.custom_components.viewpagerindicator.ViewPagerIndicator;
import com.symelix.android.mvvm.home.view.adapter.TestimonialPagerAdapter;

public abstract class HomeViewPagerBinding extends ViewDataBinding {
    public final ViewPagerIndicator pageIndicator;
    public final TextView titleText;
    public final ViewPager viewPager;
    protected String title;
    /**
     * position is a boxed Integer, so getPosition returns null until a value is stored.
     */
    protected Integer position;
    protected TestimonialPagerAdapter adapter;

    /**
     * The views arrive in the order indicator, title text, pager, and the subclass call must
     * follow that order.
     */
    protected HomeViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ViewPagerIndicator pageIndicator, TextView titleText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIndicator = pageIndicator;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    public abstract void setAdapter(TestimonialPagerAdapter adapter);

    public TestimonialPagerAdapter getAdapter() {
        return adapter;
    }

    public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return position;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }
}
