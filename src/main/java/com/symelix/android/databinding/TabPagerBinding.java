/*
 * Base for a tabbed screen binding. It holds an app bar, a root ConstraintLayout, a TabLayout and
 * a ViewPager, plus a FragmentTabAdapter that a subclass's setAdapter stores and getAdapter
 * returns.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import com.symelix.android.mvvm.common.adapter.FragmentTabAdapter;

public abstract class TabPagerBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ConstraintLayout rootLayout;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * Null until setAdapter runs; storing it in this field does not by itself give the ViewPager an
   * adapter.
   */
  protected FragmentTabAdapter mAdapter;

  protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout rootLayout, TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setAdapter(FragmentTabAdapter adapter);

    public FragmentTabAdapter getAdapter() {
        return mAdapter;
    }
}
