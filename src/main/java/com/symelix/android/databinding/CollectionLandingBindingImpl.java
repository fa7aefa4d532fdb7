/*
 * Binds a card layout holding a custom pager and a custom circle page indicator to one adapter
 * variable. Setters record which input changed as a bit in mDirtyFlags and then request a rebind.
 * executeBindings later reads and clears those bits and applies only the view updates they cover.
 * Bit 0x1 marks the adapter and bit 0x2 marks a full invalidation.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CollectionLandingBindingImpl extends CarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * Starts with every bit set, and the constructor's invalidateAll call narrows it to 0x2.
     * Setters and executeBindings both read and write it inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public CollectionLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 0 is the root card, 1 the pager and 2 the
        // indicator, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CollectionLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.symelix.android.mvvm.util.view.CustomCirclePageIndicator) bindings[2]
                , (com.symelix.android.mvvm.util.view.CustomViewPager) bindings[1]
                );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.pageIndicator.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Only variable id 109 is handled here; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (109 == variableId) {
            setAdapter((com.symelix.android.mvvm.collectionlandingpage.view.adapters.CarouselPagerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.symelix.android.mvvm.collectionlandingpage.view.adapters.CarouselPagerAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.collectionlandingpage.view.adapters.CarouselPagerAdapter adapter = CollectionLandingBindingImpl.this.adapter;
        // Bit 0x2 is set only by invalidateAll, so the indicator is linked to the pager on a full
        // pass but not when only the adapter changes.
        if ((dirtyFlags & 0x2L) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setIndicatorPager(this.pageIndicator, this.viewPager);
        }
        // Mask 0x3 covers the adapter bit and the full-invalidation bit. For example, after
        // setAdapter alone the flags are 0x1, which skips the indicator above but still reapplies
        // the adapter here.
        if ((dirtyFlags & 0x3L) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setPagerAdapter(this.viewPager, adapter);
        }
    }
}
