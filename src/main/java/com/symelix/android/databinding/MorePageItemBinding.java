/*
 * Fills one item of the more page: it shows the subtitle that MorePageViewModel returns for the
 * item's position in the title text. setPosition and setViewModel store their variable, set a
 * dirty bit and request a rebind; executeBindings later reads and clears the bits and writes the
 * text. The constructor maps the root, the title and a FrameLayout found by id into slots and
 * passes them to MorePageBinding5.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class MorePageItemBinding extends MorePageBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is located by id rather than by binding tag; it is the FrameLayout passed to the
        // superclass.
        sViewsWithIds.put(R.id.lyt_items_container, 2);
    }

    @NonNull
    private final LinearLayout mItemsContainer;

    // dirty flag bits: 1 = position, 2 = morePageViewModel, 4 = invalidate all
    private long mDirtyFlags = -1L;

    public MorePageItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MorePageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (TextView) bindings[1]
        );
        this.mItemsContainer = (LinearLayout) bindings[0];
        // mapBindings has already used these tags to place the views in the bindings array, so
        // they are cleared.
        this.mItemsContainer.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // Sets the all bit (4) and requests a rebind, so the first pass runs and sets the title
        // text, to null if no view model has been set.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // marks itself dirty again rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Integer position = this.position;
        com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel morePageViewModel = this.morePageViewModel;
        String morePageViewModelGetTabSubtitlePositionViewDataBindingSafeUnboxPosition = null;
        int positionViewDataBindingSafeUnboxPosition = 0;

        if ((dirtyFlags & 7L) != 0) {
            // Mask 7 covers bits 1, 2 and 4, so any change recomputes the text. A null position
            // unboxes to 0, so getTabSubtitle(0) is asked; with a null view model the subtitle
            // stays null and the title text is set to null.
            positionViewDataBindingSafeUnboxPosition = ViewDataBinding.safeUnbox(position);
            if (morePageViewModel != null) {
                morePageViewModelGetTabSubtitlePositionViewDataBindingSafeUnboxPosition = morePageViewModel.getTabSubtitle(positionViewDataBindingSafeUnboxPosition);
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, morePageViewModelGetTabSubtitlePositionViewDataBindingSafeUnboxPosition);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 119 routes to setPosition and 163 to setViewModel; any other id returns false so the
        // caller knows the variable is not part of this layout.
        if (119 == variableId) {
            setPosition((Integer) variable);
        } else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized (this) {
            // Example: setting position then the view model leaves the flags at 1 | 2 = 3 until
            // executeBindings clears them.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel ViewModel) {
        this.morePageViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
}
