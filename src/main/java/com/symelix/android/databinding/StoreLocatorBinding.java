/*
 * Binds a layout that has no data expressions. It resolves twenty-three views through mapBindings,
 * hands twenty-two of them to the parent binding's constructor and keeps the root
 * ConstraintLayout. The dirty flag tracks only whether a pass is pending, and executeBindings
 * clears it without touching any view. setVariable and onFieldChange store nothing, so content has
 * to be set through the view fields the parent exposes.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;

public class StoreLocatorBinding extends WishlistLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        includes = null;
        // Assigns slots 1 to 22 to view ids; slot 0 holds the root, which is why the size passed
        // to mapBindings is 23. Adding a view id needs the next free slot and a matching size.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lyt_empty_pincode_stores, 1);
        viewsWithIds.put(R.id.tv_find_a_store_near_you, 2);
        viewsWithIds.put(R.id.lyt_enter_pincode, 3);
        viewsWithIds.put(R.id.iv_location_enter_pincode2, 4);
        viewsWithIds.put(R.id.tv_enter_store_cards_pincode, 5);
        viewsWithIds.put(R.id.lyt_similar_item_cta, 6);
        viewsWithIds.put(R.id.tv_now_available_title, 7);
        viewsWithIds.put(R.id.tv_now_available_title1, 8);
        viewsWithIds.put(R.id.lyt_with_pincode, 9);
        viewsWithIds.put(R.id.dummy_error_view, 10);
        viewsWithIds.put(R.id.tv_store_section_title, 11);
        viewsWithIds.put(R.id.lyt_store_details_edit_pincode, 12);
        viewsWithIds.put(R.id.iv_icon_location, 13);
        viewsWithIds.put(R.id.tv_near_store, 14);
        viewsWithIds.put(R.id.tv_change_store_pincode, 15);
        viewsWithIds.put(R.id.lyt_now_not_available, 16);
        viewsWithIds.put(R.id.tv_now_not_available_title_text, 17);
        viewsWithIds.put(R.id.tv_now_not_available_sub_title_text, 18);
        viewsWithIds.put(R.id.dummy_error_view1, 19);
        viewsWithIds.put(R.id.rv_store_list, 20);
        viewsWithIds.put(R.id.lyt_button_show_more_stores, 21);
        viewsWithIds.put(R.id.button_show_more_stores, 22);
    }

    public StoreLocatorBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        // mapBindings fills an Object array of 23 entries in one walk of the view tree, and the
        // private constructor reads the slots from it.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 23, includes, viewsWithIds));
    }

    private StoreLocatorBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The parent takes views in its own parameter order, not slot order: slot 22 comes first
        // and slot 11 last. Each cast must match the view's type in the layout, or construction
        // throws ClassCastException.
        super(_bindingComponent, _root, 0
                , (AppCompatTextView) bindings[22]
                , (View) bindings[10]
                , (View) bindings[19]
                , (AppCompatImageView) bindings[13]
                , (AppCompatImageView) bindings[4]
                , (LinearLayoutCompat) bindings[21]
                , (LinearLayoutCompat) bindings[1]
                , (RelativeLayout) bindings[3]
                , (LinearLayoutCompat) bindings[16]
                , (CardView) bindings[6]
                , (RelativeLayout) bindings[12]
                , (ConstraintLayout) bindings[9]
                , (RecyclerView) bindings[20]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[11]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings. setRootTag then stores this binding
        // on the root so it can be found from the view.
        this.rootLayout.setTag(null);

        setRootTag(_root);
        // Sets the flag and schedules a pass, so hasPendingBindings stays true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; with no variables there is nothing to write to any view.
        synchronized (this) {
            this.dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
