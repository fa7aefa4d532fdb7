/*
 * Shows one image-URL string for a pop item at a given position. setPosition and setViewModel each
 * store their value, set their own bit and request a rebind. When any bit is set, executeBindings
 * reads both current values and asks the view model for the widget image URL at that position. It
 * then passes the result and the icon view to a text binding adapter. The base class receives no
 * views, so the root and icon are held only in this class.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel;

public class PopItemBinding extends PopBinding9 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;

    public PopItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots, both filled without an id map: 0 holds the root LinearLayout and 1
        // the icon ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PopItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);

        setRootTag(root);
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
            // Bit 0x4 is the full-rebind flag. It replaces the all-ones start value so the first
            // pass computes the URL.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 119 sets the position and 163 the view model. Any other id returns false.
        if (119 == variableId) {
            setPosition((Integer) variable);
        } else if (163 == variableId) {
            setViewModel((CLPopLandingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CLPopLandingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are copied and cleared under the lock, a setter that runs during
            // this pass keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.position;
        com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel viewModel = this.viewModel;

        int viewModelPosition = 0;
        java.lang.String viewModelGetWidgetImageUrlViewModelPositionPosition = null;

        // Mask 0x7 covers position, view model and full rebind. Example: a null position with a
        // view model set gives getWidgetImageUrl(0). A null view model leaves the URL null, and
        // the adapter is still called with null.
        if ((dirtyFlags & 0x7L) != 0) {

            viewModelPosition = ViewDataBinding.safeUnbox(position);

            if (viewModel != null) {
                // read viewModel.getWidgetImageUrl(position)
                viewModelGetWidgetImageUrlViewModelPositionPosition = viewModel.getWidgetImageUrl(viewModelPosition);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.setText(this.iconView, viewModelGetWidgetImageUrlViewModelPositionPosition);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
