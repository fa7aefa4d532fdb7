/*
 * Sets the binding contract for categories grid holders: a subclass gets the whole
 * CategoriesGridModel, the row position, an optional listener and the column count.
 */
package com.symelix.android.mvvm.home.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.mvvm.home.models.CategoriesGridModel
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener

abstract class CategoryGridViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    abstract fun bind(
        model: CategoriesGridModel,
        position: Int,
        listener: HomeViewListener?,
        columnCount: Int
    )
}
