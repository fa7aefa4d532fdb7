/*
 * Binds a layout with fifteen identified child views and no variables to PdBottomsheetBinding. The
 * static table gives each view id a slot from 1 to 15, and mapBindings fills a sixteen-slot array
 * with the root in slot 0. The private constructor passes the children to the superclass and keeps
 * the root. executeBindings only clears the dirty flag, because no data is pushed into the views.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class ProductSizeBinding extends PdBottomsheetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The private constructor reads each slot here exactly once, and every slot must stay
        // below the 16 passed to mapBindings. Adding a view means adding a slot in both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.available, 1);
        sViewsWithIds.put(ViewIds.iv_availability, 2);
        sViewsWithIds.put(ViewIds.tv_availablility_status, 3);
        sViewsWithIds.put(ViewIds.tv_inventory_size, 4);
        sViewsWithIds.put(ViewIds.tv_varient_info_text, 5);
        sViewsWithIds.put(ViewIds.tv_cta, 6);
        sViewsWithIds.put(ViewIds.lyt_size, 7);
        sViewsWithIds.put(ViewIds.view_size_bg, 8);
        sViewsWithIds.put(ViewIds.tv_size, 9);
        sViewsWithIds.put(ViewIds.lyt_store_inventory_info, 10);
        sViewsWithIds.put(ViewIds.tv_title, 11);
        sViewsWithIds.put(ViewIds.lyt_available, 12);
        sViewsWithIds.put(ViewIds.icon_availability, 13);
        sViewsWithIds.put(ViewIds.tv_availablility, 14);
        sViewsWithIds.put(ViewIds.tv_view_more_btn, 15);
    }

    private final LinearLayoutCompat rootLayout;
    private long mDirtyFlags = -1L;

    public ProductSizeBinding(DataBindingComponent bindingComponent, View view) {
        // 16 is the root slot plus the fifteen mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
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

    private ProductSizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. Slot 13,
        // mapped from icon_availability, is the second argument, and slot 8, mapped from
        // view_size_bg, is the last. Each cast must match the widget type of that view, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[1]
                , (AppCompatImageView) bindings[13]
                , (AppCompatImageView) bindings[2]
                , (LinearLayoutCompat) bindings[12]
                , (RelativeLayout) bindings[7]
                , (LinearLayoutCompat) bindings[10]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[15]
                , (View) bindings[8]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
