/*
 * Holds two ImageViews for a layout with no bindable variables; the constructor sets up
 * ViewDataBinding and then fixes both views as final public fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView startImage;

  @NonNull
  public final ImageView endImage;

  protected TwoImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView startImage, ImageView endImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startImage = startImage;
    this.endImage = endImage;
  }
}
