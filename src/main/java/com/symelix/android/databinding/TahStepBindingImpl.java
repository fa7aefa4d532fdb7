/*
 * Binds one step row: a title and a subtitle are filled from a view model for a given position.
 * Setting the position or the view model marks a dirty bit, notifies the property and requests a
 * rebind. executeBindings then reads both strings for that position and writes them into the two
 * text views.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel;

public class TahStepBindingImpl extends TahLandingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id, at slot 3; slots 0–2 are filled by mapBindings from the
        // views' tags, with slot 0 as the root container.
        sViewsWithIds.put(R.id.image_tah_step, 3);
    }

    /**
     * Bits: 1 position, 2 view model, 4 full invalidation; -1 keeps it pending until invalidateAll
     * sets it to 4.
     */
    private long mDirtyFlags = -1L;

    public TahStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TahStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.bannerContainer.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 119 is the id that setVariable routes to setPosition.
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TahLandingViewModel ViewModel) {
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
            // Copies and clears the flags under the lock, so a setter called during the pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer Position = TahStepBindingImpl.this.position;
        java.lang.String viewModelGetStepDetailsOfIndexPositionInt0 = null;
        TahLandingViewModel viewModel = TahStepBindingImpl.this.viewModel;
        java.lang.String viewModelGetStepNameOfIndexPositionInt0 = null;
        // A null position unboxes to 0, so the row reads step 0 instead of throwing.
        int positionInt0 = ViewDataBinding.safeUnbox(Position);

        if ((dirtyFlags & 0x7L) != 0) {


                // With no view model both strings stay null and both text views receive null.
                if (viewModel != null) {
                    // read viewModel.getStepDetailsOfIndex(positionInt0)
                    viewModelGetStepDetailsOfIndexPositionInt0 = viewModel.getStepDescription(positionInt0);
                    // read viewModel.getStepNameOfIndex(positionInt0)
                    viewModelGetStepNameOfIndexPositionInt0 = viewModel.getStepTitle(positionInt0);
                }
        }
        // Mask 7 covers position, view model and invalidation, so any of them rewrites both texts.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, viewModelGetStepDetailsOfIndexPositionInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, viewModelGetStepNameOfIndexPositionInt0);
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
            // Assigns instead of ORing, which drops pending bits 1 and 2; bit 4 alone still passes
            // the 7 mask, so everything is rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (119 == variableId) {
            setPosition((Integer) variable);
        } else if (163 == variableId) {
            setViewModel((TahLandingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
