/*
 * Adapter for the cart summary rows, each a TahCartBoldViewHolder bound to the shared view model,
 * with the row count taken from getSummaryCount.
 */
package com.symelix.android.mvvm.tah.tahCart.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.Utils.BaseViewHolder
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel
import com.symelix.android.mvvm.tah.tahCart.view.viewHolder.TahCartBoldViewHolder

class SummarySubItemAdapter(private val viewModel: TAHCartViewModel) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {


    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as BaseViewHolder<Any>).bind(viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Each holder reads the summary count once, when it is created, so a later change in the
        // count reaches only holders created after it.
        return TahCartBoldViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_tah_cart_summary_sub_item_view_kt, parent, false),
            viewModel.getSummaryCount()
        )
    }

    override fun getItemCount(): Int = viewModel.getSummaryCount()

    /**
     * Using the position as the view type gives every row its own type, so a holder is never
     * reused at another position; with three summary rows, types 0, 1 and 2 each get their own
     * holder.
     */
    override fun getItemViewType(position: Int): Int = position
}
