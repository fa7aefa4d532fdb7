/*
 * Abstract binding for a view with a title, a message and an action button, kept as public final
 * fields. It carries a CLPopLandingViewModel and an Integer position. Each is stored in a
 * protected field by a subclass's setter and returned unchanged by its getter.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel;

public abstract class PopBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView messageText;
    public final AppCompatButton actionButton;
    protected CLPopLandingViewModel mViewModel;
    /**
     * Boxed Integer, so an unset position is null and unboxing it would throw.
     */
    protected Integer mPosition;

    protected PopBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView messageText, AppCompatButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(CLPopLandingViewModel var1);

    public CLPopLandingViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPosition(Integer var1);

    public Integer getPosition() {
        return mPosition;
    }
}
