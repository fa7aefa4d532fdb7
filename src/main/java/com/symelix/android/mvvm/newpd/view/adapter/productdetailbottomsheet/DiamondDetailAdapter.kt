/*
 * Lists the rows of one DiamondDetailModel, one row for each element of its items list. Each row
 * is drawn by a DiamondDetailViewHolder over diamond_details_item_view.
 */
package com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.symelix.android.R
import com.symelix.android.databinding.DiamondDetailBinding2
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.DiamondDetailModel

class DiamondDetailAdapter(
    private val diamondDetails: DiamondDetailModel?
) : RecyclerView.Adapter<DiamondDetailViewHolder>() {

    override fun onBindViewHolder(holder: DiamondDetailViewHolder, position: Int) {
        // A null model already gives a count of zero, so no row is bound for it. The position
        // indexes items directly.
        diamondDetails?.let { diamondetails ->
            holder.bind(diamondetails.items, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiamondDetailViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.diamond_details_item_view,
            parent,
            false
        )
        // The cast holds only while diamond_details_item_view is a data-binding layout whose
        // generated class is DiamondDetailBinding2.
        return DiamondDetailViewHolder(binding as DiamondDetailBinding2)
    }

    override fun getItemCount(): Int {
        // A null model or a null items list both give zero rows; three items give positions 0 to
        // 2.
        return diamondDetails?.items?.let { it.size } ?: 0
    }
}
