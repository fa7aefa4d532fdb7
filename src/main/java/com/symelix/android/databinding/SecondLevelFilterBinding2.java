/*
 * Binds the header of a second-level filter panel, swapping the visibility of the back and close
 * buttons from a single selected flag. Only setSelected marks a dirty bit and requests a rebind;
 * setData and setViewModel just store their values in superclass fields. The root layout, the
 * segmented buttons and the RecyclerView are mapped into superclass fields but get no bindings
 * here.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class SecondLevelFilterBinding2 extends FilterSecondLevelBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no expressions; they fill slots 3 to 7 only so the superclass
        // receives references to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clRoot, 3);
        sViewsWithIds.put(R.id.sbParent, 4);
        sViewsWithIds.put(R.id.sbLeft, 5);
        sViewsWithIds.put(R.id.sbRight, 6);
        sViewsWithIds.put(R.id.rvItem, 7);
    }
    // views
    private final ConstraintLayout mboundView0;

    public SecondLevelFilterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root, 1 and 2 are the two image buttons and 3 to 7 are the id-only
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SecondLevelFilterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.addisonelliott.segmentedbutton.SegmentedButton) bindings[5]
            , (com.addisonelliott.segmentedbutton.SegmentedButtonGroup) bindings[4]
            , (com.addisonelliott.segmentedbutton.SegmentedButton) bindings[6]
            );
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Mask 0x9 is selected (0x1) or initial (0x8). The first bind therefore applies
                // visibility even if setSelected is never called, using the default SecondLevelFilterBinding2.this.selected.
                mDirtyFlags = 0x8L;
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
        // Ids 66, 163 and 28 select selected, viewModel and data; the (boolean) cast unboxes, so a
        // null for id 66 throws NullPointerException, and unknown ids return false.
        if (66 == variableId) {
            setSelected((boolean) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.filter.viewModel.SideMenuParentViewModel) variable);
        }
        else if (28 == variableId) {
            setData((com.symelix.android.mvvm.filter.model.SecondLevelData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void setSelected(boolean Selected) {
        // Bit 0x1 is in the 0x9 mask, so the next bind reapplies both button visibilities.
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setData(com.symelix.android.mvvm.filter.model.SecondLevelData Data) {
        this.secondLevel = Data;
    }
    public void setViewModel(com.symelix.android.mvvm.filter.viewModel.SideMenuParentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = SecondLevelFilterBinding2.this.selected;
        int selectedClosebuttonSelectedBackbutton = 0;
        int selectedBackbuttonClosebuttonSelectedClosebutton = 0;

        // Example: when selected is true, backButton is VISIBLE and closeButton INVISIBLE; when
        // false, the reverse. Exactly one is shown, and INVISIBLE keeps the hidden button's layout
        // space.
        if ((dirtyFlags & 0x9L) != 0) {
            // read selected ? View.VISIBLE : View.INVISIBLE
            selectedClosebuttonSelectedBackbutton = selected ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            // read selected ? View.INVISIBLE : View.VISIBLE
            selectedBackbuttonClosebuttonSelectedClosebutton = selected ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            if((dirtyFlags & 0x9L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Both visibilities come from the same copy of selected, so the pair is always updated
            // together.
            this.backButton.setVisibility(selectedClosebuttonSelectedBackbutton);
            this.closeButton.setVisibility(selectedBackbuttonClosebuttonSelectedClosebutton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 3 (0x8L): null
        flag 4 (0x10L): !selected
        flag 5 (0x20L): selected
        flag 6 (0x40L): !selected
        flag 7 (0x80L): selected
    flag mapping end*/
}
