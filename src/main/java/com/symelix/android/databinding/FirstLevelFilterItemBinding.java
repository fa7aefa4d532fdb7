/*
 * Binds one first-level filter row. A selected flag chooses the arrow icon and the backgrounds of
 * the row and of one image, and the first-level data supplies the title text. Each setter stores
 * its value, sets one dirty bit (0x1 selected, 0x4 data) and requests a rebind; invalidateAll sets
 * 0x8 to force everything. executeBindings takes and clears the bits under the lock, computes each
 * value only when its bits are set, then writes those views. The view model is stored through
 * setViewModel, but no expression here reads it.
 */
package com.symelix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.symelix.android.R;
import com.symelix.android.mvvm.filter.model.FirstLevelData;
import com.symelix.android.mvvm.filter.viewModel.SideMenuParentViewModel;

public class FirstLevelFilterItemBinding extends FilterItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public FirstLevelFilterItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // All four views carry binding expressions, so sViewsWithIds is null and the four-slot
        // array holds only the row layout, the two images and the title.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FirstLevelFilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[3]
            );
        firstImage.setTag(null);
        secondImage.setTag(null);
        layout.setTag(null);
        titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            // The cast unboxes the value, so this id expects a non-null Boolean; a null variable
            // throws NullPointerException here.
            setSelected((boolean) variable);
        } else if (163 == variableId) {
            setViewModel((SideMenuParentViewModel) variable);
        } else if (28 == variableId) {
            setFirstLevelData((FirstLevelData) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstLevelData(@Nullable com.symelix.android.mvvm.filter.model.FirstLevelData FirstLevelData) {
        this.firstLevelData = FirstLevelData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * Only stores the view model. No dirty bit, notifyPropertyChanged or rebind follows, and
     * executeBindings never reads this field.
     */
    public void setViewModel( SideMenuParentViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing together under the lock means a setter running during this
            // pass leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelected = FirstLevelFilterItemBinding.this.selected;
        com.symelix.android.mvvm.filter.model.FirstLevelData FirstLevelData = FirstLevelFilterItemBinding.this.firstLevelData;
        Drawable levelOneKeyFrameBackground = null;
        Drawable levelOneViewDownDrawable = null;
        Drawable mcvLevelOneBackground = null;
        java.lang.String FirstLevelDataDisplayName = null;

        // Mask 0x9 is selected (0x1) or full rebind (0x8), and all three drawables depend only on
        // the flag. Example: after setSelected(true) alone, dirtyFlags is 0x1, so this block runs
        // and the 0xc text block is skipped.
        if ((dirtyFlags & 0x9L) != 0) {

                if (isSelected) {
                        // In the selected branch, bits 0x20, 0x80 and 0x200 record the branch
                        // taken by each of the three ternaries below. In the unselected branch,
                        // bits 0x10, 0x40 and 0x100 do the same. These bits exist only in this
                        // local copy.
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }

                // read isSelected ? @drawable/bg_white_rounded_corner_16 : @drawable/bg_grey_rounded_corner_16
            levelOneKeyFrameBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(secondImage.getContext(), ((isSelected) ? R.drawable.bg_white_rounded_corner_16 : R.drawable.bg_grey_rounded_corner_16));
                // read isSelected ? @drawable/ic_down_purple : @drawable/ic_right_purple
            levelOneViewDownDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(firstImage.getContext(), ((isSelected) ? R.drawable.ic_down_purple : R.drawable.ic_right_purple));
                // read isSelected ? @drawable/bg_level_one_menu_selected : @drawable/bg_level_one_menu
            mcvLevelOneBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(layout.getContext(), ((isSelected) ? R.drawable.bg_level_one_menu_selected : R.drawable.bg_level_one_menu));
        }
        // Mask 0xc is data (0x4) or full rebind (0x8). A null FirstLevelData gives a null display
        // name, which is passed on to the title view.
        if ((dirtyFlags & 0xcL) != 0) {

                // read FirstLevelData.getDisplayName()
            FirstLevelDataDisplayName = ((FirstLevelData != null) ? FirstLevelData.getDisplayName() : null);
        }
        // Views are written only after every value is computed, and under the same masks. A pass
        // that changed only the data therefore leaves the images and backgrounds untouched.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.firstImage, levelOneViewDownDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondImage, levelOneKeyFrameBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layout, mcvLevelOneBackground);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, FirstLevelDataDisplayName);
        }
    }
}
