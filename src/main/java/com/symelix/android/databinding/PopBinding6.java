/*
 * Holds six views of a form (a button, an edit text, an image, a layout and two text views) plus
 * two bound variables, an Integer count and a CLPopLandingViewModel. The constructor takes the
 * layout first and the image last but assigns each view to its field by name. Only the subclass's
 * call has to follow the parameter order.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel;

public abstract class PopBinding6 extends ViewDataBinding {

    public final AppCompatButton button;
    public final AppCompatEditText editText;
    public final ImageView imageView;
    public final LinearLayout layout;
    public final TextView textView1;
    public final TextView textView2;
    protected Integer mCount;
    protected CLPopLandingViewModel mViewModel;
    protected PopBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layout
        , AppCompatButton button
        , AppCompatEditText editText
        , TextView textView1
        , TextView textView2
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.editText = editText;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.imageView = imageView;
        this.layout = layout;
    }
        /**
         * Abstract so the concrete binding can record the change and rebind; getCount only returns
         * mCount.
         */
        public abstract void setCount(Integer Count);

    public Integer getCount() {
        return mCount;
    }
        public abstract void setViewModel(CLPopLandingViewModel ViewModel);

    public CLPopLandingViewModel getViewModel() {
        return mViewModel;
    }
}
