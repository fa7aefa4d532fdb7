/*
 * Exposes one icon view and holds a SBSecondLevelItemData item. setItem is left to a subclass, and
 * getItem returns the protected field, which stays null until that setter stores a value.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.filter.model.SBSecondLevelItemData;

public abstract class FilterItemBinding2 extends ViewDataBinding {
    public final AppCompatImageView icon;
    protected SBSecondLevelItemData item;

    protected FilterItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    public abstract void setItem(SBSecondLevelItemData item);

    public SBSecondLevelItemData getItem() {
        return item;
    }
}
