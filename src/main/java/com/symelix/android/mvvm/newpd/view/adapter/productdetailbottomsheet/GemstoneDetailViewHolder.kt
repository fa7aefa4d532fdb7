/*
 * Holds one gemstone row and gives the item at the given position to the layout's gemstone
 * variable.
 */
package com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet

import androidx.recyclerview.widget.RecyclerView

import com.symelix.android.databinding.GemstoneItemBinding2
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.GemstoneItemModel

import java.util.ArrayList

class GemstoneDetailViewHolder(private val binding: GemstoneItemBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(items: ArrayList<GemstoneItemModel>, position: Int) {
        // position must be below items.size, which GemstoneDetailAdapter's count guarantees.
        binding.gemstone = items[position]
    }
}
