/*
 * Lists the lines of one PriceBreakupModel, one row for each element of its items list. Each row
 * is drawn by a PriceBreakupViewHolder over price_breakup_item_view.
 */
package com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.symelix.android.R
import com.symelix.android.databinding.PriceBreakupItemBinding
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.PriceBreakupModel

class PriceBreakupAdapter(
    private val priceBreakup: PriceBreakupModel?
) : RecyclerView.Adapter<PriceBreakupViewHolder>() {

    override fun onBindViewHolder(holder: PriceBreakupViewHolder, position: Int) {
        // With a null model the count is zero, so binding happens only when a model exists. The
        // position selects the row from items.
        priceBreakup?.let { priceBreakup ->
            holder.bind(priceBreakup.items, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceBreakupViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.price_breakup_item_view,
            parent,
            false
        )
        // The cast holds only while price_breakup_item_view is a data-binding layout whose
        // generated class is PriceBreakupItemBinding.
        return PriceBreakupViewHolder(binding as PriceBreakupItemBinding)
    }

    override fun getItemCount(): Int {
        // A null model or null items list gives zero rows; four items give positions 0 to 3.
        return priceBreakup?.items?.let { it.size } ?: 0
    }
}
