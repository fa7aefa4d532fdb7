/*
 * Binding for a text-input layout with no variables. It maps six views, five of them through the
 * id table and the container through its tag, and each rebind just clears the dirty flag.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TextInputBinding3
extends InputFieldBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public TextInputBinding3(DataBindingComponent bindingComponent, View root) {
        // Six slots. The casts in the private constructor expect index 0 ConstraintLayout, 1
        // TextInputLayout, 2 TextInputEditText, 3 View, 4 FrameLayout and 5 ImageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TextInputBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextInputLayout)bindings[1], (TextInputEditText)bindings[2], (ImageView)bindings[5], (FrameLayout)bindings[4], (ConstraintLayout)bindings[0], (View)bindings[3]);
        this.mDirtyFlags = -1L;
        // Only the container is tag-located, so it is the only view whose tag is cleared.
        this.containerLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            // A single bit meaning a full pass is pending. executeBindings has nothing to set and
            // just zeroes it.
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
        // Every id is accepted and the value dropped, so callers always get true.
        return true;
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Changing an index here without changing the matching cast makes construction fail with a
        // ClassCastException.
        sparseIntArray.put(R.id.symelix_til, 1);
        sViewsWithIds.put(R.id.etSymelix, 2);
        sViewsWithIds.put(R.id.viewDisabled, 3);
        sViewsWithIds.put(R.id.lay_frame_layout, 4);
        sViewsWithIds.put(R.id.iv_end, 5);
    }
}
