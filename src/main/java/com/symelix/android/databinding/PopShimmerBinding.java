/*
 * Base for the passbook page binding with loading placeholders. It holds fourteen views, among
 * them two lists and two ShimmerProgress views. It also holds two adapters and a view model that
 * subclass setters store and plain getters return. The adapters have different types, so each
 * setter accepts only its own.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.pop.view.adapter.PassbookFaqAdapter;
import com.symelix.android.mvvm.pop.view.adapter.PassbookPlanAdapter;
import com.symelix.android.mvvm.pop.viewmodel.CLPopPassbookPageViewModel;
import com.symelix.android.mvvm.util.shimmer.ShimmerProgress;

public abstract class PopShimmerBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView titleText;

  public final FrameLayout frame;

  public final View divider;

  public final LinearLayout footerLayout;

  public final AppCompatButton actionButton;

  public final FrameLayout overlayFrame;

  /**
   * Shows no rows until a layout manager and an adapter are set on it.
   */
  public final RecyclerView primaryList;

  public final RecyclerView secondaryList;

  public final ShimmerProgress primaryShimmer;

  public final RelativeLayout firstContainer;

  public final RelativeLayout secondContainer;

  public final ShimmerProgress secondaryShimmer;

  public final TextView footerText;

  /**
   * Null until setSecondaryAdapter runs; the same holds for mPrimaryAdapter and mViewModel with
   * their setters.
   */
  protected PassbookFaqAdapter mSecondaryAdapter;

  protected PassbookPlanAdapter mPrimaryAdapter;

  protected CLPopPassbookPageViewModel mViewModel;

  /**
   * Views arrive in a fixed order. Pairs of LinearLayout, TextView, FrameLayout, RecyclerView,
   * ShimmerProgress and RelativeLayout share types, so a swap within a pair compiles and wires the
   * wrong view.
   */
  protected PopShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleText, FrameLayout frame, View divider,
      LinearLayout footerLayout, AppCompatButton actionButton, FrameLayout overlayFrame,
      RecyclerView primaryList, RecyclerView secondaryList, ShimmerProgress primaryShimmer,
      RelativeLayout firstContainer, RelativeLayout secondContainer,
      ShimmerProgress secondaryShimmer, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.frame = frame;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.actionButton = actionButton;
    this.overlayFrame = overlayFrame;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.primaryShimmer = primaryShimmer;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.secondaryShimmer = secondaryShimmer;
    this.footerText = footerText;
  }

  public abstract void setSecondaryAdapter(PassbookFaqAdapter secondaryAdapter);

    public PassbookFaqAdapter getSecondaryAdapter() {
        return mSecondaryAdapter;
    }

  /**
   * Takes PassbookPlanAdapter while setSecondaryAdapter takes PassbookFaqAdapter, so passing one
   * to the other's setter fails to compile.
   */
  public abstract void setPrimaryAdapter(PassbookPlanAdapter primaryAdapter);

    public PassbookPlanAdapter getPrimaryAdapter() {
        return mPrimaryAdapter;
    }

  public abstract void setViewModel(CLPopPassbookPageViewModel viewModel);

    public CLPopPassbookPageViewModel getViewModel() {
        return mViewModel;
    }
}
