/*
 * Binds a ListingDualColGrid home row into a nested grid. It stores the model, listener, position
 * and gender title in the binding, then gives the inner RecyclerView a GridLayoutManager and a new
 * CategoriesGridAdapter. Any other view type is ignored.
 */
package com.symelix.android.mvvm.home.view

import androidx.recyclerview.widget.GridLayoutManager
import com.symelix.android.databinding.HomeCategoriesGridBinding
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.adapter.BaseHomeViewHolder
import com.symelix.android.mvvm.home.view.adapter.CategoriesGridAdapter

class GridCategoryViewHolder(private val binding: HomeCategoriesGridBinding) :
    BaseHomeViewHolder(binding.root) {

    override fun bind(viewType: HomeViewType, position: Int, listener: HomeViewListener?) {
        (viewType as? HomeViewType.ListingDualColGrid)?.let { gridViewType ->
            val gridModel = gridViewType.item
            with(binding) {
                this.categoriesGridModel = gridModel
                this.categoriesViewModel = listener
                this.position = position
                // Empty when clFilters or the "gender" key is missing.
                this.title = gridModel?.clFilters?.get("gender")?.toString() ?: ""
                categoriesRecyclerView.layoutManager =
                    GridLayoutManager(
                        categoriesRecyclerView.context,
                        gridModel?.columnCount ?: 1
                    )
                categoriesRecyclerView.setHasFixedSize(true)
                categoriesRecyclerView.isNestedScrollingEnabled = false
                // The adapter goes into the binding variable rather than straight onto the
                // RecyclerView. A fresh adapter and layout manager are built on every bind.
                categoriesAdapter = CategoriesGridAdapter(listener, gridModel, position)
                categoriesRecyclerView.isNestedScrollingEnabled = false
            }
        }

    }
}
