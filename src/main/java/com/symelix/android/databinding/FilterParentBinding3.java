/*
 * Binds a filter group row. setFilterParent stores the data object and schedules a rebind, and
 * executeBindings writes its title into the title view. The first-level RecyclerView is found by
 * id through sViewsWithIds and passed to the parent class, but nothing in this class binds it.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class FilterParentBinding3 extends FilterParentBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // R.id.rvFirstLevel maps to slot 2, the slot the constructor casts to RecyclerView. Slots
        // 0 and 1 are the root layout and the title view.
        sViewsWithIds.put(R.id.rvFirstLevel, 2);
    }

    public FilterParentBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FilterParentBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Bit 0x2 lies in mask 0x3, so the first pass writes the title even before any data is
        // set, and that title is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is recognised; any other returns false.
        if (28 == variableId) {
            setFilterParent((com.symelix.android.mvvm.filter.model.FilterParentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterParent(com.symelix.android.mvvm.filter.model.FilterParentData data) {
        this.filterParent = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        // The rebind is scheduled rather than run now, so repeated calls before the next pass
        // produce a single title update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the data object is observed, so a changed title appears only after
        // setFilterParent is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.filter.model.FilterParentData data = this.filterParent;
        java.lang.String dataTitle = null;
        // 0x3 covers both the data bit and the invalidate bit, so either a new data object or a
        // full invalidation rewrites the title.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null data object leaves the title null, and setText still applies it to the
                // view.
                if (data != null) {
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                }


                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
