/*
 * Binds a titled view pager with a page indicator. setTitle and setAdapter each store their value,
 * set a bit and request a rebind. executeBindings uses separate masks, so a title change only
 * updates the text and an adapter change only replaces the pager adapter. The indicator found by
 * id is passed to the superclass but not bound here, and setPosition only stores its value.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class HomeViewPagerBinding2 extends HomeViewPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The indicator is the one view found by id, at slot 3; the title and pager come from
        // binding tags at slots 1 and 2.
        sViewsWithIds.put(R.id.page_indicator, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 is the title, 0x4 the adapter and 0x8 a full invalidation; -1 makes
     * hasPendingBindings true before the first pass.
     */
    private long dirtyFlags = -1L;

    public HomeViewPagerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeViewPagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the indicator, title and pager in the order of slots 3, 1 and 2.
        super(bindingComponent, root, 0
            , (com.symelix.android.custom_components.viewpagerindicator.ViewPagerIndicator) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.position = Position;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in both masks, 0x9 and 0xc, so a full invalidation rewrites both the title
            // and the adapter.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 156, 20 and 1 route to title, position and adapter; other ids return false, and a
        // value of the wrong type throws ClassCastException.
        if (156 == variableId) {
            setTitle((String) variable);
        }
        else if (20 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.symelix.android.mvvm.home.view.adapter.TestimonialPagerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost to a concurrent snapshot in
            // executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.symelix.android.mvvm.home.view.adapter.TestimonialPagerAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are snapshotted and cleared together, so a setter during the bind is kept
            // for the next pass.
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // title
        java.lang.String title = this.title;
        // adapter
        com.symelix.android.mvvm.home.view.adapter.TestimonialPagerAdapter adapter = this.adapter;

        // After setTitle alone the flags are 0x1: 0x1 & 0x9 is non-zero, so the text updates,
        // while 0x1 & 0xc is zero, so the pager keeps its current adapter.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null adapter is passed to the pager as is.
            this.viewPager.setAdapter(adapter);
        }
    }

}
