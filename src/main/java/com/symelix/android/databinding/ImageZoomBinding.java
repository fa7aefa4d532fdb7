/*
 * Wraps a zoomable ImageViewTouch and one bindable value, the image URL; setImageUrl is abstract,
 * so a concrete subclass decides how the URL reaches the view, and getImageUrl returns whatever it
 * kept in mImageUrl.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.custom_components.imageZoom.ImageViewTouch;

public abstract class ImageZoomBinding extends ViewDataBinding {
  public final ImageViewTouch imageView;

  protected String mImageUrl;

  protected ImageZoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageViewTouch imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setImageUrl(String imageUrl);

    public String getImageUrl() {
        return mImageUrl;
    }
}
