/*
 * Locates the views of a layout and passes them to the HomeLandingBinding superclass, but binds no
 * data. There are no variables, and executeBindings only clears the dirty flag. The single bit set
 * by invalidateAll in the constructor makes hasPendingBindings report true until the first pass
 * runs.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class ProductDetailsBinding5 extends HomeLandingBinding  {

    /**
     * There are no included layouts. sViewsWithIds puts the 19 views found by id in slots 1 to 19,
     * leaving slot 0 for the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root is kept here because the superclass constructor takes no parameter for slot 0.
     */
    private final ConstraintLayout rootLayout;

    /**
     * All bits start set, and the constructor's invalidateAll replaces this value with 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.product_image_section, 1);
        sViewsWithIds.put(ViewIds.viewpager2, 2);
        sViewsWithIds.put(ViewIds.page_indicator, 3);
        sViewsWithIds.put(ViewIds.lyt_star_rating, 4);
        sViewsWithIds.put(ViewIds.tv_star_rating, 5);
        sViewsWithIds.put(ViewIds.icon_star, 6);
        sViewsWithIds.put(ViewIds.icon_line, 7);
        sViewsWithIds.put(ViewIds.tv_review_count, 8);
        sViewsWithIds.put(ViewIds.lyt_wishlist, 9);
        sViewsWithIds.put(ViewIds.icon_wishlist_add, 10);
        sViewsWithIds.put(ViewIds.icon_wishlist_remove, 11);
        sViewsWithIds.put(ViewIds.lyt_price_details_section, 12);
        sViewsWithIds.put(ViewIds.tv_view_details_header, 13);
        sViewsWithIds.put(ViewIds.iv_down_arrow, 14);
        sViewsWithIds.put(ViewIds.tv_price, 15);
        sViewsWithIds.put(ViewIds.tv_strike_price, 16);
        sViewsWithIds.put(ViewIds.tv_find_in_store, 17);
        sViewsWithIds.put(ViewIds.tv_mrp_details, 18);
        sViewsWithIds.put(ViewIds.tv_offer_text, 19);
    }

    public ProductDetailsBinding5(DataBindingComponent bindingComponent, View root) {
        // The length 20 covers slots 0 to 19. A smaller count would make the higher casts index
        // past the end.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ProductDetailsBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; the first is slot 7 and
        // the last is slot 2. Many slots share AppCompatImageView or AppCompatTextView, so a wrong
        // index of the same type still compiles.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This leaves one pending bit, so the framework runs executeBindings once even though
        // there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit is used, since there is no variable whose change needs its own flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // This layout has no variables; every variable id is accepted.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Because true comes back for any id, a caller cannot use the result to detect that a
        // variable is missing from this layout.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local-field count is zero, so no observable is registered and no field change can
        // request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset. With no variables there are no values to push, so
        // hasPendingBindings turns false after one pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
