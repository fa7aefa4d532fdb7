/*
 * Abstract binding base holding the layout's ImageView and TextView as final public fields, set
 * once by the constructor; it declares no bindable variables.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextViewBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final TextView textView;

  protected ImageTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }
}
