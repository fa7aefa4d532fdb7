/*
 * Shows the options of a filter from the same ShayaListingFilterViewModel as FilterAdapter, sized
 * by getSubFilterCount instead of getFilterCount. Every row is inflated through data binding from
 * the one option layout returned as the view type. Binding passes the view model and the position,
 * so the position is the only per-row input.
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

class FilterOptionAdapter(private val viewModel: ShayaListingFilterViewModel) : RecyclerView.Adapter<BaseListingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListingViewHolder {
        val view = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return BaseListingViewHolder.create(view)
    }

    override fun onBindViewHolder(holder: BaseListingViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    /**
     * The count is read on each call, so the list follows the view model's sub-filter count only
     * when the adapter is notified of a change.
     */
    override fun getItemCount(): Int {
        return viewModel.getSubFilterCount()
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_shaya_filter_option
    }
}
