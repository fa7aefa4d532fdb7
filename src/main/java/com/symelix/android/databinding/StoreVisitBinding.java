/*
 * Abstract binding base for a store page layout. The constructor sets public final view fields
 * once, and adapter, count and store view model variables are held in protected fields for a
 * concrete subclass's setters. The getters return null until the matching setter has run.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.visitourstorepage.view.adapters.VisitOurStorePhoneAdapter;
import com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel;

public abstract class StoreVisitBinding
extends ViewDataBinding {
    public final TextView footer;
    public final TextView heading;
    public final ImageView image;
    public final LinearLayout linearLayoutCompat3;
    protected VisitOurStorePhoneAdapter mAdapter;
    /**
     * Boxed, so an unset count reads null rather than 0.
     */
    protected Integer mCount;
    protected VisitOurStoreMainViewModel mStoreViewModel;
    public final TextView name;
    public final RecyclerView offerList;
    public final TextView offerText;
    public final ImageView overlayShape;
    public final TextView price;
    public final TextView rating;

    /**
     * Arguments map in order to image, heading, linearLayoutCompat3, offerList, name, price,
     * rating, offerText, overlayShape and footer. With two ImageViews and six TextViews, a
     * reordered call still compiles but wires the wrong views.
     */
    protected StoreVisitBinding(Object object, View view, int localFieldCount, ImageView imageView, TextView textView, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ImageView imageView2, TextView textView6) {
        super(object, view, localFieldCount);
        this.image = imageView;
        this.heading = textView;
        this.linearLayoutCompat3 = linearLayout;
        this.offerList = recyclerView;
        this.name = textView2;
        this.price = textView3;
        this.rating = textView4;
        this.offerText = textView5;
        this.overlayShape = imageView2;
        this.footer = textView6;
    }

    public abstract void setAdapter(VisitOurStorePhoneAdapter adapter);

    public VisitOurStorePhoneAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setCount(Integer count);

    public Integer getCount() {
        return mCount;
    }

    public abstract void setStoreViewModel(VisitOurStoreMainViewModel storeViewModel);

    public VisitOurStoreMainViewModel getStoreViewModel() {
        return mStoreViewModel;
    }
}
