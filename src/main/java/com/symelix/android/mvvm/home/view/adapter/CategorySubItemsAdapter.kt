/*
 * Lists an ArrayList of CategoryItem in a RecyclerView, with one category_sub_items_view row per
 * item. CategoryItemViewHolder.bindCategory binds each row with the listener, the item, its
 * position and the column count. A null list gives zero rows.
 */
package com.symelix.android.mvvm.home.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.CategoryItemBinding
import com.symelix.android.mvvm.home.models.CategoryItem
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.CategoryItemViewHolder

class CategorySubItemsAdapter(
    private val listener: HomeViewListener?,
    private val items: ArrayList<CategoryItem>?, private val columnCount: Int
) :
    RecyclerView.Adapter<CategoryItemViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<CategoryItemBinding>(
                layoutInflater, R.layout.category_sub_items_view,
                parent,
                false
            )
        return CategoryItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryItemViewHolder, position: Int) {
        items?.let {
            // If position is at or past the end of the list, binding is skipped and the holder
            // stays unbound.
            if (it.size > position) {
                holder.bindCategory(listener, it[position], position, columnCount)
            }
        }
    }


    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
