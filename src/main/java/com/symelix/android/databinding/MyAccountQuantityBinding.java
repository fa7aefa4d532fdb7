/*
 * Declares the views and the two variables of a quantity layout: an image, six linear layouts and
 * a text view, plus an item-detail fragment and a Quantity value. Subclasses supply the setters.
 * The getters here return the protected fields mFragment and mData, so they show whatever a
 * subclass setter stores.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.myAccount.model.Quantity;
import com.symelix.android.mvvm.myAccount.view.fragments.ItemDetailFragment;

public abstract class MyAccountQuantityBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout layoutOne;
    @NonNull
    public final LinearLayout layoutTwo;
    @NonNull
    public final LinearLayout layoutThree;
    @NonNull
    public final LinearLayout layoutFour;
    @NonNull
    public final LinearLayout layoutFive;
    @NonNull
    public final LinearLayout layoutSix;
    @NonNull
    public final TextView textView;
    protected ItemDetailFragment mFragment;
    protected Quantity mData;
    /**
     * localFieldCount goes straight to ViewDataBinding, and each view reference is stored as
     * given, in parameter order.
     */
    protected MyAccountQuantityBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
        , @NonNull final ImageView imageView
        , @NonNull final LinearLayout layoutOne
        , @NonNull final LinearLayout layoutTwo
        , @NonNull final LinearLayout layoutThree
        , @NonNull final LinearLayout layoutFour
        , @NonNull final LinearLayout layoutFive
        , @NonNull final LinearLayout layoutSix
        , @NonNull final TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.textView = textView;
    }
    /**
     * Abstract: storing the fragment and requesting a rebind are left to the subclass.
     */
    public abstract void setFragment(@Nullable ItemDetailFragment ItemDetailFragment);

    public ItemDetailFragment getFragment() {
        return mFragment;
    }

    public abstract void setQuantity(@Nullable Quantity quantity);

    public Quantity getQuantity() {
        // Returns mData, which stays null until a subclass stores a value in it.
        return mData;
    }
}
