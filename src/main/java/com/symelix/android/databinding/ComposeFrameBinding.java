/*
 * Abstract binding base that exposes the layout's single ComposeView as a final public field and
 * holds no bindable variables.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeFrameBinding extends ViewDataBinding {

  public final ComposeView composeView;

  protected ComposeFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }
}
