/*
 * Abstract ViewDataBinding base that adds no views or variables and passes the binding component,
 * root view and local field count straight to ViewDataBinding.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding2 extends ViewDataBinding {

    protected BaseDataBinding2(Object _bindingComponent, View _root,
            int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
