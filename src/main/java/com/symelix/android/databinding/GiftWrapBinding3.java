/*
 * Holds a card and a radio button for one gift message template choice, plus a view model and an
 * Integer choice. Both setters are abstract, and each getter returns its protected field, which
 * stays null until a subclass assigns it.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.cart.giftwrap.viewmodel.GiftMsgTemplateViewModel;

public abstract class GiftWrapBinding3 extends ViewDataBinding {
    public final CardView card;
    public final AppCompatRadioButton radioButton;

    protected GiftMsgTemplateViewModel viewModel;
    /**
     * The setter accepts null, so getChoice() can return null, and unboxing that result into an
     * int throws.
     */
    protected Integer choice;

    protected GiftWrapBinding3(Object _bindingComponent, View _root, int _localFieldCount, CardView card, AppCompatRadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.radioButton = radioButton;
    }

    public abstract void setViewModel(@Nullable GiftMsgTemplateViewModel viewModel);

    public GiftMsgTemplateViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setChoice(@Nullable Integer choice);

    public Integer getChoice() {
        return choice;
    }
}
