/*
 * Shows a CategoriesGridModel as a RecyclerView grid. Each row is inflated from
 * common_grid_category_item into a CategoriesGridItemViewHolder. At bind time the holder gets the
 * whole model, the row position, the listener and columnCount, and picks its own data. The row
 * count comes from the model's categoryList, and each position is reported as its own view type.
 */
package com.symelix.android.mvvm.home.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.GridItemBinding2
import com.symelix.android.mvvm.home.models.CategoriesGridModel
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.CategoriesGridItemViewHolder

class CategoriesGridAdapter(
    private val listener: HomeViewListener?, private val model: CategoriesGridModel?,
    private val columnCount: Int
) :
    RecyclerView.Adapter<CategoryGridViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryGridViewHolder {
        return createGridHolder(
            parent
        )
    }

    private fun createGridHolder(parent: ViewGroup): CategoryGridViewHolder {
        // The cast requires this layout to produce a GridItemBinding2.
        val gridImage = inflateLayout(R.layout.common_grid_category_item, parent) as GridItemBinding2
        return CategoriesGridItemViewHolder(gridImage)
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself. The
     * binding comes back nullable.
     */
    private fun inflateLayout(layout: Int, parent: ViewGroup): ViewDataBinding? {
        return DataBindingUtil.inflate(
            LayoutInflater.from(
                parent.context
            ), layout, parent, false
        )
    }

    override fun onBindViewHolder(holder: CategoryGridViewHolder, position: Int) {
        model?.apply {
            // Binding happens only when both the model and its categoryType are non-null.
            // Otherwise the holder is left showing whatever it showed before.
            categoryType?.let { holder.bind(this, position, listener, columnCount!!) }
        }
    }


    override fun getItemCount(): Int {
        // Returns 0 when the model or its categoryList is null or empty.
        model?.categoryList?.let {
            if (it.size > 0) {
                return it.size
            } }
        return 0
    }

    /**
     * With position as the view type, the recycled-view pool never gives one position's holder to
     * another. onCreateViewHolder ignores the type and always builds the same holder.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
