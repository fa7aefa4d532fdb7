/*
 * Groups the views of a landing screen's step pager (a CustomViewPager, its
 * CustomCirclePageIndicator and a title) with two bindable values: the StepsPagerAdapter and the
 * TahLandingViewModel. Setters are abstract and left to a concrete subclass; the getters return
 * the protected fields, which stay null until that subclass assigns them.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.tah.landing.view.adapters.StepsPagerAdapter;
import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel;
import com.symelix.android.mvvm.util.view.CustomCirclePageIndicator;
import com.symelix.android.mvvm.util.view.CustomViewPager;

public abstract class LandingPagerBinding extends ViewDataBinding {
  public final CustomViewPager viewPager;

  public final CustomCirclePageIndicator pageIndicator;

  public final TextView titleText;

  protected StepsPagerAdapter mLandingAdapter;

  protected TahLandingViewModel mLandingViewModel;

  protected LandingPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViewPager viewPager, CustomCirclePageIndicator pageIndicator, TextView titleText) {
    // The pager and the indicator arrive as separate views; nothing in this class links the
    // indicator to the pager.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.pageIndicator = pageIndicator;
    this.titleText = titleText;
  }

  public abstract void setLandingAdapter(StepsPagerAdapter landingAdapter);

    public StepsPagerAdapter getLandingAdapter() {
        return mLandingAdapter;
    }

  public abstract void setLandingViewModel(TahLandingViewModel landingViewModel);

    public TahLandingViewModel getLandingViewModel() {
        return mLandingViewModel;
    }
}
