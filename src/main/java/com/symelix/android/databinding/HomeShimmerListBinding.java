/*
 * Binds a home-screen section layout that holds a RecyclerView, a ShimmerProgress view and an
 * included banner layout. Only one variable drives a view: setSectionAdapter stores the adapter,
 * sets a dirty bit and requests a rebind. executeBindings then hands the adapter to the
 * RecyclerView through BindingAdaptersKt.setRecyclerAdapter. All dirty-bit state lives in
 * mDirtyFlags and is read and cleared under the object's lock.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.home.view.adapter.HomeAdapter;
import com.symelix.android.mvvm.home.view.adapter.HomeCouponAdapter;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;
import com.symelix.android.mvvm.util.shimmer.ShimmerProgress;

public class HomeShimmerListBinding extends HomeSectionBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the shimmer view is found by its id, in slot 4. Slots 0 to 3 are filled by
        // mapBindings from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer, 4);
    }
    @NonNull
    private final RelativeLayout mboundView2;
    @Nullable
    private final HomeBannerBinding shimmerInclude;

    public HomeShimmerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 5-slot array. Each slot matches an index cast in the private
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeShimmerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (RecyclerView) bindings[1]
            , (ShimmerProgress) bindings[4]
            );
        // Clears the tag on each view after it has been mapped, so the tag no longer points at a
        // binding slot.
        this.rootLayout.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[0];
        this.mboundView2.setTag(null);
        Object includeView = bindings[3];
        // Slot 3 is null when the include is not in the inflated layout, and then shimmerInclude
        // stays null.
        this.shimmerInclude = includeView != null ? HomeBannerBinding.bind((View) includeView) : null;
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "everything" bit. executeBindings tests the mask 0x5, so this bit
                // re-applies the adapter even when no setter has run.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones the setters pass to notifyPropertyChanged. An id this layout does
        // not use returns false, so the caller can tell the variable was not applied.
        if (1 == variableId) {
            setSectionAdapter((HomeAdapter) variable);
        }
        else if (101 == variableId) {
            setItemListener((HomeCouponAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSectionAdapter(@Nullable HomeAdapter SectionAdapter) {
        this.sectionAdapter = SectionAdapter;
        synchronized(this) {
            // Bit 0x1 marks the section adapter as changed. executeBindings checks it through the
            // mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Only stores the adapter in productAdapter. It sets no dirty bit, sends no property change
     * and requests no rebind.
     */
    public void setItemListener(@Nullable HomeCouponAdapter ItemListener) {
        this.productAdapter = ItemListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and clears them under the lock. A setter that runs during
            // binding then sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeAdapter sectionAdapter = HomeShimmerListBinding.this.sectionAdapter;

        // Example: after setSectionAdapter the flags are 0x1, and 0x1 & 0x5 is not 0, so the
        // RecyclerView gets the adapter. With flags of 0, the adapter is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
                BindingAdaptersKt.setRecyclerAdapter(this.recyclerView, sectionAdapter);
        }
    }
    // bits of the bindings that still have to be applied; all set until the first rebind
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
