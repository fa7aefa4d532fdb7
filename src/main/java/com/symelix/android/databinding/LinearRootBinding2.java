/*
 * Minimal holder for a root LinearLayout. bind throws NullPointerException for a null view and
 * casts any other view, so a root of another type fails with ClassCastException.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearRootBinding2 {
  private final LinearLayout rootLayout;

  private LinearRootBinding2(LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  public static LinearRootBinding2 bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LinearRootBinding2((LinearLayout) rootView);
  }
}
