package com.symelix.android.mvvm.util.bindingadapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter binding under the name some generated bindings call it by.
 */
public final class RecyclerViewBindingAdapter {

    private RecyclerViewBindingAdapter() {
    }

    public static void setAdapter(RecyclerView view, RecyclerView.Adapter<?> adapter) { BindingAdaptersKt.setRecyclerAdapter(view, adapter); }
}
