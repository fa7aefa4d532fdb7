/*
 * Exposes a CustomDurationViewPager and holds a ReviewPagerAdapter in the variable named model. A
 * subclass implements setModel and stores the value in the field that getModel returns.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.reviewsratings.utils.CustomDurationViewPager;
import com.symelix.android.mvvm.reviewsratings.view.ReviewPagerAdapter;

public abstract class ViewPagerBinding extends ViewDataBinding {

    /**
     * Public and final, assigned once by the constructor.
     */
    public final CustomDurationViewPager pager;
    protected ReviewPagerAdapter model;

    protected ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomDurationViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }

    public abstract void setModel(ReviewPagerAdapter model);

    public ReviewPagerAdapter getModel() {
        return model;
    }

}
