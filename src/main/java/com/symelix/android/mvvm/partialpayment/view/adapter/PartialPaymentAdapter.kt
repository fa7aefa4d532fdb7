/*
 * Supplies the RecyclerView with one partial payment row per report counted by the shared
 * PartialPaymentViewModel. Each row binds the whole view model plus its position, so the row
 * layout reads its report from the view model instead of from a list held here.
 */
package com.symelix.android.mvvm.partialpayment.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.partialpayment.view.viewholder.PartialPaymentViewHolder
import com.symelix.android.mvvm.partialpayment.viewmodel.PartialPaymentViewModel
import com.symelix.android.mvvm.wishlist.view.WishlistItemHolder

class PartialPaymentAdapter(
    private val mViewModel: PartialPaymentViewModel
) : RecyclerView.Adapter<WishlistItemHolder<*>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WishlistItemHolder<*> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_partial_payment, parent, false)
        return PartialPaymentViewHolder(view)
    }

    /**
     * Every holder created in onCreateViewHolder is a PartialPaymentViewHolder, which is what
     * makes this cast hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: WishlistItemHolder<*>, position: Int) {
        (holder as WishlistItemHolder<PartialPaymentViewModel>).bind2(mViewModel)
    }

    /**
     * Returning the position gives each row its own view type, so a holder is reused only for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return mViewModel.getReportCount()
    }
}
