/*
 * Binds a FilterParentData title into titleText. setFilterData sets bit 0x1, invalidateAll sets
 * 0x2, and executeBindings copies the title when either bit is pending. No observable fields are
 * registered, so onFieldChange always returns false. A change inside an existing FilterParentData
 * reaches the view only when setFilterData is called again.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.filter.model.FilterParentData;

public class FilterParentBinding5 extends FilterParentBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The RecyclerView has no binding expression, so it is found by id and placed at slot 2.
        // With the root at 0 and titleText at 1, mapBindings is asked for 3 slots.
        sViewsWithIds.put(ViewIds.longBannerRecyclerview, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public FilterParentBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setFilterData(@Nullable FilterParentData FilterData) {
        this.filterData = FilterData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 28 is the only id that setVariable accepts.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FilterParentData filterData = this.filterData;
        String filterDataTitle = null;

        // Mask 0x3 covers a new data object or full invalidation. A null filterData leaves the
        // title null, which clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (filterData != null) {
                filterDataTitle = filterData.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, filterDataTitle);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // The assignment replaces any pending bits with 0x2, which still falls inside the 0x3
            // mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private FilterParentBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Any id other than 28 returns false and leaves the binding unchanged.
        if (28 == variableId) {
            setFilterData((FilterParentData) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
