/*
 * Binds a layout that holds an app bar, a tab strip and a pager to one adapter variable. The
 * constructor maps the root's views into a four-slot array, hands them to the base class and calls
 * invalidateAll, which schedules the first pass of executeBindings. Setters and invalidateAll only
 * raise bits in mDirtyFlags under a lock and request a rebind. executeBindings later reads and
 * clears those bits and updates only the views whose bits are set. Bit 0x1 tracks the adapter and
 * bit 0x2 a full refresh.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class AppBarViewPagerBinding extends TabPagerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The app bar has no binding expression, so mapBindings locates it by resource id and puts
        // it in slot 3 of the array.
        sViewsWithIds.put(R.id.appbar, 3);
    }

    public AppBarViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppBarViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TabLayout) bindings[1]
            , (ViewPager) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with just the full-refresh
                // bit. The adapter is still re-applied, because its mask 0x3 includes 0x2.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (1 == variableId) {
            setAdapter((com.symelix.android.mvvm.common.adapter.FragmentTabAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(com.symelix.android.mvvm.common.adapter.FragmentTabAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and cleared under the lock, so a setter that runs while views are
        // updating raises fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.common.adapter.FragmentTabAdapter adapter = this.mAdapter;

        // Tabs are linked to the pager only on a full refresh. For example, setAdapter alone
        // leaves the flags at 0x1, so this block is skipped and only the adapter block below runs.
        if ((dirtyFlags & 0x2L) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setupTabsWithPager(this.tabLayout, this.viewPager);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setPagerAdapter(this.viewPager, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
