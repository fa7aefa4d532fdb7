/*
 * Shows a nested list of related products. Each bind gives the recycler a new
 * MoreProductListAdapter built from the MoreProducts items and the page listener.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import com.symelix.android.databinding.RecyclerBinding
import com.symelix.android.mvvm.newpd.adapter.moreProduct.MoreProductListAdapter
import com.symelix.android.mvvm.newpd.model.uimodel.MoreProductModel
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.util.PdListener
import com.symelix.android.mvvm.newpd.view.adapter.BaseProductViewHolder

class MoreProductsViewHolder(private val binding: RecyclerBinding) : BaseProductViewHolder(binding.root) {

    override fun bind(viewType: PdViewType, position: Int, pdListener: PdListener) {
        // The safe cast gives null for any other view type or for null items, and then any adapter
        // set by an earlier bind stays in place.
        val model: ArrayList<MoreProductModel>? = (viewType as? PdViewType.MoreProducts)?.items
        model?.let {
            binding.itemsList.adapter = MoreProductListAdapter(it, pdListener)
        }
    }
}
