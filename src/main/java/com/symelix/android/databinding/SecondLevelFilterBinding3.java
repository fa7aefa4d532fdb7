/*
 * Abstract binding for a second-level filter entry that holds one SBSecondLevelItemData item,
 * stored by the subclass's setItem and returned by getItem (null until set); it declares no view
 * fields.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.filter.model.SBSecondLevelItemData;

public abstract class SecondLevelFilterBinding3 extends ViewDataBinding {
    protected SBSecondLevelItemData item;


    protected SecondLevelFilterBinding3(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(SBSecondLevelItemData item);

    public SBSecondLevelItemData getItem() {
        return item;
    }
}
