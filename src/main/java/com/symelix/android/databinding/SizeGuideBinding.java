/*
 * Binds the size guide screen: a SizeGuideFragment decides whether the action button is shown, and
 * a SectionsAdapter is set on the size list. setFragment sets dirty bit 1 and setAdapter sets bit
 * 2; each reports a property change and schedules a rebind. invalidateAll sets bit 4.
 * executeBindings takes and clears all bits under the lock, recomputes the button's visibility
 * when the fragment or everything changed, and re-sets the adapter when the adapter or everything
 * changed.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.symelix.android.mvvm.sizeguide.view.adapters.SectionsAdapter;
import com.symelix.android.mvvm.sizeguide.view.fragments.SizeGuideFragment;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class SizeGuideBinding extends SizeGuideBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the nested scroll view comes from an id, in slot 3. The root, list and button use
        // slots 0 to 2 through binding tags, for 4 slots in all.
        sparseIntArray.put(ViewIds.nested_scroll_View, 3);
    }

    public SizeGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private SizeGuideBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Views are passed in the base constructor's order: scroll view 3, action button 2, size
        // list 1.
        super(bindingComponent, view, 0, (NestedScrollView) bindings[3], (AppCompatButton) bindings[2], (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        // The button and the list were found through binding tags, which are cleared here along
        // with the root's.
        this.actionButton.setTag(null);
        this.sizeList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        boolean adjustPadding;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SizeGuideFragment sizeGuideFragment = this.fragment;
        SectionsAdapter sectionsAdapter = this.adapter;
        // Mask 5 is the fragment bit 1 plus the all bit 4.
        long fragmentDirty = dirtyFlags & 5;
        boolean buttonVisible = false;
        if (fragmentDirty != 0) {
            // A null fragment leaves buttonVisible false, so the button is hidden.
            if (sizeGuideFragment != null) {
                adjustPadding = sizeGuideFragment.adjustBottomPadding();
            } else {
                adjustPadding = false;
            }
            // The button is shown exactly when adjustBottomPadding returns true. For example,
            // after invalidateAll with a fragment that returns true, flags 4 give 4 & 5 = 4 and
            // the button is made visible.
            if (adjustPadding) {
                buttonVisible = true;
            }
        } else {
            buttonVisible = false;
        }
        // Uses the same mask as fragmentDirty, so visibility is only touched when it was
        // recomputed above.
        if ((5 & dirtyFlags) != 0) {
            HtoDetailFragment.setVisible(this.actionButton, buttonVisible);
        }
        // Mask 6 is the adapter bit 2 plus the all bit 4. setFragment alone gives flags 1, and 1 &
        // 6 = 0, so the list adapter is not re-set.
        if ((dirtyFlags & 6) != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.sizeList, sectionsAdapter);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the highest bit, so a full refresh passes both masks.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // com.symelix.android.databinding.SizeGuideBaseBinding
    public void setAdapter(@Nullable SectionsAdapter sectionsAdapter) {
        this.adapter = sectionsAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Reports id 1, the same id setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // com.symelix.android.databinding.SizeGuideBaseBinding
    public void setFragment(@Nullable SizeGuideFragment sizeGuideFragment) {
        this.fragment = sizeGuideFragment;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Reports id 15, the same id setVariable routes to setFragment.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Id 15 goes to setFragment and id 1 to setAdapter; any other id returns false. A value of
        // the wrong type fails its cast.
        if (15 == variableId) {
            setFragment((SizeGuideFragment) obj);
        } else if (1 != variableId) {
            return false;
        } else {
            setAdapter((SectionsAdapter) obj);
        }
        return true;
    }
}
