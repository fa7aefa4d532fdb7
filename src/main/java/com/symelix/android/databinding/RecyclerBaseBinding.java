/*
 * Holds a single RecyclerView as a public final field, set once through the constructor after the
 * base binding class is initialized.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;


    protected RecyclerBaseBinding(final Object compileTimeBindingComponent, final View root, final int localFieldCount, final RecyclerView recyclerView) {
        super(compileTimeBindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
