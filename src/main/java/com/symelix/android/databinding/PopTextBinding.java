/*
 * Binds one position's title and subtitle from a CLPopLandingViewModel into two text views. The
 * selected position and the view model are set separately; each setter sets its own dirty bit (0x1
 * and 0x2) and requests a rebind, while invalidateAll sets 0x4. executeBindings asks the view
 * model for the HTML description and the widget title at that position, so a view model must be
 * set before the row shows text.
 */
package com.symelix.android.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel;

public class PopTextBinding extends PopDetailBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = null;
    }

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * All bits stay set until invalidateAll in the constructor narrows them to 0x4.
     */
    private long mDirtyFlags = -1;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PopTextBinding(DataBindingComponent bindingComponent, View root) {
        // Uses three slots: the root at 0 and the two text views at 1 and 2; there are no id-only
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PopTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable 119 is the position and 163 the view model; any other id returns false.
        if (119 == variableId) {
            setSelectedPosition((java.lang.Integer) variable);
        } else if (163 == variableId) {
            setPopViewModel((com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedPosition(java.lang.Integer SelectedPosition) {
        this.selectedPosition = SelectedPosition;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setPopViewModel(com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel PopViewModel) {
        this.popViewModel = PopViewModel;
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
        java.lang.Integer selectedPosition = this.selectedPosition;
        int selectedPositionInt = 0;
        CLPopLandingViewModel popViewModel = this.popViewModel;
        java.lang.String popViewModelSubtitle = null;
        Spanned popViewModelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (selectedPosition != null) {
                // A null position falls back to 0, so the view model is queried for index 0 until
                // a position is set.
                selectedPositionInt = selectedPosition.intValue();
            }
            if (popViewModel != null) {
                // The subtitle view receives getWidgetTitle, and the title view receives the
                // Spanned from getWidgetHtmlDescription, which keeps its formatting.
                popViewModelSubtitle = popViewModel.getWidgetTitle(selectedPositionInt);
                popViewModelTitle = popViewModel.getWidgetHtmlDescription(selectedPositionInt);
            }
        }
        // For example, setting position 2 sets bit 0x1, which falls in mask 0x7, so both texts are
        // reread for index 2; with no view model both are set to null.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, popViewModelTitle);
            TextViewBindingAdapter.setText(this.subtitleText, popViewModelSubtitle);
        }
    }
}
