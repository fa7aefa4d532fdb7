package com.symelix.android.mvvm.util.bindingadapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List callbacks under the names the shaya listing binding calls them by.
 */
public final class RecyclerViewCallbackBindingAdapter {

    private RecyclerViewCallbackBindingAdapter() {
    }

    public static void setItemIndexMapper(RecyclerView view, IndexMapper mapper) { BindingAdaptersKt.setSpanSizeMapper(view, mapper); }

    /** Runs the callback each time the list reaches its last item. */
    public static void setLoadMoreListener(RecyclerView view, ActionCallback callback) {
        BindingAdaptersKt.setOnEndReachedListener(view, callback == null ? null : callback::execute);
    }
}
