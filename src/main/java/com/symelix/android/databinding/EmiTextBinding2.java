/*
 * Abstract binding for a single TextView cell with three binding variables: an EmiViewModel and
 * Integer row and column indices. Getters return the protected fields; subclasses supply the
 * setters.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel;

public abstract class EmiTextBinding2 extends ViewDataBinding {
    protected EmiViewModel emiViewModel;
    public final TextView textView;
    /**
     * Boxed Integer, so both indices read as null until a subclass setter assigns them; unboxing
     * them then would throw.
     */
    protected Integer columnIndex;
    protected Integer rowIndex;

    protected EmiTextBinding2(Object bindingComponent, View view, int localFieldCount, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.textView = textView;
    }

    public abstract void setColumnIndex(Integer num);

    public Integer getColumnIndex() {
        return columnIndex;
    }

    public abstract void setEmiViewModel(EmiViewModel emiViewModel);

    public EmiViewModel getEmiViewModel() {
        return emiViewModel;
    }

    public abstract void setRowIndex(Integer num);

    public Integer getRowIndex() {
        return rowIndex;
    }
}
