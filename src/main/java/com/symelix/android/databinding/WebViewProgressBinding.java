/*
 * Abstract binding base that exposes a WebView and a ProgressBar from one layout as public final
 * fields, both set once by the constructor after the superclass receives the component, root and
 * observed-field count.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewProgressBinding extends ViewDataBinding {
  public final WebView webView;

  public final ProgressBar progressBar;

  protected WebViewProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.progressBar = progressBar;
  }
}
