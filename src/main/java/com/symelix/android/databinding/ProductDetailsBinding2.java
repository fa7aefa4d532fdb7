/*
 * Wires a layout of three RecyclerViews, a TextInputLayout with its edit text, a NestedScrollView,
 * a ProgressBar and assorted cards, images and text views to typed view references, with no data
 * variables or expressions. The static viewsWithIds table gives each view id a slot from 1 to 55.
 * The public constructor lets ViewDataBinding.mapBindings fill a 56-slot array from that table,
 * and the private constructor casts every slot, including the root at slot 0, into the superclass
 * constructor. dirtyFlags, read and written under the binding's monitor, only records whether a
 * rebind is pending, and executeBindings just clears it.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

public class ProductDetailsBinding2 extends FormLayoutBinding {

    /**
     * Null because the layout has no included binding layouts; it is assigned in the static block
     * along with viewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * -1 sets every bit so a new binding counts as pending; invalidateAll stores 1 and
     * executeBindings stores 0.
     */
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Each put ties an id to the array index that the constructor later casts; for example
        // til_pincode goes to 18 and is read back as bindings[18], a TextInputLayout, and
        // et_pincode at 19 becomes the AppCompatEditText passed first. Changing an index here
        // requires the same change in the constructor.
        viewsWithIds.put(com.symelix.android.ViewIds.lyt_main_product_details, 1);
        viewsWithIds.put(com.symelix.android.ViewIds.rv_product_details_1, 2);
        viewsWithIds.put(com.symelix.android.ViewIds.pd_parent_lyt, 3);
        viewsWithIds.put(com.symelix.android.ViewIds.scrollView, 4);
        viewsWithIds.put(com.symelix.android.ViewIds.layout_add_dynamic_views, 5);
        viewsWithIds.put(com.symelix.android.ViewIds.rv_product_details, 6);
        viewsWithIds.put(com.symelix.android.ViewIds.lyt_price_details_section, 7);
        viewsWithIds.put(com.symelix.android.ViewIds.tv_view_details_header, 8);
        viewsWithIds.put(com.symelix.android.ViewIds.iv_down_arrow, 9);
        viewsWithIds.put(com.symelix.android.ViewIds.tv_price, 10);
        viewsWithIds.put(com.symelix.android.ViewIds.tv_strike_price, 11);
        viewsWithIds.put(com.symelix.android.ViewIds.tv_find_in_store, 12);
        viewsWithIds.put(com.symelix.android.ViewIds.tv_mrp_details, 13);
        viewsWithIds.put(com.symelix.android.ViewIds.tv_offer_text, 14);
        viewsWithIds.put(com.symelix.android.ViewIds.tv_delivery_details_header, 15);
        viewsWithIds.put(com.symelix.android.ViewIds.lyt_enter_pincode, 16);
        viewsWithIds.put(com.symelix.android.ViewIds.iv_location_enter_pincode, 17);
        viewsWithIds.put(com.symelix.android.ViewIds.til_pincode, 18);
        viewsWithIds.put(com.symelix.android.ViewIds.et_pincode, 19);
        viewsWithIds.put(com.symelix.android.ViewIds.iv_question_mart, 20);
        viewsWithIds.put(com.symelix.android.ViewIds.lyt_delivery_options, 21);
        viewsWithIds.put(com.symelix.android.ViewIds.iv_location, 22);
        viewsWithIds.put(com.symelix.android.ViewIds.tv_delivering_to_text, 23);
        viewsWithIds.put(com.symelix.android.ViewIds.tv_change_pincode, 24);
        viewsWithIds.put(com.symelix.android.ViewIds.rv_delivery_options, 25);
        viewsWithIds.put(com.symelix.android.ViewIds.layout_reviews_ratings, 26);
        viewsWithIds.put(com.symelix.android.ViewIds.pd_progress_layout, 27);
        viewsWithIds.put(com.symelix.android.ViewIds.progress_bar, 28);
        viewsWithIds.put(com.symelix.android.ViewIds.lyt_product_note, 29);
        viewsWithIds.put(com.symelix.android.ViewIds.tv_product_note, 30);
        viewsWithIds.put(com.symelix.android.ViewIds.lyt_bottom_cta_section, 31);
        viewsWithIds.put(com.symelix.android.ViewIds.lyt_try_on, 32);
        viewsWithIds.put(com.symelix.android.ViewIds.icon_try_on, 33);
        viewsWithIds.put(com.symelix.android.ViewIds.lyt_try_at_home, 34);
        viewsWithIds.put(com.symelix.android.ViewIds.tv_requst_design, 35);
        viewsWithIds.put(com.symelix.android.ViewIds.lyt_buy_now, 36);
        viewsWithIds.put(com.symelix.android.ViewIds.icon_buy_now, 37);
        viewsWithIds.put(com.symelix.android.ViewIds.tv_buy_now, 38);
        viewsWithIds.put(com.symelix.android.ViewIds.lay_live_video_call_tooltip, 39);
        viewsWithIds.put(com.symelix.android.ViewIds.iv_cross, 40);
        viewsWithIds.put(com.symelix.android.ViewIds.lyt_bottom_cta_section_clone, 41);
        viewsWithIds.put(com.symelix.android.ViewIds.lyt_try_on_clone, 42);
        viewsWithIds.put(com.symelix.android.ViewIds.icon_try_on_clone, 43);
        viewsWithIds.put(com.symelix.android.ViewIds.tv_live_video_call, 44);
        viewsWithIds.put(com.symelix.android.ViewIds.lyt_buy_now_clone, 45);
        viewsWithIds.put(com.symelix.android.ViewIds.icon_buy_now_clone, 46);
        viewsWithIds.put(com.symelix.android.ViewIds.tv_buy_now_clone, 47);
        viewsWithIds.put(com.symelix.android.ViewIds.lyt_top_delivery, 48);
        viewsWithIds.put(com.symelix.android.ViewIds.lyt_main_top_delivery, 49);
        viewsWithIds.put(com.symelix.android.ViewIds.lyt_delivery_img, 50);
        viewsWithIds.put(com.symelix.android.ViewIds.iv_top_delivery_img, 51);
        viewsWithIds.put(com.symelix.android.ViewIds.tv_delivery_by_header, 52);
        viewsWithIds.put(com.symelix.android.ViewIds.tv_delivery_date, 53);
        viewsWithIds.put(com.symelix.android.ViewIds.tv_delivery_strike_price, 54);
        // 55 is the highest slot, so mapBindings is sized 56 to cover it plus the root at index 0.
        viewsWithIds.put(com.symelix.android.ViewIds.tv_delivery_price, 55);
    }

    /**
     * The bindings array is built inside the delegating call, since this(...) must come first in a
     * constructor.
     */
    public ProductDetailsBinding2(DataBindingComponent fVar, View view) {
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 56, includes, viewsWithIds));
    }

    private ProductDetailsBinding2(DataBindingComponent fVar, View view, Object[] bindings) {
        // The 0 tells ViewDataBinding there are no observed local fields. The remaining arguments
        // must follow the superclass constructor's parameter order exactly, and here the root
        // RelativeLayout from bindings[0] is passed in with the other views rather than kept in a
        // field of this class.
        super(fVar, view, 0, (AppCompatEditText) bindings[19], (AppCompatImageView) bindings[37], (AppCompatImageView) bindings[46], (AppCompatImageView) bindings[33], (AppCompatImageView) bindings[43], (ImageView) bindings[40], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[22], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[51], (FrameLayout) bindings[39], (LinearLayoutCompat) bindings[5], (FrameLayout) bindings[26], (CardView) bindings[31], (CardView) bindings[41], (LinearLayoutCompat) bindings[36], (LinearLayoutCompat) bindings[45], (LinearLayoutCompat) bindings[50], (RelativeLayout) bindings[21], (RelativeLayout) bindings[16], (LinearLayoutCompat) bindings[1], (ConstraintLayout) bindings[49], (ConstraintLayout) bindings[7], (LinearLayoutCompat) bindings[29], (RelativeLayout) bindings[0], (ConstraintLayout) bindings[48], (LinearLayoutCompat) bindings[34], (LinearLayoutCompat) bindings[32], (LinearLayoutCompat) bindings[42], (ConstraintLayout) bindings[3], (RelativeLayout) bindings[27], (ProgressBar) bindings[28], (RecyclerView) bindings[25], (RecyclerView) bindings[6], (RecyclerView) bindings[2], (NestedScrollView) bindings[4], (TextInputLayout) bindings[18], (AppCompatTextView) bindings[38], (AppCompatTextView) bindings[47], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[52], (AppCompatTextView) bindings[53], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[55], (AppCompatTextView) bindings[54], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[44], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[30], (AppCompatTextView) bindings[35], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[8]);
        // Clears the tag on the inherited relativeLayout3 view after mapping has read the tree.
        this.relativeLayout3.setTag((Object) null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(view);
        // Sets dirtyFlags to 1 and schedules a rebind, whose executeBindings only resets the flag
        // to 0.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Accepts every variable id without storing the value, so setting a variable has no effect
        // on the views.
        return true;
    }

    @Override
    protected void executeBindings() {
        // The lock keeps this clear from racing with invalidateAll on another thread.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports a pending rebind for -1 (fresh) or 1 (invalidated) and not for 0; both the
        // comparison and the return happen while the lock is held.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind runs after the lock is released, once the flag already marks the binding
        // dirty.
        requestRebind();
    }
}
