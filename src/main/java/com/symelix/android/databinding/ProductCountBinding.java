/*
 * Shows one cell chosen by a column and a row index. The text comes from
 * EmiViewModel.getDetailOption and goes into a single text view. Bit 1 marks the column index, bit
 * 2 the row index, bit 4 the view model and bit 8 comes from invalidateAll, and any of them
 * triggers the one text update. The column index uses variable id 119 and the row index id 95.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel;

public class ProductCountBinding extends EmiTextBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout mRoot;
    // local fields
    private long mDirtyFlags = -1L;

    public ProductCountBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two slots are mapped: 0 the root layout and 1 the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @Override
    public void setRowIndex(@Nullable Integer RowIndex) {

        this.rowIndex = RowIndex;
        synchronized(this) {
            // The row index takes bit 2, even though its setter is listed before the column's.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setColumnIndex(@Nullable Integer columnIndex) {

        this.columnIndex = columnIndex;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setEmiViewModel(@Nullable EmiViewModel EmiViewModel) {

        this.emiViewModel = EmiViewModel;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so an index set during the pass schedules
            // another rebind.
            mDirtyFlags = 0;
        }
        String emiViewModelGetDetailOptionColumnIndexRowIndex = null;
        Integer rowIndex = ProductCountBinding.this.rowIndex;
        int rowIndexInt0 = 0;
        Integer columnIndex = ProductCountBinding.this.columnIndex;
        int columnIndexInt1 = 0;
        EmiViewModel emiViewModel = ProductCountBinding.this.emiViewModel;

        if ((dirtyFlags & 0xf) != 0) {

            // Null indexes become 0. For example, columnIndex 2 with no row index bound asks
            // getDetailOption(2, 0).
            columnIndexInt1 = ViewDataBinding.safeUnbox(columnIndex);
            rowIndexInt0 = ViewDataBinding.safeUnbox(rowIndex);


            // Without a view model the string stays null and the text view is set to null.
            if (emiViewModel != null) {
                // read emiViewModel.getDetailOption(columnIndex, rowIndex)
                emiViewModelGetDetailOptionColumnIndexRowIndex = emiViewModel.getDetailOption(columnIndexInt1, rowIndexInt0);
            }
        }
        if ((dirtyFlags & 0xf) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, emiViewModelGetDetailOptionColumnIndexRowIndex);
        }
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
            // Bit 8 alone lies inside the 0xf mask, so the first pass fills the text.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Here id 119 selects the column index, and 95 the row index.
        if (119 == variableId) {
            setColumnIndex((Integer) variable);
        }
        else if (95 == variableId) {
            setRowIndex((Integer) variable);
        }
        else if (163 == variableId) {
            setEmiViewModel((EmiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private ProductCountBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // The root is held here because the parent only takes the text view.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
