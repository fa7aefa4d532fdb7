/*
 * Lists products from the listing view model in a RecyclerView. Each product's viewState picks
 * either a load-more loading row or a product card. Layout ids serve as view types, and
 * BaseListingViewHolder.create builds a holder from the inflated binding.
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

class ProductListingAdapter(private val viewModel: ShayaListingViewModel) : RecyclerView.Adapter<BaseListingViewHolder>() {

    companion object {}

    override fun getItemViewType(position: Int): Int {
        // Positions at or beyond productCount get the empty layout. getItemCount returns
        // productCount, so these positions are normally not requested.
        if (position < viewModel.productCount) {
            val product = viewModel.getProduct(position)
            // viewState holds a layout id. Every product in range must be non-null with a non-null
            // viewState, or the !! throws NullPointerException.
            return when (product?.viewState!!) {
                // For example, a product whose viewState is item_loading_load_more_binding becomes
                // the loading row, and any other value becomes a product card.
                R.layout.item_loading_load_more_binding -> {
                    R.layout.item_loading_load_more_binding
                }

                else -> {
                    R.layout.item_shaya_product
                }
            }
        }
        return R.layout.item_shaya_empty_widget
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        // The holder type chosen by create depends on the binding, which in turn depends on the
        // viewType layout.
        return BaseListingViewHolder.create(binding)
    }

    override fun onBindViewHolder(holder: BaseListingViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    override fun getItemCount(): Int {
        // The count covers every product entry, including any entry marked for the loading row.
        return viewModel.productCount
    }

}
