/*
 * Concrete binding for a banner layout that holds an image inside a LinearLayout. The public
 * constructor maps the root's views into a two-slot array, and the private one hands slot 1 (the
 * image) and slot 0 (the container) to BannerItemBinding. setVariable routes variable ids to the
 * position and view-model setters, which only store the value. Dirty flags are raised by
 * invalidateAll, cleared by executeBindings and reported by hasPendingBindings.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel;

public class CollectionLandingTopBannerBindingImpl extends BannerItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image view is located by id; slot 0 is the root container.
        sViewsWithIds.put(R.id.banner_image_view, 1);
    }

    public CollectionLandingTopBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CollectionLandingTopBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
        );
        // setTag(null) clears the tag that mapBindings used to locate the container.
        this.bannerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 119 takes an Integer position and id 163 a CollectionLandingViewModel; a value of
        // another type makes the cast throw ClassCastException. Any other id returns false, which
        // tells the caller the variable is not part of this layout.
        if (119 == variableId) {
            setPosition((Integer) variable);
        } else if (163 == variableId) {
            setViewModel((CollectionLandingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(Integer Position) {
        this.position = Position;
    }
    @Override
    public void setViewModel(CollectionLandingViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only flag this class sets, and any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 4L;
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
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change can
        // dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound from the variables here; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
