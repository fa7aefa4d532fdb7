/*
 * Holds one diamond detail row and gives the item at the given position to the layout's
 * diamondDetail variable.
 */
package com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet

import androidx.recyclerview.widget.RecyclerView

import com.symelix.android.databinding.DiamondDetailBinding2
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.DiamondDetailItemModel

import java.util.ArrayList

class DiamondDetailViewHolder(private val binding: DiamondDetailBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(items: ArrayList<DiamondDetailItemModel>, position: Int) {
        // position must stay below items.size, which DiamondDetailAdapter's item count ensures.
        binding.diamondDetail = items[position]
    }

}
