/*
 * Holds the views and variables shared by concrete bindings of a similar-items listing layout: the
 * list, a shimmer progress view, the listing container and its title. The adapter and view model
 * are set only through the abstract setters, and the getters return what those setters stored,
 * null before the first call.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.shaya.view.adapter.listing.SimilarProductsAdapter;
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaSimilarItemBottomSheetViewModel;
import com.symelix.android.mvvm.util.shimmer.ShimmerProgress;

public abstract class ShayaListingBinding3 extends ViewDataBinding {
  public final RecyclerView listRecyclerView;

  public final ShimmerProgress progressBar;

  public final RelativeLayout listingLayout;

  public final TextView listingTitle;

  protected SimilarProductsAdapter mListingAdapter;

  protected ShayaSimilarItemBottomSheetViewModel mListingViewModel;

  /**
   * Receives views already mapped by the concrete binding, passes the local field count to
   * ViewDataBinding, and stores the views as final fields.
   */
  protected ShayaListingBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listRecyclerView, ShimmerProgress progressBar, RelativeLayout listingLayout,
      TextView listingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listRecyclerView = listRecyclerView;
    this.progressBar = progressBar;
    this.listingLayout = listingLayout;
    this.listingTitle = listingTitle;
  }

  public abstract void setListingAdapter(SimilarProductsAdapter listingAdapter);

    public SimilarProductsAdapter getListingAdapter() {
        return mListingAdapter;
    }

  public abstract void setListingViewModel(ShayaSimilarItemBottomSheetViewModel listingViewModel);

    public ShayaSimilarItemBottomSheetViewModel getListingViewModel() {
        return mListingViewModel;
    }
}
