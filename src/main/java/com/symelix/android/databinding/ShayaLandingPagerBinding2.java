/*
 * Binds a single pager view: setLandingAdapter stores a BannerPagerAdapter and marks bit 1,
 * invalidateAll marks bit 2, and executeBindings passes the stored adapter to setPagerAdapter on
 * viewPager when either bit is set.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.shaya.view.adapter.landing.BannerPagerAdapter;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;
import com.symelix.android.mvvm.util.view.CustomViewPager;

public class ShayaLandingPagerBinding2 extends com.symelix.android.databinding.ShayaLandingPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 marks a new adapter and bit 2 a full invalidation; the constructor's invalidateAll
     * replaces the -1 start value with 2.
     */
    private long dirtyFlags = -1L;

    public ShayaLandingPagerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    // variable setters
    @Override
    public void setLandingAdapter(@Nullable BannerPagerAdapter landingAdapter) {
        this.mLandingAdapter = landingAdapter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Id 1 is the id that setVariable routes to setLandingAdapter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock so a setter that runs meanwhile schedules another pass
            // rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BannerPagerAdapter landingAdapterValue = this.mLandingAdapter;

        // Mask 3 covers both bits, so the adapter, even a null one, is passed on after either a
        // set or an invalidation.
        if ((dirtyFlags & 3L) != 0) {
            BindingAdaptersKt.setPagerAdapter(this.viewPager, landingAdapterValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    private ShayaLandingPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the CustomViewPager that the superclass stores as viewPager; mapBindings
        // was asked for exactly one view.
        super(bindingComponent, root, 0
                , (CustomViewPager) bindings[0]
        );
        // Initialize views

        this.viewPager.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so only setLandingAdapter and invalidateAll cause a rebind.
        return false;
    }

    // Variables setup
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setLandingAdapter((BannerPagerAdapter) variable);
            return true;
        } else {
            return false;
        }
    }
}
