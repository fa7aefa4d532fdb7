/*
 * Holds the views of a price summary block: a CTA container, a details container and seven text
 * views for title, subtitle, price, discount, tax, total and a note. No bindable variables are
 * declared; the abstract class only stores the views its constructor receives.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PriceSummaryBinding extends ViewDataBinding {
  public final ConstraintLayout ctaContainer;

  public final ConstraintLayout detailsContainer;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView priceView;

  public final AppCompatTextView discountView;

  public final AppCompatTextView taxView;

  public final AppCompatTextView totalView;

  public final AppCompatTextView noteView;

  protected PriceSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctaContainer, ConstraintLayout detailsContainer,
      AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView priceView,
      AppCompatTextView discountView, AppCompatTextView taxView, AppCompatTextView totalView,
      AppCompatTextView noteView) {
    // The view fields are final, so each reference is fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaContainer = ctaContainer;
    this.detailsContainer = detailsContainer;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.discountView = discountView;
    this.taxView = taxView;
    this.totalView = totalView;
    this.noteView = noteView;
  }
}
