/*
 * Binds a filter tile: a title from an SBSecondLevelData item, and a pair of icons that swap
 * visibility with the selected flag. setSelected marks bit 0x1, setSecondLevelData marks 0x4 and
 * invalidateAll marks 0x8. executeBindings updates the icons only when 0x1 or 0x8 is set, and the
 * title only when 0x4 or 0x8 is set. The view model is stored but read by no binding here, so
 * setting it marks no bit and requests no rebind.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.filter.model.SBSecondLevelData;
import com.symelix.android.mvvm.filter.viewModel.SideMenuParentViewModel;

public class FilterTileBinding extends SecondLevelFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout2;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll then replaces this with
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.clContainer, 4);
        sViewsWithIds.put(ViewIds.largeTileRecyclerView, 5);
        sViewsWithIds.put(ViewIds.shortTileRecyclerView, 6);
    }

    public FilterTileBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSecondLevelData(SBSecondLevelData secondLevelData) {
        this.mSecondLevelData = secondLevelData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.mSelected;
        SBSecondLevelData secondLevelData = this.mSecondLevelData;
        int firstIconVisibility = View.VISIBLE;
        int secondIconVisibility = View.VISIBLE;
        // 0x9 is selected (0x1) plus invalidateAll (0x8). For example, selected true gives
        // firstIcon VISIBLE and secondIcon INVISIBLE, and false gives the reverse.
        if ((dirtyFlags & 0x9L) != 0) {
            // only one of the two icons is shown, depending on the selected state
            firstIconVisibility = selected ? View.VISIBLE : View.INVISIBLE;
            // INVISIBLE keeps the hidden icon's space in the layout, so hiding one icon does not
            // free its area.
            secondIconVisibility = selected ? View.INVISIBLE : View.VISIBLE;
        }
        String title = null;
        // 0xc is setSecondLevelData (0x4) plus invalidateAll (0x8). A null data object leaves the
        // title null.
        if ((dirtyFlags & 0xcL) != 0 && secondLevelData != null) {
            title = secondLevelData.getTitle();
        }
        // Views are written only after all values are computed, using the same masks as above. A
        // part of the tile whose bits are clear is not touched.
        if ((dirtyFlags & 0x9L) != 0) {
            this.firstIcon.setVisibility(firstIconVisibility);
            this.secondIcon.setVisibility(secondIconVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (66 == variableId) {
            // The value is cast to Boolean and then unboxed, so a null value for this id throws
            // NullPointerException.
            setSelected((Boolean) variable);
        } else if (163 == variableId) {
            setViewModel((SideMenuParentViewModel) variable);
        } else if (28 == variableId) {
            setSecondLevelData((SBSecondLevelData) variable);
        } else {
            // Any id other than these three returns false.
            variableSet = false;
        }
        return variableSet;
    }

    private FilterTileBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (RecyclerView) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (RecyclerView) bindings[6]
        );
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        // The root comes from slot 0 of the seven-slot array. Slots 4 to 6 hold the id-only
        // container and the two RecyclerViews listed in sViewsWithIds.
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the viewModel variable value.
     */
    public void setViewModel(@Nullable SideMenuParentViewModel viewModel) {
        // No dirty bit or rebind follows, since executeBindings never reads the view model.
        this.mViewModel = viewModel;
    }
}
