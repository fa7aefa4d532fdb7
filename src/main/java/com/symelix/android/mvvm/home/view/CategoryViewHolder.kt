/*
 * Binds a home category section. For a Category view type it builds a CategorySubItemsAdapter over
 * the section's category items and hands that adapter and the section title to the layout binding.
 * Any other view type leaves the binding unchanged.
 */
package com.symelix.android.mvvm.home.view

import com.symelix.android.databinding.HomeSectionBinding3
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.adapter.BaseHomeViewHolder
import com.symelix.android.mvvm.home.view.adapter.CategorySubItemsAdapter

class CategoryViewHolder(private val binding: HomeSectionBinding3) :
    BaseHomeViewHolder(binding.root) {
    override fun bind(viewType: HomeViewType, position: Int, listener: HomeViewListener?) {
        (viewType as? HomeViewType.Category)?.let {
            val model = it.homeCategory
            // A new adapter is created on each bind and replaces the bound one, so a recycled
            // holder does not keep the previous section's items.
            val adapter = CategorySubItemsAdapter(
                listener,
                model?.categoryItems,
                position
            )
            binding.homeAdapter = adapter
            binding.heading = it.homeCategory?.title
        }
    }
}
