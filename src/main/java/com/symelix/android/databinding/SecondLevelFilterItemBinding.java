/*
 * Binds one second-level filter row. A selected flag picks the text colours of two text views and
 * the backgrounds of an image and the name view. The item data supplies the display name shown in
 * both text views. setSelected sets bit 0x1, setSecondLevelItemData sets bit 0x4, and
 * invalidateAll sets the full-rebind bit 0x8; each requests a rebind. executeBindings takes and
 * clears the bits under the lock, computes values for each mask that is set, and then writes them.
 */
package com.symelix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.symelix.android.R;

public class SecondLevelFilterItemBinding extends SecondLevelItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public SecondLevelFilterItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // All four views carry expressions, so sViewsWithIds is null. The four-slot array holds
        // the root ConstraintLayout, the image and the two text views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SecondLevelFilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1] , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        image.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        nameView.setTag(null);
        countView.setTag(null);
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
                // The cast unboxes the value, so a null variable for this id throws
                // NullPointerException.
                setSelected((boolean) variable);
            }
            else if (104 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else if (28 == variableId) {
                setSecondLevelItemData((com.symelix.android.mvvm.filter.model.SecondLevelItemData) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSecondLevelItemData(@Nullable com.symelix.android.mvvm.filter.model.SecondLevelItemData SecondLevelItemData) {
        this.secondLevelItemData = SecondLevelItemData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Stores the title only. No expression reads SecondLevelFilterItemBinding.this.title, so no dirty bit is set and no rebind
        // is scheduled.
        this.title = Title;
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelected = SecondLevelFilterItemBinding.this.selected;
        com.symelix.android.mvvm.filter.model.SecondLevelItemData SecondLevelItemData = SecondLevelFilterItemBinding.this.secondLevelItemData;
        int levelTwoItemTitleTextColor = 0;
        int levelTwoItemLabelTextColor = 0;
        Drawable levelTwoItemTitleBackground = null;
        Drawable levelTwoItemKeyFrameBackground = null;
        java.lang.String SecondLevelItemDataDisplayName = null;

        // Mask 0x9 is selected (0x1) or full rebind (0x8); the colours and backgrounds depend only
        // on the flag. Example: setSelected(false) alone gives dirtyFlags 0x1. This block then
        // runs with the dark_purple colour and the white backgrounds, and the 0xc name block is
        // skipped.
        if ((dirtyFlags & 0x9L) != 0) {

                if (isSelected) {
                        // Bits 0x10 through 0x800 in this local copy record which branch of each
                        // of the four ternaries was taken. They never reach mDirtyFlags.
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }

                // read isSelected ? @color/periwinkle : @color/dark_purple
            levelTwoItemTitleTextColor = ((isSelected) ? androidx.databinding.ViewDataBinding.getColorFromResource(nameView, R.color.periwinkle) : androidx.databinding.ViewDataBinding.getColorFromResource(nameView, R.color.dark_purple));
            levelTwoItemLabelTextColor = ((isSelected) ? androidx.databinding.ViewDataBinding.getColorFromResource(countView, R.color.periwinkle) : androidx.databinding.ViewDataBinding.getColorFromResource(countView, R.color.dark_purple));
                // read isSelected ? @drawable/bg_curved_purple_stroke_12 : @drawable/bg_curved_white_12
            levelTwoItemTitleBackground = (androidx.appcompat.content.res.AppCompatResources.getDrawable(nameView.getContext(), ((isSelected) ? R.drawable.bg_curved_purple_stroke_12 : R.drawable.bg_curved_white_12)));
                // read isSelected ? @drawable/bg_curved_purple_stroke_16 : @drawable/bg_curved_white_16
            levelTwoItemKeyFrameBackground = (androidx.appcompat.content.res.AppCompatResources.getDrawable(image.getContext(), ((isSelected) ? R.drawable.bg_curved_purple_stroke_16 : R.drawable.bg_curved_white_16)));
        }
        // Mask 0xc is data (0x4) or full rebind (0x8). A null SecondLevelItemData yields a null
        // name for both text views.
        if ((dirtyFlags & 0xcL) != 0) {

                // read SecondLevelItemData.getDisplayName()
            SecondLevelItemDataDisplayName = ((SecondLevelItemData != null) ? SecondLevelItemData.getDisplayName() : null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.image, levelTwoItemKeyFrameBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nameView, levelTwoItemTitleBackground);
            this.nameView.setTextColor(levelTwoItemTitleTextColor);
            this.countView.setTextColor(levelTwoItemLabelTextColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both text views receive the same display name, so they change together on every data
            // update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, SecondLevelItemDataDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, SecondLevelItemDataDisplayName);
        }
    }
}
