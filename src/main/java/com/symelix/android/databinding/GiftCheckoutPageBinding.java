/*
 * Declares the views of the gift checkout page as public final fields, plus a protected slot for a
 * GiftCheckoutShippingViewModel. Subclasses hand the mapped views to the constructor, which only
 * stores them. The static inflate methods inflate fragment_gift_checkout_page and cast the result
 * to this type.
 */
package com.symelix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.giftingcheckout.viewmodel.GiftCheckoutShippingViewModel;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class GiftCheckoutPageBinding extends ViewDataBinding {

  public final AppCompatImageView closeButton;

  public final AppCompatImageView backButton;

  public final ComposeView composeHost;

  public final AppCompatImageView shareIcon;

  public final AppCompatImageView wishlistIcon;

  public final RelativeLayout headerLayout;

  public final RelativeLayout bodyLayout;

  public final RelativeLayout footerLayout;

  public final AppCompatImageView infoIcon;

  public final StyledPlayerView videoPlayer;

  public final RelativeLayout videoLayout;

  /**
   * Protected so a subclass can keep the bound view model; this class declares no setter or getter
   * for it.
   */
  protected GiftCheckoutShippingViewModel viewModel;

  /**
   * Forwards the local field count to ViewDataBinding and keeps each view reference as given;
   * because the fields are final, the references are fixed for the life of the binding.
   */
  protected GiftCheckoutPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, AppCompatImageView backButton, ComposeView composeHost,
      AppCompatImageView shareIcon, AppCompatImageView wishlistIcon, RelativeLayout headerLayout,
      RelativeLayout bodyLayout, RelativeLayout footerLayout, AppCompatImageView infoIcon,
      StyledPlayerView videoPlayer, RelativeLayout videoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.backButton = backButton;
    this.composeHost = composeHost;
    this.shareIcon = shareIcon;
    this.wishlistIcon = wishlistIcon;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.infoIcon = infoIcon;
    this.videoPlayer = videoPlayer;
    this.videoLayout = videoLayout;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless one was registered with
   * setDefaultComponent.
   */
  public static GiftCheckoutPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the binding class produced for this layout extends this type;
   * attachToParent decides whether the inflated root is added to parent.
   */
  @Deprecated
  public static GiftCheckoutPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (GiftCheckoutPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gift_checkout_page, parent, attachToParent, component);
  }
}
