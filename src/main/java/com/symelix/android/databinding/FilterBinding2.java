/*
 * Binds a filter screen made of a tab strip, a pager and an account header. The public constructor
 * maps the view tree into a nine-slot array; the private one hands slots 1 to 8 to the parent and
 * keeps slot 0 as the root. Dirty state lives in pendingFlags: invalidateAll marks it and requests
 * a rebind, and executeBindings only clears it, since no view here takes bound data. setVariable
 * accepts a single variable id and routes it to setFilterViewModel.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.filter.viewModel.SideMenuParentViewModel;
import com.symelix.android.mvvm.util.view.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class FilterBinding2 extends FilterTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long pendingFlags;

    static {
        // Maps layout IDs to slots of the array that mapBindings fills; every child view is found
        // this way, and the root lands in slot 0.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tab, 1);
        viewsWithIds.put(R.id.viewPager, 2);
        viewsWithIds.put(R.id.cl_account_parent_layout, 3);
        viewsWithIds.put(R.id.account_lyt, 4);
        viewsWithIds.put(R.id.iv_user, 5);
        viewsWithIds.put(R.id.tv_welcome, 6);
        viewsWithIds.put(R.id.tv_tap_to_login, 7);
        viewsWithIds.put(R.id.tv_my_account, 8);
    }

    public FilterBinding2(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        // The count 9 must be the highest slot index plus one, or the casts in the private
        // constructor would index past the array.
        this(_bindingComponent, _root,
                ViewDataBinding.mapBindings(_bindingComponent, _root, 9, includes, viewsWithIds));
    }

    private FilterBinding2(DataBindingComponent _bindingComponent, View _root, Object[] _views) {
        super(_bindingComponent, _root, 0
                , (RelativeLayout) _views[4]
                , (ConstraintLayout) _views[3]
                , (ImageView) _views[5]
                , (TabLayout) _views[1]
                , (TextView) _views[8]
                , (TextView) _views[7]
                , (TextView) _views[6]
                , (NonSwipeableViewPager) _views[2]
        );
        // Starting with all bits set makes hasPendingBindings report true until invalidateAll
        // narrows the flags to 2.
        this.pendingFlags = -1L;
        this.rootLayout = (ConstraintLayout) _views[0];
        this.rootLayout.setTag(null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variables) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (111 == variableId) {
            this.setFilterViewModel((SideMenuParentViewModel) variables);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFilterViewModel(@Nullable SideMenuParentViewModel view) {
        this.viewModel = view;
    }

}
