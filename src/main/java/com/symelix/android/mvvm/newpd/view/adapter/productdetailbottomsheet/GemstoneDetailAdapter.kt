/*
 * Lists the rows of one GemstoneDetailModel, one row for each element of its items list. Each row
 * is drawn by a GemstoneDetailViewHolder over gemstone_details_item_view.
 */
package com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.symelix.android.R
import com.symelix.android.databinding.GemstoneItemBinding2
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.GemstoneDetailModel

class GemstoneDetailAdapter(
    private val gemstoneDetails: GemstoneDetailModel?
) : RecyclerView.Adapter<GemstoneDetailViewHolder>() {

    override fun onBindViewHolder(holder: GemstoneDetailViewHolder, position: Int) {
        // Because a null model reports zero rows, this is reached only with a model present. The
        // position indexes its items.
        gemstoneDetails?.let {
            holder.bind(it.items, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GemstoneDetailViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.gemstone_details_item_view,
            parent,
            false
        )
        // The cast holds only while gemstone_details_item_view is a data-binding layout whose
        // generated class is GemstoneItemBinding2.
        return GemstoneDetailViewHolder(binding as GemstoneItemBinding2)
    }

    override fun getItemCount(): Int {
        // Zero rows when either the model or its items list is null; two items give positions 0
        // and 1.
        return gemstoneDetails?.items?.let { it.size } ?: 0
    }
}
