/*
 * Abstract binding that exposes three TextViews from its layout as public final fields, set once
 * in the constructor in argument order, with no binding variables declared here.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextViewsBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    protected TextViewsBinding(Object bindingComponent, View view, int localFieldCount, TextView textView, TextView textView2, TextView textView3) {
        super(bindingComponent, view, localFieldCount);
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }
}
