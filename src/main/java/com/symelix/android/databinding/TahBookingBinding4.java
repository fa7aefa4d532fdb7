/*
 * Holds references to twelve views of a booking form: two images, an edit text, six text views,
 * two linear layouts and a divider. It also has a protected BookingViewModel field. No setter or
 * getter for that field exists in this class, so the view model is reached only through the field
 * itself.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel;

public abstract class TahBookingBinding4 extends ViewDataBinding {

    public final ImageView imageView1;
    public final ImageView imageView2;
    public final LinearLayout layout1;
    public final View divider;
    public final LinearLayout layout;
    public final EditText editText;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    protected BookingViewModel mViewModel;
    /**
     * The parameter order differs from the field order. Each argument is assigned by name, so only
     * callers have to follow this order.
     */
    protected TahBookingBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layout1
        , View divider
        , ImageView imageView1
        , ImageView imageView2
        , TextView textView1
        , TextView textView2
        , TextView textView3
        , EditText editText
        , LinearLayout layout
        , TextView textView4
        , TextView textView5
        , TextView textView6
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.layout1 = layout1;
        this.divider = divider;
        this.layout = layout;
        this.editText = editText;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }
}
