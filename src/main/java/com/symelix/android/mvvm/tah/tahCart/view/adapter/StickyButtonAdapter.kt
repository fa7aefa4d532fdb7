/*
 * Adapter for the sticky call-to-action area: it inflates TahCartPriceViewHolder rows and binds
 * each to the shared view model. The number of rows comes from getCTACount, so a count of 0 leaves
 * the area empty.
 */
package com.symelix.android.mvvm.tah.tahCart.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.Utils.BaseViewHolder
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel
import com.symelix.android.mvvm.tah.tahCart.view.viewHolder.TahCartPriceViewHolder

class StickyButtonAdapter(private val viewModel: TAHCartViewModel) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {


    /**
     * Every row receives the same view model; the position is not passed on.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as BaseViewHolder<Any>).bind(viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return TahCartPriceViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_tah_cart_sticky_button_view_kt, parent, false)
        )
    }

    override fun getItemCount() = viewModel.getCTACount()
}
