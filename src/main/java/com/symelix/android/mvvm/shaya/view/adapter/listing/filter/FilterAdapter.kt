/*
 * Shows the list of filters on a listing screen, one row per filter counted by the shared
 * ShayaListingFilterViewModel. Each row's view type is a layout resource id that
 * onCreateViewHolder inflates through data binding. Holders get the whole view model plus their
 * position instead of a per-row item.
 */
package com.symelix.android.mvvm.shaya.view.adapter.listing.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.shaya.view.view_holder.listing.BaseListingViewHolder
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingFilterViewModel

class FilterAdapter(private val viewModel: ShayaListingFilterViewModel) : RecyclerView.Adapter<BaseListingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListingViewHolder {
        val view = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return BaseListingViewHolder.create(view)
    }

    override fun onBindViewHolder(holder: BaseListingViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    override fun getItemCount(): Int {
        return viewModel.getFilterCount()
    }

    /**
     * The constant layout id works directly as the view type, so every row shares one holder pool
     * and one inflated layout.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_filter
    }
}
