/*
 * Binds a layout with four identified child views and no variables. The static table gives each
 * view id a slot from 1 to 4, and mapBindings fills a five-slot array with the root in slot 0. The
 * private constructor hands the children to RecyclerLayoutBinding2 and keeps the root. Since
 * nothing is bound from data, executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class GoldDiamondDetailsBinding extends RecyclerLayoutBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers here must agree with the array indices read in the private constructor and
        // must stay below the count of 5 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.lyt_gold_diamond_details, 1);
        sViewsWithIds.put(ViewIds.lyt_line, 2);
        sViewsWithIds.put(ViewIds.iv_icon_img, 3);
        sViewsWithIds.put(ViewIds.rv_product_details_view, 4);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public GoldDiamondDetailsBinding(DataBindingComponent bindingComponent, View view) {
        // Uses 5 slots: slot 0 for the root plus the four mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private GoldDiamondDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order. Slot 3, the
        // AppCompatImageView, comes first, then slots 1 and 2 as the two LinearLayoutCompat views,
        // then slot 4 as the RecyclerView.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (LinearLayoutCompat) bindings[1]
                , (LinearLayoutCompat) bindings[2]
                , (RecyclerView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root view before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
