/*
 * Wires the remove icon of one repair-image tile to the owning fragment's delete action. The three
 * setters only store their value, set a dirty bit and request a rebind. executeBindings draws none
 * of these values and only attaches the click listener after a full invalidation. On a tap,
 * handleClick reads the fragment, image data and position stored at that moment and calls
 * deleteRepairImage.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.myAccount.model.RepairImageData;
import com.symelix.android.mvvm.myAccount.view.fragments.ReturnRequestFragment;

public class RepairImageBinding2 extends RepairImageBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // clImage and ivPhoto have no bound expression, so they are placed by id at slots 2 and 3.
        // Slot 1 holds removeIcon and slot 0 the root.
        sViewsWithIds.put(ViewIds.clImage, 2);
        sViewsWithIds.put(ViewIds.ivPhoto, 3);
    }

    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener mClickListener;
    /**
     * Bit 0x1 is the position, 0x2 the fragment, 0x4 the image data and 0x8 a full invalidation.
     * executeBindings tests only 0x8.
     */
    private long mDirtyFlags = -1L;

    public RepairImageBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RepairImageBinding2(DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[3]
        );
        this.removeIcon.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setFragment(@Nullable ReturnRequestFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setRepairImageData(@Nullable RepairImageData imageData) {
        this.repairImageData = imageData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Setter bits never reach this check, so changing position, fragment or data after the
        // first pass redraws nothing. The listener attached here still works, because handleClick
        // reads the fields at tap time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.removeIcon.setOnClickListener(mClickListener);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        int position = this.position;
        // Fragment != null
        boolean Fragment1 = false;
        ReturnRequestFragment Fragment = this.fragment;
        RepairImageData imageData = this.repairImageData;

        Fragment1 = (Fragment) != null;
        // Without a fragment the tap is ignored. imageData may still be null and is passed on as
        // it is.
        if (Fragment1) {
            Fragment.deleteRepairImage(imageData, position);
        }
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (119 == variableId) {
            // The Integer is unboxed into setPosition(int), so a null value for id 119 throws
            // NullPointerException.
            setPosition((Integer) variable);
        } else if (7 == variableId) {
            setFragment((ReturnRequestFragment) variable);
        } else if (28 == variableId) {
            setRepairImageData((RepairImageData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
