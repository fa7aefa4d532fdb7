/*
 * Abstract base for a size guide screen. It keeps its card, tab strip and view pager as public
 * final views, plus three protected variables for a subclass to fill: a SizeGuideModel, a
 * SizeGuideFragment2 and a SizeGuideViewModel. No setters or getters for those variables are
 * declared here.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.custom_components.pagerSlidingTabStrip.PagerSlidingTabStrip;
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel;
import com.symelix.android.mvvm.sizeguide.view.fragments.SizeGuideFragment2;
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel;

public abstract class SizeGuideFragmentBinding extends ViewDataBinding {
    protected SizeGuideModel sizeGuideModel;
    protected SizeGuideFragment2 sizeGuideFragment;
    protected SizeGuideViewModel sizeGuideViewModel;

    public final CardView cardView;

    public final PagerSlidingTabStrip tabStrip;

    public final ViewPager viewPager;

    /**
     * Views are assigned in argument order and cannot change afterwards.
     */
    protected SizeGuideFragmentBinding(Object obj, View view, int localFieldCount, CardView cardView, PagerSlidingTabStrip pagerSlidingTabStrip, ViewPager viewPager) {
        super(obj, view, localFieldCount);
        this.cardView = cardView;
        this.tabStrip = pagerSlidingTabStrip;
        this.viewPager = viewPager;
    }
}
