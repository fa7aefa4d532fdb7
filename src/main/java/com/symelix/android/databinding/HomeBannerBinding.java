/*
 * Binds a home banner layout by finding its children by id under a given root and failing fast
 * when one is absent. bind is the only way to build an instance, since the constructor is private.
 * It looks the views up in order and keeps the id of the current lookup in a variable. On any miss
 * it leaves the labelled block and throws, naming that id's resource.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public final class HomeBannerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bannerView;

  @NonNull
  public final View heroBannerView;

  @NonNull
  public final View pincodeView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout smallCategoryView;

  private HomeBannerBinding(@NonNull ConstraintLayout rootView, @NonNull View bannerView,
      @NonNull View heroBannerView, @NonNull View pincodeView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout smallCategoryView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.heroBannerView = heroBannerView;
    this.pincodeView = pincodeView;
    this.contentLayout = contentLayout;
    this.smallCategoryView = smallCategoryView;
  }

  @NonNull
  public static HomeBannerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view currently being searched, so the exception after the block names
    // the first one that was missing. For example, if hero_banner_view is absent, bind stops there
    // and pincode_view is never looked up.
    missingId: {
      id = ViewIds.banner_view;
      View bannerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.banner_view);
      if (bannerView == null) {
        break missingId;
      }

      id = ViewIds.hero_banner_view;
      View heroBannerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.hero_banner_view);
      if (heroBannerView == null) {
        break missingId;
      }

      id = ViewIds.pincode_view;
      View pincodeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.pincode_view);
      if (pincodeView == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a child, so it needs no lookup and no id. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.small_category;
      LinearLayout smallCategoryView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.small_category);
      if (smallCategoryView == null) {
        break missingId;
      }

      return new HomeBannerBinding((ConstraintLayout) rootView, bannerView, heroBannerView,
          pincodeView, contentLayout, smallCategoryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
