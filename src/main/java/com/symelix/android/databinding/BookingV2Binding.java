/*
 * Abstract data-binding base for a booking layout. It keeps final references to five containers,
 * four lists, nine text views, a button, a read-more text view and an ImageTextBinding2. A
 * concrete subclass supplies all of these once, through the constructor. Two bindable variables
 * are declared: a BookingViewModel and a TahBookingFragment. Only the view model gets accessors
 * here: an abstract setter that the subclass implements, and a plain getter.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.reviewsratings.utils.ReadMoreTextView;
import com.symelix.android.mvvm.tah.bookingv2.view.fragments.TahBookingFragment;
import com.symelix.android.mvvm.tah.bookingv2.viewmodel.BookingViewModel;

public abstract class BookingV2Binding extends ViewDataBinding {
    public final ConstraintLayout layout, layout1, layout2, layout3, layout4;
    public final ImageTextBinding2 rrView;
    public final RecyclerView recyclerView1, recyclerView2, recyclerView3, recyclerView4;
    public final TextView textView1, textView2, textView3, textView4,
            textView5, textView6, textView7, textView8, textView9;
    public final AppCompatButton button;
    public final ReadMoreTextView readMoreTextView;
    @Bindable
    protected BookingViewModel viewModel;
    /**
     * No setter or getter for fragment is declared in this class, so any access to it goes through
     * a subclass.
     */
    @Bindable
    protected TahBookingFragment fragment;

    /**
     * The parameters come in a different order from the field declarations. The button comes
     * first, and readMoreTextView sits between textView8 and textView9. A subclass must pass its
     * views in exactly this order, or references land on the wrong fields. index is handed
     * straight to ViewDataBinding as the count of observed fields.
     */
    protected BookingV2Binding(Object _bindingComponent, View _root, int index, AppCompatButton button, ConstraintLayout layout, ConstraintLayout layout1, ConstraintLayout layout2, ConstraintLayout layout3, ConstraintLayout layout4, RecyclerView recyclerView1, RecyclerView recyclerView2, RecyclerView recyclerView3, RecyclerView recyclerView4, ImageTextBinding2 rrView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, ReadMoreTextView readMoreTextView, TextView textView9) {
        super(_bindingComponent, _root, index);
        this.button = button;
        this.layout = layout;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.recyclerView4 = recyclerView4;
        this.rrView = rrView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.readMoreTextView = readMoreTextView;
        this.textView9 = textView9;
    }

    public abstract void setViewModel(@Nullable BookingViewModel viewModel);

    /**
     * Returns the field as last stored by the subclass's setter. It is null until a view model has
     * been set.
     */
    public BookingViewModel getViewModel() {
        return viewModel;
    }
}
