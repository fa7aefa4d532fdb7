/*
 * Concrete binding for a card layout that has no variables. It locates eight views, hands them to
 * the superclass and keeps only an invalidate-all bit. A binding pass writes nothing to the views
 * and just clears the dirty flag.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.ViewIds;

public class ProductItemBindingImpl extends CardItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 1 to 7 come from these ids. Slot 0 has no id entry and is found by tag, which gives 8
     * slots.
     */
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        SparseIntArray viewIdMap = new SparseIntArray();
        VIEW_ID_MAP = viewIdMap;
        viewIdMap.put(ViewIds.dummy_view, 1);
        VIEW_ID_MAP.put(ViewIds.iv_product_layout, 2);
        VIEW_ID_MAP.put(ViewIds.iv_product, 3);
        VIEW_ID_MAP.put(ViewIds.product_name_lyt, 4);
        VIEW_ID_MAP.put(ViewIds.tv_name, 5);
        VIEW_ID_MAP.put(ViewIds.tv_price, 6);
        VIEW_ID_MAP.put(ViewIds.tv_strike_through_price, 7);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then reduces it to 0x1.
     */
    private long dirtyFlags = -1L;

    public ProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP));
    }

    private ProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor order, not the slot order: slot 3 comes
        // before slot 2, and the ConstraintLayout from slot 0 is passed fourth.
        super(bindingComponent, root, 0,
            (View) bindings[1],
            (ImageView) bindings[3],
            (CardView) bindings[2],
            (ConstraintLayout) bindings[0],
            (LinearLayoutCompat) bindings[4],
            (AppCompatTextView) bindings[5],
            (AppCompatTextView) bindings[6],
            (AppCompatTextView) bindings[7]
        );
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit, because there are no variables to mark anything else.
            dirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object data) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a pass needs to do, so hasPendingBindings turns false
        // afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
