/*
 * Abstract binding base whose layout holds one ComposeView, exposed as a public final field that
 * the constructor sets once.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeOverlayBinding extends ViewDataBinding {
  public final ComposeView composeView;

  protected ComposeOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }
}
