/*
 * Holds the views of a layout with an amount entry, an apply button and five text views, plus two
 * bound values, tenure and viewModel. Setting either value is left to the abstract setters. Each
 * getter returns its protected field, which stays null until a subclass assigns it.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel;

public abstract class EmiCalculatorBinding extends ViewDataBinding {
    public final AppCompatButton applyButton;
    public final AppCompatEditText amountText;
    public final LinearLayout layout;
    public final LinearLayout linearLayout;
    public final RelativeLayout relativeLayout;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;

    protected Integer tenure;
    protected EmiViewModel viewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it, so it must match the number of observable slots the subclass registers.
     */
    protected EmiCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton applyButton, AppCompatEditText amountText, LinearLayout layout, LinearLayout linearLayout, RelativeLayout relativeLayout, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.amountText = amountText;
        this.layout = layout;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    /**
     * The parameter is nullable, so getTenure() can return null, and unboxing that result into an
     * int throws.
     */
    public abstract void setTenure(@Nullable Integer tenure);

    public Integer getTenure() {
        return tenure;
    }

    public abstract void setViewModel(@Nullable EmiViewModel viewModel);

    public EmiViewModel getViewModel() {
        return viewModel;
    }
}
