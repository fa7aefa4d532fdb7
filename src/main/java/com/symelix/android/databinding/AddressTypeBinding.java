/*
 * Binds a layout that has no variables. It finds the root ConstraintLayout and nine child views
 * through an id table and passes the nine to the parent class. Its dirty flag only records whether
 * the first pass is still due, because executeBindings writes nothing to any view.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class AddressTypeBinding extends AddressTypeBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each child view id to its slot in the bindings array, covering slots 1 to 9; slot 0
     * holds the root, which is not in this table.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public AddressTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
    }

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAddressType, 1);
        sViewsWithIds.put(R.id.clHome, 2);
        sViewsWithIds.put(R.id.tvHome, 3);
        sViewsWithIds.put(R.id.tvHomeTime, 4);
        sViewsWithIds.put(R.id.clOffice, 5);
        sViewsWithIds.put(R.id.tvOffice, 6);
        sViewsWithIds.put(R.id.tvOfficeTime, 7);
        sViewsWithIds.put(R.id.tvDesc, 8);
        sViewsWithIds.put(R.id.tvError, 9);
    }

    private AddressTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index follows the slot numbers from sViewsWithIds: slot 2 (clHome) is the
        // first layout argument, and slot 1 (tvAddressType) is the first text view. Editing the
        // table without editing these indices would hand the parent the wrong views.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[5], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class sets; while it is set, hasPendingBindings reports
            // true.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and stores nothing, since no view here depends on a
        // variable.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
