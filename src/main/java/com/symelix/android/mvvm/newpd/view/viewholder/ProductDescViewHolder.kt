/*
 * Binds the product description section: a fixed title taken from the view model, a nested list of
 * detail sections, and an SKU line.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import android.annotation.SuppressLint
import com.symelix.android.databinding.PointsListBinding
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.util.ProductDetailListener
import com.symelix.android.mvvm.newpd.view.adapter.BaseProductViewHolder
import com.symelix.android.mvvm.newpd.view.adapter.ProductDetailsAdapter2
import com.symelix.android.mvvm.newpd.viewModel.NewProductDetailsViewModel

class ProductDescViewHolder(private val binding: PointsListBinding) :
    BaseProductViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    override fun bind(viewType: PdViewType, position: Int, pdListener: ProductDetailListener) {
        (viewType as? PdViewType.ProdcutDetails)?.let { productDetails ->
            productDetails.items?.let { details ->
                binding.apply {
                    titleText.text = NewProductDetailsViewModel.secondConstant()
                    // Only sections that have at least one row are shown
                    val adapter =
                        details.productDetails?.filterTo(ArrayList()) {
                            (it?.rows?.size ?: 0) > 0
                        }?.let { filteredDetails ->
                            ProductDetailsAdapter2(filteredDetails, position, pdListener)
                        }
                    // If productDetails is null, the adapter is null and the nested list is
                    // cleared. For example, sections with 3 rows, 0 rows and null rows, plus a
                    // null entry, leave only the first section in the adapter.
                    recyclerView.adapter = adapter
                    // The SKU is shown with a fixed prefix, so sku 1234 displays as "SKU-1234".
                    subtitleText.text = "SKU-" + details.sku
                }
            }
        }
    }
}
