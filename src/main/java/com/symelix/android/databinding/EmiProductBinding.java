/*
 * Holds references to the views of a tabbed product screen: app bar, coordinator, layout, tab
 * strip, toolbar, pager and two text views. It also holds three bound variables: a tab adapter, a
 * title and a ProductEmiViewModel. The constructor hands the binding component, root and local
 * field count to ViewDataBinding and then stores each view it is given. Setting the variables is
 * left to a concrete subclass.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import com.symelix.android.mvvm.common.adapter.FragmentTabAdapter;
import com.symelix.android.mvvm.emi.viewmodel.product.ProductEmiViewModel;

public abstract class EmiProductBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinator;
    public final RelativeLayout layout;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView textView1;
    public final TextView textView2;
    public final ViewPager viewPager;
    /**
     * mAdapter, mTitle and mViewModel are what the getters return. Nothing in this class assigns
     * them, so they stay null until code in a subclass or in this package sets them.
     */
    protected FragmentTabAdapter mAdapter;
    protected String mTitle;
    protected ProductEmiViewModel mViewModel;
    protected EmiProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , CoordinatorLayout coordinator
        , RelativeLayout layout
        , TabLayout tabLayout
        , Toolbar toolbar
        , TextView textView1
        , TextView textView2
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.layout = layout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.viewPager = viewPager;
    }
        /**
         * Declared without a body, so the concrete binding decides how the adapter reaches the
         * views; getAdapter only reads mAdapter.
         */
        public abstract void setAdapter(FragmentTabAdapter Adapter);

    public FragmentTabAdapter getAdapter() {
        return mAdapter;
    }
        public abstract void setTitle(String Title);

    public String getTitle() {
        return mTitle;
    }
        public abstract void setViewModel(ProductEmiViewModel ViewModel);

    public ProductEmiViewModel getViewModel() {
        return mViewModel;
    }
}
