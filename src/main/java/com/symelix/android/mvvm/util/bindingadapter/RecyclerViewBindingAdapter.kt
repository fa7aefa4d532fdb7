package com.symelix.android.mvvm.util.bindingadapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewBindingAdapter {

    @JvmStatic
    @BindingAdapter("adapter")
    fun setAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
        recyclerView.adapter = adapter
    }
}

object RecyclerViewCallbackBindingAdapter {

    /** The callback runs each time the list reaches its last item. */
    @JvmStatic
    @BindingAdapter("loadMore")
    fun setLoadMoreListener(recyclerView: RecyclerView, callback: ActionCallback?) {
        if (callback != null) recyclerView.setOnEndReachedListener { callback.execute() }
    }

    /** Span sizes come from the mapper; only a grid layout manager has spans. */
    @JvmStatic
    @BindingAdapter("itemIndexMapper")
    fun setItemIndexMapper(recyclerView: RecyclerView, mapper: IndexMapper?) {
        if (mapper != null && recyclerView.layoutManager is GridLayoutManager) recyclerView.setSpanSizeMapper(mapper)
    }
}
