/*
 * Binds items paged in by a PagingDataAdapter into data-bound holders, giving each holder the
 * loaded count and last index before its item.
 */
package com.symelix.android.mvvm.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

abstract class BasePagedAdapter<T : Any, V : BaseViewHolder<T, *>>(
    private val diffUtil: DiffUtil.ItemCallback<T>,
) : PagingDataAdapter<T, V>(diffUtil) {

    fun createBinding(layoutId: Int, parent: ViewGroup): ViewDataBinding? {
        return DataBindingUtil.bind(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )
    }

    override fun onBindViewHolder(holder: V, position: Int) {
        holder.setItemCount(itemCount)
        holder.setLastPosition(itemCount - 1)
        // getItem may return null for a placeholder that is not loaded yet; the holder then stores
        // null and skips bindItem.
        holder.setItem(getItem(position))
    }
}
