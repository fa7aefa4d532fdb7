/*
 * Abstract binding for a layout with a single text view. It carries a nullable counter and an
 * EmiViewModel, each with an abstract setter and a getter that returns the protected field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel;

public abstract class EmiBinding3 extends ViewDataBinding {

    public final TextView labelText;

    /**
     * This is a boxed Integer with no initializer, so getCounter returns null until a subclass
     * stores a value.
     */
    protected Integer counter;

    protected EmiViewModel viewModel;

    protected EmiBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , TextView TextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = TextView;
    }

    public abstract void setCounter(@Nullable Integer Counter);

    public Integer getCounter() {
        return counter;
    }

    public abstract void setViewModel(@Nullable EmiViewModel ViewModel);

    public EmiViewModel getViewModel() {
        return viewModel;
    }
}
