/*
 * Abstract binding for a layout with a LinearLayout and a TextView, carrying an EmiViewModel and
 * an Integer position as binding variables. Getters return the protected fields; the setters are
 * left to subclasses.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel;

public abstract class EmiInfoBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;
    protected EmiViewModel emiViewModel;
    protected Integer position;
    public final TextView textView;

    /**
     * The two views are assigned once here and stay final for the life of the binding.
     */
    protected EmiInfoBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout linearLayout, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.linearLayout = linearLayout;
        this.textView = textView;
    }

    public abstract void setEmiViewModel(EmiViewModel emiViewModel);

    public EmiViewModel getEmiViewModel() {
        return emiViewModel;
    }

    public abstract void setPosition(Integer num);

    public Integer getPosition() {
        return position;
    }
}
