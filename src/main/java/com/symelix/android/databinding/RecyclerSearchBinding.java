/*
 * Abstract binding base that keeps final references to a root ConstraintLayout, a RecyclerView and
 * a title text view, which a subclass constructor passes in after locating them.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSearchBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final AppCompatTextView titleView;

    /**
     * Arguments are positional, so a subclass must pass the views in this order; the local field
     * count goes straight to ViewDataBinding.
     */
    protected RecyclerSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.appcompat.widget.AppCompatTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

}
