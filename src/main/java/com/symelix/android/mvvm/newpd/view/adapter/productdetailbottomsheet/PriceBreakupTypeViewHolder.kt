/*
 * Binds a price-breakup entry by giving its layout the PriceBreakupModel and a new
 * PriceBreakupAdapter built over it.
 */
package com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet

import com.symelix.android.databinding.PriceBreakupBinding2
import com.symelix.android.mvvm.newpd.model.uimodel.PDBottomsheetViewType

class PriceBreakupTypeViewHolder (private val binding: PriceBreakupBinding2): BottomsheetViewHolder(binding.root){
    override fun bind(viewType: PDBottomsheetViewType, position: Int) {
        // If the entry is another type this is null, and the binding keeps values from a previous
        // bind.
        val priceBreakup = (viewType as? PDBottomsheetViewType.PriceBreakupDetails)

        priceBreakup?.let{
            binding.priceBreakup = it.model
            binding.adapter = PriceBreakupAdapter(it.model)
        }
    }

}
