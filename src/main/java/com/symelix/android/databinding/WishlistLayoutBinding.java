/*
 * Abstract binding base that stores final references to 22 views: a card, several container
 * layouts, two image views, a RecyclerView, two plain views and ten text views. It declares no
 * variables and no binding logic. A subclass locates the views and passes them to the constructor,
 * which assigns each one to its public field once.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WishlistLayoutBinding extends ViewDataBinding {

    public final AppCompatTextView titleView;

    /**
     * divider and overlayView are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    public final View divider;

    public final View overlayView;

    public final AppCompatImageView imageOne;

    public final AppCompatImageView imageTwo;

    public final LinearLayoutCompat leftLayout;

    public final LinearLayoutCompat rightLayout;

    public final RelativeLayout bottomLayout;

    public final LinearLayoutCompat actionLayout;

    public final CardView cardView;

    public final RelativeLayout topLayout;

    public final ConstraintLayout contentLayout;

    public final RecyclerView itemList;

    public final AppCompatTextView label1;

    public final AppCompatTextView label2;

    public final AppCompatTextView label3;

    public final AppCompatTextView label4;

    public final AppCompatTextView label5;

    public final AppCompatTextView label6;

    public final AppCompatTextView label7;

    public final AppCompatTextView label8;

    public final AppCompatTextView label9;

    /**
     * Parameters are positional, and many share a type: ten AppCompatTextView, three
     * LinearLayoutCompat, two RelativeLayout, two View and two AppCompatImageView. A caller that
     * passes them in another order still compiles but puts the wrong widget in a field, so this
     * order is a contract with every subclass.
     */
    protected WishlistLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView titleView
            , android.view.View divider
            , android.view.View overlayView
            , androidx.appcompat.widget.AppCompatImageView imageOne
            , androidx.appcompat.widget.AppCompatImageView imageTwo
            , androidx.appcompat.widget.LinearLayoutCompat leftLayout
            , androidx.appcompat.widget.LinearLayoutCompat rightLayout
            , android.widget.RelativeLayout bottomLayout
            , androidx.appcompat.widget.LinearLayoutCompat actionLayout
            , androidx.cardview.widget.CardView cardView
            , android.widget.RelativeLayout topLayout
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , androidx.recyclerview.widget.RecyclerView itemList
            , androidx.appcompat.widget.AppCompatTextView label1
            , androidx.appcompat.widget.AppCompatTextView label2
            , androidx.appcompat.widget.AppCompatTextView label3
            , androidx.appcompat.widget.AppCompatTextView label4
            , androidx.appcompat.widget.AppCompatTextView label5
            , androidx.appcompat.widget.AppCompatTextView label6
            , androidx.appcompat.widget.AppCompatTextView label7
            , androidx.appcompat.widget.AppCompatTextView label8
            , androidx.appcompat.widget.AppCompatTextView label9
    ) {
        // The component, root and local field count go to ViewDataBinding first; the final fields
        // are then each assigned exactly once for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
        this.overlayView = overlayView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.bottomLayout = bottomLayout;
        this.actionLayout = actionLayout;
        this.cardView = cardView;
        this.topLayout = topLayout;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
    }

}
