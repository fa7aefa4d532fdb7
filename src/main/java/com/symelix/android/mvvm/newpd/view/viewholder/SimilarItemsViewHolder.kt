/*
 * Binds the similar-products row: it collapses the container when there are no products, or shows
 * it and gives the products to one of two recycler views, with a new adapter on each bind. Holders
 * are reused, so each branch resets the size and visibility that an earlier bind may have changed.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import android.view.View
import com.symelix.android.databinding.AbstractListBinding
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.util.PdListener
import com.symelix.android.mvvm.newpd.view.adapter.BaseProductViewHolder
import com.symelix.android.mvvm.newpd.view.adapter.SimilarItemsAdapter
import com.symelix.android.mvvm.newpd.viewModel.NewProductDetailsViewModel

class SimilarItemsViewHolder(private val binding: AbstractListBinding) :
    BaseProductViewHolder(binding.root) {

    // Inflated container size, put back when a recycled holder shows products again.
    private val containerWidth = binding.topContainer.layoutParams?.width
    private val containerHeight = binding.topContainer.layoutParams?.height

    override fun bind(viewType: PdViewType, position: Int, pdListener: PdListener) {
        // Any other view type leaves the holder as it was.
        val model = (viewType as? PdViewType.SimilarProducts)?.item ?: return
        binding.titleText.text = NewProductDetailsViewModel.firstConstant()
        // A null list counts as zero, so null and empty both collapse the row.
        if ((model.products?.size ?: 0) > 0) {
            // These are null when the inflated view had no layout params, and then the size is
            // left alone.
            if (containerWidth != null && containerHeight != null) {
                binding.topContainer.layoutParams.width = containerWidth
                binding.topContainer.layoutParams.height = containerHeight
            }
            binding.topContainer.visibility = View.VISIBLE
            // More than four items go to the first list, fewer to the second
            if ((model.products?.size ?: 0) > 4) {
                binding.recyclerViewSecond.visibility = View.GONE
                binding.recyclerViewFirst.visibility = View.VISIBLE
                binding.recyclerViewFirst.adapter =
                    SimilarItemsAdapter(model.products, pdListener, null)
            } else {
                binding.recyclerViewFirst.visibility = View.GONE
                binding.recyclerViewSecond.visibility = View.VISIBLE
                binding.recyclerViewSecond.adapter =
                    SimilarItemsAdapter(model.products, pdListener, null)
            }
        } else {
            // A zero size with GONE keeps an empty row from taking space. The saved size brings it
            // back later.
            binding.topContainer.layoutParams.width = 0
            binding.topContainer.layoutParams.height = 0
            binding.topContainer.visibility = View.INVISIBLE
            binding.topContainer.visibility = View.GONE
        }
    }
}
