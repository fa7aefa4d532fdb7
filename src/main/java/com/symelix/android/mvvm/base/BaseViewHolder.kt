/*
 * Holds one data-bound item view plus the context the adapter sets around it (item count, last
 * index and the whole list), and hands each non-null item to the subclass's bindItem.
 */
package com.symelix.android.mvvm.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T, VB : ViewDataBinding>(viewDataBinding: VB) :
    RecyclerView.ViewHolder(viewDataBinding.root) {
    private var itemCount = 0
    private var item: T? = null
    private var items: List<T>? = null
    protected lateinit var binding: VB
    protected val viewBinding: VB get() = binding
    private var lastPosition = 0
    fun setItem(item: T?) {
        this.item = item
        // A null item is stored but not bound, so the views keep their current content.
        item?.run { bindItem(this) }
    }

    fun getItem(): T? {
        return item
    }

    init {
        // The superclass init runs first, so subclass init blocks can already read binding.
        binding = viewDataBinding
    }

    open fun getItemCount(): Int {
        return itemCount
    }

    open fun setItemCount(itemCount: Int) {
        this.itemCount = itemCount
    }

    open fun setLastPosition(lastPosition: Int) {
        this.lastPosition = lastPosition
    }

    fun setItems(items: List<T>?) {
        this.items = items
    }

    abstract fun bindItem(item: T)
}
