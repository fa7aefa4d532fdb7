/*
 * Binds a section view made of a title and a RecyclerView to two plain variables, an adapter and a
 * heading string. Each setter stores its value, sets one dirty bit (0x1 for the adapter, 0x2 for
 * the heading) and requests a rebind. invalidateAll sets 0x4, which both masks in executeBindings
 * include. Nothing is observed, so onFieldChange always returns false and the parent constructor
 * gets zero LiveData slots.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.home.view.adapter.CategorySubItemsAdapter;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class HomeSectionBinding4 extends HomeSectionBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Binding Targets
    private final ConstraintLayout mboundView0;
    // Values
    private long mDirtyFlags = -1L;

    public HomeSectionBinding4(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the title at 1 and the list at 2. No id map is needed
        // because every bound view is tagged.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeSectionBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        // initialize components
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionList.setTag(null);
        this.sectionTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 13 and 156 route to the two setters; any other id returns false. A value of the
        // wrong type throws ClassCastException.
        if (13 == variableId) {
            setHomeAdapter((CategorySubItemsAdapter) variable);
        } else if (156 == variableId) {
            setHeading((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomeAdapter(CategorySubItemsAdapter HomeAdapter) {
        this.homeAdapter = HomeAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHeading(String Heading) {
        this.headingText = Heading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategorySubItemsAdapter HomeAdapter = homeAdapter;
        String Heading = headingText;
        // 0x5 is the adapter bit plus the full-invalidation bit. After setHeading the flags are
        // 0x2: 0x5 & 0x2 is 0, so the adapter is left alone, and 0x6 & 0x2 is nonzero, so only the
        // title is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.sectionList, HomeAdapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.sectionTitleView, Heading);
        }
    }

}
