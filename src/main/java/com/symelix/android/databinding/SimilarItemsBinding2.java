/*
 * Binds a section with a title and two RecyclerViews, with no bound variables. mapBindings fills a
 * five-slot array: the root goes in slot 0, and sViewsWithIds places four id-only views in slots 1
 * to 4. The private constructor passes these views to the base class. executeBindings only clears
 * the flag set by invalidateAll, since nothing is bound.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class SimilarItemsBinding2 extends AbstractListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its array slot. The count 5 passed to mapBindings must
        // exceed the largest slot, which is 4.
        sViewsWithIds.put(ViewIds.lyt_similar_items, 1);
        sViewsWithIds.put(ViewIds.tv_similar_items_title, 2);
        sViewsWithIds.put(ViewIds.rv_similar_items_grid, 3);
        sViewsWithIds.put(ViewIds.rv_similar_items_linear, 4);
    }

    public SimilarItemsBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used. The constructor's call here replaces the initial -1L.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private SimilarItemsBinding2(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The arguments are not in slot order: the RecyclerViews in slots 3 and 4 come before the
        // title text in slot 2. Each cast must stay paired with its slot, not with its place in
        // this list.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[1]
                , (RecyclerView) bindings[3]
                , (RecyclerView) bindings[4]
                , (AppCompatTextView) bindings[2]
        );
        topContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
