/*
 * Abstract binding for a list screen with a divider, a root container, a button bar, a
 * RecyclerView and an empty-state text. It declares no bindable variables, only the public final
 * view fields that its constructor fills.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    public final View divider;
    public final ConstraintLayout container;
    public final LinearLayoutCompat buttonBar;
    public final RecyclerView recyclerView;
    public final AppCompatTextView emptyText;

    /**
     * Each parameter has a distinct type, so a mix-up in argument order fails to compile instead
     * of wiring the wrong view.
     */
    protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , View View, ConstraintLayout ConstraintLayout, LinearLayoutCompat LinearLayoutCompat
            , RecyclerView RecyclerView, AppCompatTextView AppCompatTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = View;
        this.container = ConstraintLayout;
        this.buttonBar = LinearLayoutCompat;
        this.recyclerView = RecyclerView;
        this.emptyText = AppCompatTextView;
    }


}
