/*
 * Plain view binding for a country dial-code list row. inflate builds the row, and bind looks up
 * three TextViews under the root, failing with a NullPointerException that names the first id not
 * found. The root must be a ConstraintLayout, because bind casts it.
 */
package com.symelix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public final class ListItemIsdCodeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView dialCode;

  @NonNull
  public final TextView flag;

  private ListItemIsdCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryName, @NonNull TextView dialCode, @NonNull TextView flag) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.dialCode = dialCode;
    this.flag = flag;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIsdCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching, so the returned view is the row itself rather than
    // the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.list_item_isd_code, parent, false);
    // Passing true for attachToParent needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIsdCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    // Leaving this block by break skips the constructor and falls through to the error. Reaching
    // the return means all three views were found.
    missingId: {
      id = ViewIds.tvCountryName;
      TextView countryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = ViewIds.tvDialCode;
      TextView dialCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialCode == null) {
        break missingId;
      }

      id = ViewIds.tvFlag;
      TextView flag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new ListItemIsdCodeBinding((ConstraintLayout) rootView, countryName, dialCode, flag);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
