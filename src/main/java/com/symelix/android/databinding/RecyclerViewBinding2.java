/*
 * Abstract data-binding base that holds only a final reference to one RecyclerView, set once by
 * the constructor; it declares no bindable variables.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected RecyclerViewBinding2(Object _bindingComponent, View _root, int index, RecyclerView recyclerView) {
        super(_bindingComponent, _root, index);
        this.recyclerView = recyclerView;
    }
}
