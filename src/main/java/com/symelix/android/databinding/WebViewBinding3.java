/*
 * Binding for a layout with a WebView and a ProgressBar under a RelativeLayout root, with no
 * variables. The constructor maps three views, and rebinds only clear the dirty flag.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class WebViewBinding3
extends WebViewProgressBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Kept here because the superclass receives only the web view and the progress bar.
     */
    private final RelativeLayout rootLayout;

    public WebViewBinding3(DataBindingComponent bindingComponent, View root) {
        // Index 0 is the tagged root, and indices 1 and 2 come from the id table in the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WebViewBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView)bindings[1], (ProgressBar)bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind. Zeroing the flags under the lock is what makes hasPendingBindings
            // false again.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Indices must match the casts: 1 is cast to WebView and 2 to ProgressBar.
        sparseIntArray.put(R.id.payment_webview, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }
}
