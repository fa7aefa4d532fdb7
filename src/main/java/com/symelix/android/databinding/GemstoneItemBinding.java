/*
 * Holds a container and a divider view for one gemstone row, plus a bound GemstoneItemModel.
 * setGemstone is abstract, and getGemstone returns the protected field, which stays null until a
 * subclass assigns it.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.GemstoneItemModel;

public abstract class GemstoneItemBinding extends ViewDataBinding {
    public final LinearLayoutCompat container;
    /**
     * The divider is typed as a plain View, so any view class at that spot in the layout fits.
     */
    public final View divider;

    protected GemstoneItemModel gemstone;

    protected GemstoneItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat container, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
    }

    public abstract void setGemstone(@Nullable GemstoneItemModel gemstone);

    public GemstoneItemModel getGemstone() {
        return gemstone;
    }
}
