/*
 * Plain view binding that looks up the one required child of a cancel layout and wraps it together
 * with the root view.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public final class CancelLayoutBinding {
  private final LinearLayout rootView;

  public final RelativeLayout cancelLayout;

  private CancelLayoutBinding(LinearLayout rootView,
      RelativeLayout cancelLayout) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
  }

  public static CancelLayoutBinding bind(View rootView) {
    int id;
    // The labeled block gives each lookup one shared error path. A null child breaks out and skips
    // the return, which leads to the exception naming the missing ID's resource.
    missingId: {
      id = ViewIds.rl_cancel;
      RelativeLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here with a
      // ClassCastException.
      return new CancelLayoutBinding((LinearLayout) rootView, cancelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
