/*
 * Binds a layout to a position and a feedback view model, and shows two strings that the view
 * model computes for that position. Each setter stores its value, sets a dirty bit and schedules a
 * rebind. executeBindings copies and clears the bits under the lock. When any bit is set, it asks
 * the view model for both strings and writes them to the two text views.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouFeedbackViewModel;

public class ThankYouRatingBinding2 extends ThankYouBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 3 follows the root at 0 and the two tagged text views at 1 and 2, filling the 4
        // slots requested from mapBindings.
        sViewsWithIds.put(R.id.lyt_rating_circle_container, 3);
    }

    @NonNull
    private final RelativeLayout mRootLayout;
    /**
     * The bits are 0x1 for the position, 0x2 for the view model and 0x4 for full invalidation. All
     * bits start set until invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1;

    public ThankYouRatingBinding2(@NonNull DataBindingComponent compileTImeBindingComponent, @NonNull View r) {
        this(compileTImeBindingComponent, r, mapBindings(compileTImeBindingComponent, r, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the id that setVariable maps to setPosition.
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ThankYouFeedbackViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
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
        // position
        Integer position = this.position;
        // viewModel
        ThankYouFeedbackViewModel viewModel = this.viewModel;
        // position, unboxed
        int positionJavaLangObjectNull = 0;
        // viewModel.getSelectedValueLabel(position)
        String viewModelGetSelectedValueLabelPosition = null;
        // viewModel.getSelectedOptionText(position)
        String viewModelGetSelectedOptionTextPosition = null;

        // Mask 0x7 makes any change recompute both strings. A null position unboxes to 0, so the
        // view model is asked for index 0. A null view model leaves both strings null, and both
        // text views are given null.
        if ((dirtyFlags & 0x7L) != 0) {
            // read position
            positionJavaLangObjectNull = ViewDataBinding.safeUnbox(position);
            if (viewModel != null) {
                // read viewModel.getSelectedValueLabel(position)
                viewModelGetSelectedValueLabelPosition = viewModel.getSelectedValueLabel(positionJavaLangObjectNull);
                // read viewModel.getSelectedOptionText(position)
                viewModelGetSelectedOptionTextPosition = viewModel.getSelectedOptionText(positionJavaLangObjectNull);
            }
        }
        // Both views are refreshed together because each string comes from the same position and
        // view model.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirst, viewModelGetSelectedOptionTextPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecond, viewModelGetSelectedValueLabelPosition);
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableObj) {
        // Returns false for any id other than 119 and 163, so the caller can tell that the value
        // was not applied here.
        boolean variableSet = true;
        if (119 == variableId) {
            setPosition((Integer) variableObj);
        }
        else if (163 == variableId) {
            setViewModel((ThankYouFeedbackViewModel) variableObj);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private ThankYouRatingBinding2(@NonNull DataBindingComponent compileTImeBindingComponent, @NonNull View r, @NonNull Object[] o) {
        super(compileTImeBindingComponent, r, 0
            , (android.widget.RelativeLayout) o[3]
            , (android.widget.TextView) o[2]
            , (android.widget.TextView) o[1]
            );
        this.mRootLayout = (android.widget.RelativeLayout) o[0];
        this.mRootLayout.setTag(null);
        // Clears the markers mapBindings used to locate the root and the two text views.
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        setRootTag(r);
        invalidateAll();
    }
}
