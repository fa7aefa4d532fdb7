/*
 * Declares the binding for a screen with three icons, a header, a scroll view holding a content
 * frame, an included nested binding, a recycler view and thirty-four text views. It exposes two
 * bindable inputs, an item listener and an order-detail view model, each with an abstract setter
 * and a getter that reads the stored field. Every view reference is final and set once in the
 * constructor, so each instance stays tied to one inflated view tree.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.myAccount.view.adapters.ItemAdapter;
import com.symelix.android.mvvm.myAccount.view_model.OrderDetailViewModel2;

public abstract class MyAccountBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconTwo;
    /**
     * Nested binding for an included layout. Views inside it are reached through this object, not
     * through fields of this class.
     */
    @NonNull
    public final CancelLayoutBinding includedBanner;
    @NonNull
    public final LinearLayout headerLayout;
    /**
     * The only list view in this binding. Nothing here sets its adapter or layout manager.
     */
    @NonNull
    public final RecyclerView orderRecyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Text views are numbered in constructor order. orderRecyclerView sits between textView1 and
     * textView2 in the parameter list.
     */
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView textView16;
    @NonNull
    public final TextView textView17;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView20;
    @NonNull
    public final TextView textView21;
    @NonNull
    public final TextView textView22;
    @NonNull
    public final TextView textView23;
    @NonNull
    public final TextView textView24;
    @NonNull
    public final TextView textView25;
    @NonNull
    public final TextView textView26;
    @NonNull
    public final TextView textView27;
    @NonNull
    public final TextView textView28;
    @NonNull
    public final TextView textView29;
    @NonNull
    public final TextView textView30;
    @NonNull
    public final TextView textView31;
    @NonNull
    public final TextView textView32;
    @NonNull
    public final TextView textView33;
    @NonNull
    public final TextView textView34;
    /**
     * Nothing in this class assigns these two fields. The getters therefore return null until a
     * setter implementation stores a value.
     */
    @Bindable
    protected ItemAdapter.ItemListener mAdapter;
    @Bindable
    protected OrderDetailViewModel2 mViewModel;

    /**
     * Takes forty-two view arguments after the three base ones. Thirty-four of them share the
     * TextView type, so a shifted argument still compiles and lands in the wrong field without any
     * error.
     */
    protected MyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView iconOne, ImageView iconTwo, ImageView iconThree,
                               LinearLayout headerLayout, NestedScrollView scrollView, FrameLayout contentFrame,
                               CancelLayoutBinding includedBanner, TextView textView1, RecyclerView orderRecyclerView,
                               TextView textView2, TextView textView3, TextView textView4, TextView textView5,
                               TextView textView6, TextView textView7, TextView textView8, TextView textView9,
                               TextView textView10, TextView textView11, TextView textView12, TextView textView13,
                               TextView textView14, TextView textView15, TextView textView16, TextView textView17,
                               TextView textView18, TextView textView19, TextView textView20, TextView textView21,
                               TextView textView22, TextView textView23, TextView textView24, TextView textView25,
                               TextView textView26, TextView textView27, TextView textView28, TextView textView29,
                               TextView textView30, TextView textView31, TextView textView32, TextView textView33,
                               TextView textView34) {
        super(_bindingComponent, _root, _localFieldCount);
        // The icons are passed as one, two, three, while the fields are declared one, three, two.
        // Assignment is by name, so declaration order has no effect on which view each field gets.
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
        this.contentFrame = contentFrame;
        // Stored as given; the nested binding's own pending state is managed through its own
        // instance.
        this.includedBanner = includedBanner;
        this.textView1 = textView1;
        this.orderRecyclerView = orderRecyclerView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.textView33 = textView33;
        this.textView34 = textView34;
    }

    /**
     * Abstract, so null handling and whether the views refresh are decided by the implementing
     * class.
     */
    public abstract void setAdapter(
            @Nullable
                    ItemAdapter.ItemListener adapter
    );

    public ItemAdapter.ItemListener getAdapter() {
        return mAdapter;
    }

    /**
     * Like setAdapter, this leaves storing mViewModel and scheduling a rebind to the
     * implementation; the getter below reads only the field.
     */
    public abstract void setViewModel(
            @Nullable
                    OrderDetailViewModel2 viewModel
    );

    public OrderDetailViewModel2 getViewModel() {
        return mViewModel;
    }
}
