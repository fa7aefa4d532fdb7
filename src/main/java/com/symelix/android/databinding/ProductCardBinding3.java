/*
 * Maps a product card layout that has no data expressions. Seven child views located by id are
 * passed to the superclass fields, and the root is kept here. The binding holds no variables. Its
 * single dirty bit only reports that the first pass is pending, and executeBindings clears it
 * without touching any view.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class ProductCardBinding3 extends ProductInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clProductImage, 1);
        // All seven children are located by id into slots 1 to 7; slot 0 is the root, so the array
        // size is 8.
        sViewsWithIds.put(R.id.ivClearProduct, 2);
        sViewsWithIds.put(R.id.ivProductImage, 3);
        sViewsWithIds.put(R.id.tvNotAvailable, 4);
        sViewsWithIds.put(R.id.tvProductName, 5);
        sViewsWithIds.put(R.id.tvDiscountedPrice, 6);
        sViewsWithIds.put(R.id.tvProductPrice, 7);
    }

    private final ConstraintLayout root;
    // bit 0: full rebind
    private long dirtyFlags = -1;

    public ProductCardBinding3(DataBindingComponent bindingComponent,
                               View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding3(DataBindingComponent bindingComponent, View view,
                                Object[] bindings) {
        // The arguments follow the superclass parameter order rather than slot order: slot 6 comes
        // before slots 4, 5 and 7.
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
        );

        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Stores nothing and returns true for every id and value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole pass, so hasPendingBindings turns false once it has run.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0 as the full-rebind bit, since there are no variable bits.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
