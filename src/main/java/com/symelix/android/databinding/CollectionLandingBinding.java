/*
 * Base for the collection landing layout binding. It holds ten view references passed in by a
 * subclass. It also holds the view model that the subclass's setViewModel stores and getViewModel
 * returns unchanged.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel;

public abstract class CollectionLandingBinding extends ViewDataBinding {
  /**
   * One of two RecyclerViews; each needs its own layout manager and adapter before it shows any
   * rows.
   */
  public final RecyclerView primaryList;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView emptyText;

  public final ProgressBar progressBar;

  public final RecyclerView secondaryList;

  public final ScrollView scrollContainer;

  public final TextView headerText;

  public final TextView footerText;

  public final LinearLayout contentLayout;

  /**
   * Null until a subclass's setViewModel assigns it, so getViewModel returns null before that.
   */
  protected CollectionLandingViewModel mViewModel;

  /**
   * Views arrive in a fixed order. Five are TextViews and two are RecyclerViews, so swapping two
   * arguments of the same type compiles and wires the wrong view.
   */
  protected CollectionLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView primaryList, TextView titleText, TextView subtitleText, TextView emptyText,
      ProgressBar progressBar, RecyclerView secondaryList, ScrollView scrollContainer,
      TextView headerText, TextView footerText, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryList = primaryList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.secondaryList = secondaryList;
    this.scrollContainer = scrollContainer;
    this.headerText = headerText;
    this.footerText = footerText;
    this.contentLayout = contentLayout;
  }

  public abstract void setViewModel(CollectionLandingViewModel viewModel);

    public CollectionLandingViewModel getViewModel() {
        return mViewModel;
    }
}
