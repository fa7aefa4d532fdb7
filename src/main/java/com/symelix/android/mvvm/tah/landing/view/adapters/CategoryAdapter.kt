/*
 * Supplies the rows of the landing page's category section; both the row count and each row's
 * content come from the shared TahLandingViewModel. Each row is inflated with data binding and
 * receives the view model and its position, so ItemViewHolder decides what the row shows.
 */
package com.symelix.android.mvvm.tah.landing.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.LandingBinding3
import com.symelix.android.mvvm.tah.landing.view.viewholders.ItemViewHolder
import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel

class CategoryAdapter(
    private val viewModel: TahLandingViewModel,
) : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * The count is read from the view model on every call, so the list reflects a data change only
     * after this adapter is notified.
     */
    override fun getItemCount() = viewModel.getCategoryCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val mLayoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself when it lays the row
        // out.
        val binding: LandingBinding3 = DataBindingUtil.inflate(
            mLayoutInflater,
            R.layout.layout_landing_page_category_item,
            parent,
            false,
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

}
