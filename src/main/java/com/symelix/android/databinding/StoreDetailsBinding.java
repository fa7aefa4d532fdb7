/*
 * Maps a store details layout with many views into the fields of DetailSectionBinding and binds no
 * data to them. The static table gives each view id a slot in the array that mapBindings fills.
 * The constructor casts each slot to its widget type in the parent's parameter order, which
 * differs from slot order. No variables, listeners or expressions exist, so every change to these
 * views must be made through the fields.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class StoreDetailsBinding extends DetailSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers in this table run from 1 to 24. Slot 0 is reserved for the root
        // ConstraintLayout, which has no entry.
        sViewsWithIds.put(R.id.tv_store_name, 1);
        sViewsWithIds.put(R.id.lyt_direction, 2);
        sViewsWithIds.put(R.id.icon_direction, 3);
        sViewsWithIds.put(R.id.tv_store_distance, 4);
        sViewsWithIds.put(R.id.tv_store_address, 5);
        sViewsWithIds.put(R.id.lyt_show_more_details, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.lyt_aminities_parent, 8);
        sViewsWithIds.put(R.id.scroll_aminities, 9);
        sViewsWithIds.put(R.id.lyt_aminities_items, 10);
        sViewsWithIds.put(R.id.tv_store_view_details, 11);
        sViewsWithIds.put(R.id.rv_varients_list, 12);
        sViewsWithIds.put(R.id.lyt_whatsapp, 13);
        sViewsWithIds.put(R.id.icon_whatsapp, 14);
        sViewsWithIds.put(R.id.lyt_call, 15);
        sViewsWithIds.put(R.id.icon_call, 16);
        sViewsWithIds.put(R.id.lyt_view_all_design, 17);
        sViewsWithIds.put(R.id.tv_view_all_designs, 18);
        sViewsWithIds.put(R.id.lyt_inventry_info_list, 19);
        sViewsWithIds.put(R.id.tv_size_metal_title, 20);
        sViewsWithIds.put(R.id.rv_inventry_info_list, 21);
        sViewsWithIds.put(R.id.lyt_not_available, 22);
        sViewsWithIds.put(R.id.icon_not_available, 23);
        sViewsWithIds.put(R.id.tv_not_available, 24);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StoreDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 25 slots: the root in slot 0 plus the 24 id entries above. When the table
        // changes, keep this count at one more than the highest slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private StoreDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // slot 16 (icon_call) comes first and slot 1 (tv_store_name) comes near the end. Adding a
        // view means adding its id above, raising the slot count and inserting its cast at the
        // matching parameter position.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // Slot 0 is the root layout, kept in a private field rather than passed to the parent.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The one flag bit is set, so hasPendingBindings reports true until the first pass clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // No variable ids exist; the method stores nothing and returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the only work done, and no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
