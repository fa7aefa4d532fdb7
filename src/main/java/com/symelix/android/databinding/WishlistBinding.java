/*
 * Abstract binding that exposes six views, driven by one WishlistViewModel: an action button, a
 * RelativeLayout, two FrameLayouts, a RecyclerView and a ShimmerProgress. The setter is abstract
 * for the concrete binding, and the getter returns the stored model.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.util.shimmer.ShimmerProgress;
import com.symelix.android.mvvm.wishlist.viewmodel.WishlistViewModel;

public abstract class WishlistBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView wishlistRecycler;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final ShimmerProgress shimmerProgress;

  /**
   * Nullable; getWishlistViewModel returns null until setWishlistViewModel has run.
   */
  @Bindable
  protected WishlistViewModel wishlistViewModel;

  /**
   * contentContainer and loadingContainer are both FrameLayouts, so a concrete binding that swaps
   * them in this parameter list compiles but binds each field to the wrong view.
   */
  protected WishlistBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
      @NonNull AppCompatButton actionButton, @NonNull RelativeLayout emptyLayout,
      @NonNull FrameLayout contentContainer, @NonNull RecyclerView wishlistRecycler,
      @NonNull FrameLayout loadingContainer, @NonNull ShimmerProgress shimmerProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.emptyLayout = emptyLayout;
    this.contentContainer = contentContainer;
    this.wishlistRecycler = wishlistRecycler;
    this.loadingContainer = loadingContainer;
    this.shimmerProgress = shimmerProgress;
  }

  public abstract void setWishlistViewModel(@Nullable WishlistViewModel wishlistViewModel);

    public WishlistViewModel getWishlistViewModel() {
        return wishlistViewModel;
    }
}
