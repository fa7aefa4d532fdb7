/*
 * Feeds a fixed, possibly null list into data-bound RecyclerView holders, handing each holder the
 * list, its size and last index before its own item.
 */
package com.symelix.android.mvvm.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter2<T, V : BaseViewHolder<T, *>>(private val items: List<T>?) :
    RecyclerView.Adapter<V>() {

    /**
     * Inflated with attachToParent false, since RecyclerView adds the item view to parent itself.
     */
    fun createBinding(layoutId: Int, parent: ViewGroup): ViewDataBinding? {
        return DataBindingUtil.bind(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )
    }

    override fun onBindViewHolder(holder: V, position: Int) {
        holder.setItemCount(itemCount)
        holder.setItems(items)
        // With a null or empty list this is -1.
        holder.setLastPosition(itemCount - 1)
        if (position < itemCount) holder.setItem(getItem(position))
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun getItem(position: Int): T? {
        return items?.get(position)
    }
}
