/*
 * Wraps a single TextView and holds three variables, a start Integer, an end Integer and a text
 * string, which subclass setters store and the getters return.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextCounterBinding extends ViewDataBinding {

    public final TextView textView;
    /**
     * These are boxed Integers, so null is a possible value, and unboxing a null to int would
     * throw.
     */
    protected Integer startValue;
    protected Integer endValue;
    protected String text;

    protected TextCounterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setStartValue(Integer startValue);

    public Integer getStartValue() {
        return startValue;
    }

    public abstract void setEndValue(Integer endValue);

    public Integer getEndValue() {
        return endValue;
    }

    public abstract void setText(String text);

    public String getText() {
        return text;
    }

}
