/*
 * Binds a single MaterialButton whose tap calls resetFilters on the landing view model. No data is
 * drawn. executeBindings only attaches the click listener after a full invalidation, and
 * handleClick reads the view model field at tap time.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel;
import com.google.android.material.button.MaterialButton;

public class ShayaButtonBinding2 extends ShayaButtonBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mClickListener;
    /**
     * Bit 0x2 marks a new view model and 0x4 a full invalidation. The constructor's invalidateAll
     * overwrites the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ShayaButtonBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped, so bindings[0] is the root button itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ShayaButtonBinding2(DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[0]
        );
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Only stores the value; no dirty bit, notification or rebind request follows.
     */
    public void setPosition(@Nullable Integer position) {
        this.position = position;
    }

    @Override
    public void setViewModel(@Nullable ShayaLandingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // executeBindings never tests 0x2, so a new view model redraws nothing. handleClick
            // reads ShayaButtonBinding2.this.viewModel at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x4 is tested, so each invalidateAll attaches the same listener again and
        // setter calls attach nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mClickListener);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModel1 = false;
        ShayaLandingViewModel viewModel = ShayaButtonBinding2.this.viewModel;

        viewModel1 = (viewModel) != null;
        // Without a view model the tap is ignored.
        if (viewModel1) {
            viewModel.resetFilters();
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 119 reaches setPosition and 163 setViewModel, and any other id returns false. A value
        // of the wrong type throws ClassCastException at the cast.
        if (119 == variableId) {
            setPosition((Integer) variable);
        } else if (163 == variableId) {
            setViewModel((ShayaLandingViewModel) variable);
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
