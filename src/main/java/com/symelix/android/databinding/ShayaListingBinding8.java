/*
 * Holds the references for one layout: a nested ShayaListingBinding5 and fourteen other
 * references, together with a ShayaListingViewModel variable whose setter a subclass implements.
 * The constructor sets every reference once, from arguments in the same order as the fields.
 * getViewModel returns the field that the subclass setter fills.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel;
import com.symelix.android.mvvm.util.shimmer.ShimmerProgress;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ShayaListingBinding8 extends ViewDataBinding {
   /**
    * A binding object rather than a view, so callers reach that nested layout through this object.
    */
   public final ShayaListingBinding5 listingBinding;
   public final LinearLayout headerLayout;
   public final LinearLayout contentLayout;
   public final ImageView backIcon;
   public final ImageView searchIcon;
   public final AppCompatImageView cartIcon;
   public final AppCompatImageView wishlistIcon;
   public final LinearLayout filterLayout;
   public final LinearLayout sortLayout;
   public final RecyclerView productList;
   public final ShimmerProgress shimmerProgress;
   public final RelativeLayout toolbarLayout;
   public final Toolbar toolbar;
   public final TextView titleText;
   public final FloatingActionButton fab;
   /**
    * Null until a subclass's setViewModel stores a value.
    */
   protected ShayaListingViewModel viewModel;

   /**
    * Arguments bind by position. headerLayout and contentLayout, filterLayout and sortLayout,
    * backIcon and searchIcon, and cartIcon and wishlistIcon are adjacent pairs of one type, so
    * swapping a pair compiles but swaps the views.
    */
   protected ShayaListingBinding8(Object _bindingComponent, View _root, int _localFieldCount,
                                  ShayaListingBinding5 listingBinding, LinearLayout headerLayout,
                                  LinearLayout contentLayout, ImageView backIcon, ImageView searchIcon,
                                  AppCompatImageView cartIcon, AppCompatImageView wishlistIcon,
                                  LinearLayout filterLayout, LinearLayout sortLayout, RecyclerView productList,
                                  ShimmerProgress shimmerProgress, RelativeLayout toolbarLayout, Toolbar toolbar,
                                  TextView titleText, FloatingActionButton fab) {
      super(_bindingComponent, _root, _localFieldCount);
      this.listingBinding = listingBinding;
      this.headerLayout = headerLayout;
      this.contentLayout = contentLayout;
      this.backIcon = backIcon;
      this.searchIcon = searchIcon;
      this.cartIcon = cartIcon;
      this.wishlistIcon = wishlistIcon;
      this.filterLayout = filterLayout;
      this.sortLayout = sortLayout;
      this.productList = productList;
      this.shimmerProgress = shimmerProgress;
      this.toolbarLayout = toolbarLayout;
      this.toolbar = toolbar;
      this.titleText = titleText;
      this.fab = fab;
   }

   public abstract void setViewModel(ShayaListingViewModel data);

    public ShayaListingViewModel getViewModel() {
        return viewModel;
    }

}
