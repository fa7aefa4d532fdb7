/*
 * Keeps the title and amount text views of an EMI option row and the EmiOption bound to them; a
 * concrete subclass implements setEmiOption and decides how the option reaches the views.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.emi.model.EmiOption;

public abstract class EmiOptionBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView emiTitleText;
    @NonNull
    public final TextView emiAmountText;
    @Nullable
    @Bindable
    protected EmiOption emiOption;

    protected EmiOptionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView emiTitleText,
                                TextView emiAmountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emiTitleText = emiTitleText;
        this.emiAmountText = emiAmountText;
    }

    public abstract void setEmiOption(@Nullable EmiOption value);

    /**
     * Returns the value last stored in emiOption by the subclass setter, which may be null.
     */
    public EmiOption getEmiOption() {
        return emiOption;
    }
}
