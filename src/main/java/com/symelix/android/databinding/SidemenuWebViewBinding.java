/*
 * Binds a layout that has a root LinearLayout holding a WebView and no binding variables. The
 * constructor fetches both views from a two-slot bindings array and schedules one rebind. That
 * rebind only clears the dirty flags, because no expressions exist to evaluate. The WebView itself
 * is held by the WebViewBinding2 superclass.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class SidemenuWebViewBinding extends WebViewBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags;

    private final LinearLayout sidemenuLayout;

    static {
        // The WebView has no binding tag, so this entry places it in slot 1. The root view fills
        // slot 0.
        viewIds.put(R.id.sidemenu_webview, 1);
    }

    public SidemenuWebViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private SidemenuWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView)bindings[1]);
        // Marks the binding dirty before invalidateAll replaces the value with 1. Either way,
        // hasPendingBindings is true until the first pass.
        this.dirtyFlags = -1L;
        this.sidemenuLayout = (LinearLayout)bindings[0];
        this.sidemenuLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
