/*
 * Binds an image URL to a zoomable image view. setImageUrl stores the URL, marks a dirty bit and
 * requests a rebind, and the next executeBindings passes the URL to a shared binding adapter. The
 * dirty bits are read and written under the instance lock, so setters and the binding pass always
 * see one consistent flag value.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.custom_components.imageZoom.ImageViewTouch;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

public class ImageZoomBindingImpl extends ImageZoomBinding {


    /**
     * Both tables are null: there are no included layouts and no id map, so mapBindings finds the
     * two views by tag alone.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP = null;

    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces that with 0x2.
     */
    private long dirtyFlags = -1;

    public ImageZoomBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root
    ) {
        // mapBindings fills a two-slot array: slot 0 is the root layout and slot 1 is the image
        // view.
        this(
                bindingComponent, root, mapBindings(
                bindingComponent, root, 2, INCLUDES, VIEW_ID_MAP
        ));
    }

    private ImageZoomBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings
    ) {
        super(
                bindingComponent, root, 0, (ImageViewTouch) bindings[1]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        // Once each view is captured, the tag that was used to find it is cleared.
        rootLayout.setTag(null);
        imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, and 0x1 is the image URL bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object data) {
        boolean variableSet = true;
        // 53 is the imageUrl variable id. Any other id returns false, so the caller can tell the
        // value was not taken.
        if (53 == variableId) {
            setImageUrl((String) data);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means a setter called during this pass
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String imageUrl = this.mImageUrl;

        // Mask 0x3 covers both bits. After construction the flags are 0x2, so the first pass
        // applies whatever URL is held even if setImageUrl was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapters.setImageUrl(this.imageView, imageUrl);
        }
    }
}
