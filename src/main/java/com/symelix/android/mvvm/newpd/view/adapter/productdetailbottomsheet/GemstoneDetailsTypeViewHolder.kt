/*
 * Binds a gemstone-details entry by giving its layout the GemstoneDetailModel and a fresh
 * GemstoneDetailAdapter over that model.
 */
package com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet

import com.symelix.android.databinding.GemstoneDetailBottomSheetBinding
import com.symelix.android.mvvm.newpd.model.uimodel.PDBottomsheetViewType

class GemstoneDetailsTypeViewHolder (private val binding: GemstoneDetailBottomSheetBinding): BottomsheetViewHolder(binding.root){
    override fun bind(viewType: PDBottomsheetViewType, position: Int) {
        // Entries of another type give null here, leaving the binding with values from any earlier
        // bind.
        val gemstones = (viewType as? PDBottomsheetViewType.GemstoneDetails)

        gemstones?.let{
            binding.gemstoneDetailModel = it.model
            binding.gemstoneAdapter = GemstoneDetailAdapter(it.model)
        }
    }

}
