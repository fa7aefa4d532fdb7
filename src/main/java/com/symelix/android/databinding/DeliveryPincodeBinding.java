/*
 * Binds a layout of 24 id-mapped views that has no data variables. The public constructor scans
 * the root view once, and the private constructor hands each found view to the superclass by its
 * index in the scanned array. A static table maps each view id to a slot in that array, with the
 * root at slot 0, and the superclass then keeps those references. Because nothing is bound, the
 * dirty flag only records whether a rebind is pending, and executing the bindings just clears it.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class DeliveryPincodeBinding extends SizeGuideScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids 1 through 24 each name one view, and together with the root at slot 0 they fill the 25
     * slots requested from mapBindings. Adding a view here means raising that count and extending
     * the constructor's argument list.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lyt_with_pincode, 1);
        sViewsWithIds.put(R.id.tv_delivery_details_header, 2);
        sViewsWithIds.put(R.id.lyt_root_delivery_section, 3);
        sViewsWithIds.put(R.id.lyt_edit_pincode, 4);
        sViewsWithIds.put(R.id.iv_location_enter_pincode, 5);
        sViewsWithIds.put(R.id.tv_delivery_pincode, 6);
        sViewsWithIds.put(R.id.tv_change_delivery_pincode, 7);
        sViewsWithIds.put(R.id.rv_delivery_options, 8);
        sViewsWithIds.put(R.id.lyt_empty_pincode, 9);
        sViewsWithIds.put(R.id.tv_enter_pincode_title, 10);
        sViewsWithIds.put(R.id.lyt_enter_pincode, 11);
        sViewsWithIds.put(R.id.iv_location_enter_pincode1, 12);
        sViewsWithIds.put(R.id.tv_enter_delivery_options_pincode, 13);
        sViewsWithIds.put(R.id.iv_help, 14);
        sViewsWithIds.put(R.id.lyt_certificate1, 15);
        sViewsWithIds.put(R.id.lyt_icon1, 16);
        sViewsWithIds.put(R.id.iv_location1, 17);
        sViewsWithIds.put(R.id.tv_details1, 18);
        sViewsWithIds.put(R.id.lyt_icon2, 19);
        sViewsWithIds.put(R.id.iv_location2, 20);
        sViewsWithIds.put(R.id.tv_tanishq_details1, 21);
        sViewsWithIds.put(R.id.lyt_icon3, 22);
        sViewsWithIds.put(R.id.iv_location3, 23);
        sViewsWithIds.put(R.id.tv_certified_details1, 24);
    }

    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1;

    public DeliveryPincodeBinding(@NonNull DataBindingComponent compileTImeBindingComponent, @NonNull View r) {
        // The 25 passed to mapBindings is the array size, and it must exceed the highest slot
        // number in the table, which is 24.
        this(compileTImeBindingComponent, r, mapBindings(compileTImeBindingComponent, r, 25, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so running the bindings only marks the state clean,
            // and hasPendingBindings then returns false.
            this.mDirtyFlags = 0;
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
            // Assigns the flag rather than OR-ing a bit into it, then schedules a rebind that
            // resets it to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableObj) {
        // Accepts any variable id and value, stores nothing and reports success.
        return true;
    }

    private DeliveryPincodeBinding(@NonNull DataBindingComponent compileTImeBindingComponent, @NonNull View r, @NonNull Object[] o) {
        super(compileTImeBindingComponent, r, 0
                , (androidx.appcompat.widget.AppCompatImageView) o[14]
                , (androidx.appcompat.widget.AppCompatImageView) o[17]
                , (androidx.appcompat.widget.AppCompatImageView) o[20]
                , (androidx.appcompat.widget.AppCompatImageView) o[23]
                , (androidx.appcompat.widget.AppCompatImageView) o[5]
                , (androidx.appcompat.widget.AppCompatImageView) o[12]
                , (androidx.appcompat.widget.LinearLayoutCompat) o[15]
                , (android.widget.RelativeLayout) o[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) o[9]
                , (android.widget.RelativeLayout) o[11]
                , (androidx.appcompat.widget.LinearLayoutCompat) o[16]
                , (androidx.appcompat.widget.LinearLayoutCompat) o[19]
                , (androidx.appcompat.widget.LinearLayoutCompat) o[22]
                , (androidx.appcompat.widget.LinearLayoutCompat) o[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) o[1]
                , (androidx.recyclerview.widget.RecyclerView) o[8]
                , (androidx.appcompat.widget.AppCompatTextView) o[24]
                , (androidx.appcompat.widget.AppCompatTextView) o[7]
                , (androidx.appcompat.widget.AppCompatTextView) o[2]
                , (androidx.appcompat.widget.AppCompatTextView) o[6]
                , (androidx.appcompat.widget.AppCompatTextView) o[18]
                , (androidx.appcompat.widget.AppCompatTextView) o[13]
                , (androidx.appcompat.widget.AppCompatTextView) o[10]
                , (androidx.appcompat.widget.AppCompatTextView) o[21]
        );
        // The root comes from slot 0 of the scanned array, and clearing its tag after the scan
        // removes the marker used to find it.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) o[0];
        this.mRoot.setTag(null);
        setRootTag(r);
        // Marks the binding dirty and schedules the first rebind once every view reference is in
        // place.
        invalidateAll();
    }
}
