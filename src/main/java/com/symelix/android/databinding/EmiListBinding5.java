/*
 * Binds a layout whose root LinearLayout holds one RecyclerView, so that the adapter variable
 * reaches the list. Setting the adapter, directly or through setVariable with id 1, stores it,
 * sets bit 0x1 of dirtyFlags, notifies observers and schedules a rebind. executeBindings later
 * takes and clears the flags under the lock and pushes the adapter into rvList. Bit 0x2 is the
 * full-refresh bit that invalidateAll sets, so the first pass after construction also binds the
 * adapter, even while it is still null.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmiListBinding5 extends EmiListBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViews = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bit set of pending work: 0x1 adapter changed, 0x2 full refresh; the -1 start value is
     * replaced when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    public EmiListBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns two slots: index 0 the root
        // LinearLayout, index 1 the RecyclerView passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViews));
    }
    private EmiListBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR drops a pending 0x1, which is harmless because
            // executeBindings tests 0x3 and still applies the adapter for 0x2 alone.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false; a value of the wrong type
        // fails the cast with ClassCastException.
        if (1 == variableId) {
            setAdapter((com.symelix.android.mvvm.emi.view.adapters.TutorialsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.symelix.android.mvvm.emi.view.adapters.TutorialsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setter running meanwhile either lands
            // in this pass or sets a fresh bit for the next one, so no change is lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.symelix.android.mvvm.emi.view.adapters.TutorialsAdapter adapter = this.mAdapter;
        // 0x3 covers the adapter bit and the full-refresh bit; for example flags 0x2 after
        // invalidateAll still reach setAdapter.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rvList.setAdapter(adapter);
        }
    }

    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
