/*
 * Finds a row's image view and two text views and keeps them together with the row's root, either
 * from a freshly inflated row or from an existing view.
 */
package com.symelix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.symelix.android.R;

public final class ListItemCountrySelectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView countryNameText;

  @NonNull
  public final TextView dialCodeText;

  private ListItemCountrySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flagImage, @NonNull TextView countryNameText,
      @NonNull TextView dialCodeText) {
    this.rootView = rootView;
    this.flagImage = flagImage;
    this.countryNameText = countryNameText;
    this.dialCodeText = dialCodeText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the detached root. When attachToParent is
    // true, parent must not be null, because it is then used to add the row.
    View root = inflater.inflate(R.layout.list_item_country_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCountrySelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first view that was not found. For example, if tvCountryName is not found, the exception
    // message ends with that id's resource name.
    missingId: {
      id = R.id.ivFlag;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView countryNameText = ViewBindings.findChildViewById(rootView, id);
      if (countryNameText == null) {
        break missingId;
      }

      id = R.id.tvDialCode;
      TextView dialCodeText = ViewBindings.findChildViewById(rootView, id);
      if (dialCodeText == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or the cast fails.
      return new ListItemCountrySelectionBinding((ConstraintLayout) rootView, flagImage,
          countryNameText, dialCodeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
