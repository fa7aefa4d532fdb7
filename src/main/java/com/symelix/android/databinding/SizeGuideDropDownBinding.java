/*
 * Abstract data binding base for the size_guide_drop_down_view layout, made of a LinearLayout, an
 * AutoCompleteTextView and a TextInputLayout. The static bind methods attach a binding to an
 * already inflated view rather than inflating one.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SizeGuideDropDownBinding extends ViewDataBinding {
    public final LinearLayout formLayout;
    public final AutoCompleteTextView dropDownText;
    public final TextInputLayout dropDownLayout;

    protected SizeGuideDropDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout formLayout, AutoCompleteTextView dropDownText,
            TextInputLayout dropDownLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formLayout = formLayout;
        this.dropDownText = dropDownText;
        this.dropDownLayout = dropDownLayout;
    }

    public static SizeGuideDropDownBinding bind(View view) {
        // Uses the globally configured default DataBindingComponent, which is null when none has
        // been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SizeGuideDropDownBinding bind(View view, Object component) {
        // The library picks the binding class registered for this layout id, and the cast assumes
        // the view was inflated from that layout.
        return (SizeGuideDropDownBinding) ViewDataBinding.bind(component, view, R.layout.size_guide_drop_down_view);
    }
}
