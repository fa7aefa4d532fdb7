/*
 * Binds the price-breakup row: it copies the button text into the title and hands the popup model
 * and the listener to the layout's data-binding variables. Another view type or a null item leaves
 * the views as they were.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import com.symelix.android.databinding.PriceBreakupBottomsheetBinding
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.util.ProductDetailListener
import com.symelix.android.mvvm.newpd.view.adapter.BaseProductViewHolder

class PriceBreakupViewHolder(private val binding: PriceBreakupBottomsheetBinding) :
    BaseProductViewHolder(binding.root) {

    override fun bind(viewType: PdViewType, position: Int, pdListener: ProductDetailListener) {
        if (viewType !is PdViewType.priceBreakup) return
        viewType.item?.let { model ->
            binding.titleText.text = model.buttonText
            binding.priceModel = model.productDetailsPopup
            binding.priceViewHolder = pdListener
        }
    }
}
