/*
 * Binds a diamond-details entry by giving its layout both the DiamondDetailModel and a new
 * DiamondDetailAdapter built over that model.
 */
package com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet

import com.symelix.android.databinding.DiamondDetailBottomSheetBinding
import com.symelix.android.mvvm.newpd.model.uimodel.PDBottomsheetViewType

class DiamondDetailsTypeViewHolder (private val binding: DiamondDetailBottomSheetBinding): BottomsheetViewHolder(binding.root){
    override fun bind(viewType: PDBottomsheetViewType, position: Int) {
        // For any other entry type this is null, and the binding keeps whatever an earlier bind
        // set.
        val diamondDetails = (viewType as? PDBottomsheetViewType.DiamondDetails)

        diamondDetails?.let{
            binding.diamondDetailModel = it.model
            binding.diamondAdapter = DiamondDetailAdapter(it.model)
        }
    }

}
