/*
 * Lists similar products from a ShayaSimilarItemBottomSheetViewModel. One fixed layout is used for
 * every row. Holders come from BaseListingViewHolder.create, the same factory the product listing
 * uses.
 */
package com.symelix.android.mvvm.shaya.view.adapter.listing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.shaya.view.view_holder.listing.BaseListingViewHolder
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaSimilarItemBottomSheetViewModel

class SimilarProductsAdapter(private val viewModel: ShayaSimilarItemBottomSheetViewModel) : RecyclerView.Adapter<BaseListingViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Every row uses this layout, and its id is returned as the view type that
        // onCreateViewHolder inflates.
        return R.layout.item_shaya_similar_item_listing_lyt
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        // The generic ViewDataBinding lets the shared factory choose the holder for this layout.
        return BaseListingViewHolder.create(binding)
    }

    override fun onBindViewHolder(holder: BaseListingViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    override fun getItemCount(): Int {
        // The count is read from the view model on each call, so new data appears after the
        // adapter is notified.
        return viewModel.getProductCount()
    }

}
