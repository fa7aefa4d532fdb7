/*
 * Lists the sort options held by the listing view model. Each row uses one layout. Holders come
 * from the shared BaseListingViewHolder.create factory and are bound with the view model and the
 * row position.
 */
package com.symelix.android.mvvm.shaya.view.adapter.listing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.shaya.view.view_holder.listing.BaseListingViewHolder
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel

class SortOptionsAdapter(private val viewModel: ShayaListingViewModel) : RecyclerView.Adapter<BaseListingViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // There is a single row layout, and its id is the view type passed to onCreateViewHolder.
        return R.layout.item_shaya_sort_option
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return BaseListingViewHolder.create(binding)
    }

    override fun onBindViewHolder(holder: BaseListingViewHolder, position: Int) {
        // The holder reads the option at this position from the view model.
        holder.bind(viewModel, position)
    }

    override fun getItemCount(): Int {
        // If the view model has no sort options, the list shows no rows.
        return viewModel.getSortCount()
    }

}
