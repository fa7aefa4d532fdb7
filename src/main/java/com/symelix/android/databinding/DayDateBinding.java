/*
 * Holds a constraint-layout row of three text views found by id, with no variables or expressions
 * to bind. The dirty flags only record that a rebind was asked for. executeBindings clears them
 * and touches no view, so hasPendingBindings is false after the first pass.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class DayDateBinding extends TextViewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDay, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        // The three ids fill slots 1 to 3 of the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.tvNumDesigns, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    // local fields
    private long mDirtyFlags = -1L;

    public DayDateBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots are mapped: the root plus the three views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag this class uses, and it just marks that a pass is pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    private DayDateBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Slots are passed in the parent's parameter order rather than slot order: the tvDate view
        // (slot 2) goes first, then tvDay (slot 1), then tvNumDesigns (slot 3).
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Only the root has its tag cleared, since the child views are looked up by id rather than
        // by tag.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
