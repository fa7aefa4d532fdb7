/*
 * Abstract binding that holds a title text view, a circle page indicator and a view pager, plus
 * one FilterParentData variable whose setter a subclass supplies.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.filter.model.FilterParentData;
import com.symelix.android.mvvm.util.view.CustomCirclePageIndicator;
import com.symelix.android.mvvm.util.view.CustomViewPager;

public abstract class FilterParentBinding6 extends ViewDataBinding {

    protected FilterParentData data;
    public final AppCompatTextView titleView;
    public final CustomCirclePageIndicator pageIndicator;
    public final CustomViewPager viewPager;

    /**
     * Forwards the binding component, root and local field count to ViewDataBinding and keeps the
     * three views it is given; no data is read here.
     */
    protected FilterParentBinding6(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatTextView titleView,
            CustomCirclePageIndicator pageIndicator,
            CustomViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    /**
     * The getter returns the data field as is, so it stays null until a subclass setter writes it.
     */
    public abstract void setData(FilterParentData data);

    public FilterParentData getData() {
        return data;
    }

}
