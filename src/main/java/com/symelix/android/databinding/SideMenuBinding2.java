/*
 * Exposes a radio button and a text view, and holds three variables: a count, a
 * LocaleSelectionViewModel and a label. Each variable has an abstract setter left to a subclass
 * and a getter that returns the protected field, which is null until the setter stores a value.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.sidemenu.viewmodel.LocaleSelectionViewModel;

public abstract class SideMenuBinding2  extends ViewDataBinding {
    public final AppCompatRadioButton radioButton;
    public final TextView textView;
    /**
     * Boxed, so a count that was never set is null rather than 0.
     */
    protected Integer count;
    protected LocaleSelectionViewModel viewModel;
    protected String label;

    protected SideMenuBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatRadioButton radioButton, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
        this.textView = textView;
    }

    public abstract void setViewModel(LocaleSelectionViewModel viewModel);

    public LocaleSelectionViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setLabel(String label);

    public String getLabel() {
        return label;
    }

    public abstract void setCount(Integer count);

    public Integer getCount() {
        return count;
    }
}
