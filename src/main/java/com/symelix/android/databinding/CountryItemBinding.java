/*
 * Inflates a country list row and resolves its flag image and country name text into typed fields.
 * inflate builds the view, optionally attaches it, then passes the root to bind, which looks up
 * each child by id in turn and throws if one is absent.
 */
package com.symelix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.symelix.android.R;

public final class CountryItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView flagView;

  public final TextView countryNameView;

  private CountryItemBinding(ConstraintLayout rootView, ImageView flagView,
      TextView countryNameView) {
    this.rootView = rootView;
    this.flagView = flagView;
    this.countryNameView = countryNameView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CountryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view by hand when attachToParent is
    // true keeps the row, not the parent, as the root handed to bind, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gifting_add_address_country_bottom_sheet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CountryItemBinding bind(View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.ivFlag;
      ImageView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView countryNameView = ViewBindings.findChildViewById(rootView, id);
      if (countryNameView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new CountryItemBinding((ConstraintLayout) rootView, flagView, countryNameView);
    }
    // If the flag view is absent, id still holds R.id.ivFlag, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
