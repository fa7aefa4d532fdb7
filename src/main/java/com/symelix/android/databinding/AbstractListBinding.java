/*
 * Base binding that holds a layout's two constraint containers, two recycler views and a title
 * text view. The constructor passes the component, root and local field count to ViewDataBinding,
 * then stores each view argument in its matching public final field, so callers reach the views
 * without any lookup.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractListBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout bottomContainer;

    public final androidx.constraintlayout.widget.ConstraintLayout topContainer;

    public final androidx.recyclerview.widget.RecyclerView recyclerViewFirst;

    public final androidx.recyclerview.widget.RecyclerView recyclerViewSecond;

    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * The view arguments arrive in the same order as the fields they fill. Two arguments share
     * each of the container and recycler types, so a subclass that swaps them compiles but binds
     * the wrong view.
     */
    protected AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout BottomContainer
            , androidx.constraintlayout.widget.ConstraintLayout TopContainer
            , androidx.recyclerview.widget.RecyclerView RecyclerViewFirst
            , androidx.recyclerview.widget.RecyclerView RecyclerViewSecond
            , androidx.appcompat.widget.AppCompatTextView TitleText) {
        super(_bindingComponent, _root, _localFieldCount);


        this.bottomContainer = BottomContainer;


        this.topContainer = TopContainer;

        this.recyclerViewFirst = RecyclerViewFirst;

        this.recyclerViewSecond = RecyclerViewSecond;


        this.titleText = TitleText;
    }

}
