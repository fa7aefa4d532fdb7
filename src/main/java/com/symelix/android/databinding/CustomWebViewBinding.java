/*
 * Gives typed access to the WebView and its ConstraintLayout in the custom web view layout, plus a
 * WebViewModel variable. Callers create it with inflate, which builds the layout and hands both
 * views to the constructor; the view model is then supplied through the abstract setViewModel and
 * read back with getViewModel.
 */
package com.symelix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public abstract class CustomWebViewBinding extends ViewDataBinding {

        protected com.symelix.android.mvvm.webview.viewmodel.WebViewModel mWebViewModel;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final WebView webView;


    protected CustomWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ConstraintLayout layoutRoot, @NonNull WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.webView = webView;

    }
    public abstract void setViewModel(@Nullable com.symelix.android.mvvm.webview.viewmodel.WebViewModel WebViewModel);

    public com.symelix.android.mvvm.webview.viewmodel.WebViewModel getViewModel() {
        return mWebViewModel;
    }

    @NonNull
    public static CustomWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component, so both
        // paths inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_custom_web_view into root, attaching it only when
        // attachToRoot is true.
        return ((CustomWebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_custom_web_view, root, attachToRoot, component));
    }
}
