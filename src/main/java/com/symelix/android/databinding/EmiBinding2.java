/*
 * Binds a row layout made of a container, a label and a divider view, and holds three Integer
 * values and an EmiViewModel. The accessor names differ from the field names: setAmountValue and
 * getAmountValue map to amount, and likewise for tenure and interest, while setEmiViewModel and
 * getEmiViewModel map to viewModel. Each getter returns the field that a subclass setter stores,
 * and returns null until that happens.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel;

public abstract class EmiBinding2 extends ViewDataBinding {
    public final RelativeLayout container;
    public final TextView label;
    public final View divider;
    protected Integer tenure;
    protected Integer amount;
    protected Integer interest;
    protected EmiViewModel viewModel;

    protected EmiBinding2(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, TextView label, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
        this.divider = divider;
    }

    public abstract void setAmountValue(Integer amount);

    public Integer getAmountValue() {
        return amount;
    }

    public abstract void setTenureValue(Integer tenure);

    public Integer getTenureValue() {
        return tenure;
    }

    public abstract void setInterestValue(Integer interest);

    public Integer getInterestValue() {
        return interest;
    }

    public abstract void setEmiViewModel(EmiViewModel emiViewModel);

    public EmiViewModel getEmiViewModel() {
        return viewModel;
    }
}
