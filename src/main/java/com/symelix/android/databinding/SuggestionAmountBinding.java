/*
 * Shows one suggested amount from a PopFormViewModel in a clickable card and forwards taps back to
 * the view model. The position and view model setters set dirty bits 0x1 and 0x2, and
 * invalidateAll sets 0x4. executeBindings reads getItemAt for the current position. A
 * ClickCallback with source id 1 routes card clicks to handleClick, which passes the stored
 * position to selectAmount.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.pop.viewmodel.PopFormViewModel;

public class SuggestionAmountBinding extends PopListBinding3 implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The suggestion layout has an id but no binding expression and fills slot 3.
        sViewsWithIds.put(ViewIds.suggestion_amount_lyt, 3);
    }

    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout amountLayout;
    private final androidx.cardview.widget.CardView amountCard;
    private final android.view.View.OnClickListener amountClickCallback;

    public SuggestionAmountBinding(DataBindingComponent bindingComponent, View root) {
        // Uses four slots: the root layout at 0, the card at 1, the amount text at 2 and the
        // id-only layout at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SuggestionAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
        );
        this.amountLayout = (android.widget.LinearLayout) bindings[0];
        this.amountLayout.setTag(null);
        this.amountCard = (androidx.cardview.widget.CardView) bindings[1];
        this.amountCard.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener exists when the first full rebind attaches
        // it.
        amountClickCallback = new com.symelix.android.generated.callback.ClickCallback(this, 1);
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
        // Here the position uses variable id 2 and the view model id 163; other ids are rejected
        // with false.
        if (2 == variableId) {
            setSelectedPosition((java.lang.Integer) variable);
        } else if (163 == variableId) {
            setPopListViewModel((com.symelix.android.mvvm.pop.viewmodel.PopFormViewModel) variable);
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
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setPopListViewModel(com.symelix.android.mvvm.pop.viewmodel.PopFormViewModel PopListViewModel) {
        this.popListViewModel = PopListViewModel;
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
        PopFormViewModel popListViewModel = this.popListViewModel;
        java.lang.String popListViewModelSuggestionAmount = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (selectedPosition != null) {
                // A null position reads index 0.
                selectedPositionInt = selectedPosition.intValue();
            }
            if (popListViewModel != null) {
                popListViewModelSuggestionAmount = popListViewModel.getItemAt(selectedPositionInt);
            }
        }
        // Only a full rebind attaches the click listener; later data changes update just the text.
        if ((dirtyFlags & 0x4L) != 0) {
            this.amountCard.setOnClickListener(amountClickCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, popListViewModelSuggestionAmount);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Reads the fields at click time, so a tap uses the position and view model that were last
        // set, even if a rebind is still pending.
        java.lang.Integer selectedPosition = this.selectedPosition;
        PopFormViewModel popListViewModel = this.popListViewModel;
        boolean popListViewModelNull = false;
        popListViewModelNull = (popListViewModel) != (null);
        // The flag is true when the view model is non-null; a click before the view model is set
        // does nothing.
        if (popListViewModelNull) {
            popListViewModel.selectAmount(selectedPosition);
        }
    }
}
