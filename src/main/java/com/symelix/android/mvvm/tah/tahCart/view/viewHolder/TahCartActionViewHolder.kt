/*
 * Binds the cart summary layout. Each bind passes the holder's current adapter position and the
 * view model into the binding. It then gives the binding a new SummarySubItemAdapter built over
 * that same view model.
 */
package com.symelix.android.mvvm.tah.tahCart.view.viewHolder

import android.view.View

import com.symelix.android.Utils.BaseViewHolder
import com.symelix.android.databinding.TahCartSummaryBinding
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel
import com.symelix.android.mvvm.tah.tahCart.view.adapter.SummarySubItemAdapter

class TahCartActionViewHolder(itemView: View) :
    BaseViewHolder<TAHCartViewModel>(itemView) {

    private val binding: TahCartSummaryBinding = TahCartSummaryBinding.bind(itemView)

    override fun bind(viewModel: TAHCartViewModel) {
        binding.position = adapterPosition
        binding.viewModel = viewModel
        // A new sub-adapter is built on every bind, so a recycled holder never reuses the adapter
        // from its previous row.
        val summaryItemAdapter = SummarySubItemAdapter(viewModel)
        binding.adapter = summaryItemAdapter
    }

    companion object
}
