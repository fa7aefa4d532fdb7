/*
 * Supplies wishlist rows to a RecyclerView. Each holder gets the same row layout and is bound to
 * one shared view model regardless of position, and the row count comes from that view model.
 */
package com.symelix.android.mvvm.wishlist.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.symelix.android.R
import com.symelix.android.mvvm.wishlist.model.WishlistItem
import com.symelix.android.mvvm.wishlist.view.WishlistItemHolder
import com.symelix.android.mvvm.wishlist.view.viewHolder.WishlistItemViewHolder
import com.symelix.android.mvvm.wishlist.viewmodel.WishlistViewModel

class WishlistAdapter(
    private val items: List<WishlistItem>?,
    private val mViewModel: WishlistViewModel
) : RecyclerView.Adapter<WishlistItemHolder<*>>() {

    override fun onBindViewHolder(holder: WishlistItemHolder<*>, position: Int) {
        // Every holder is bound to the shared view model
        @Suppress("UNCHECKED_CAST")
        (holder as WishlistItemHolder<WishlistViewModel>).bind2(viewModel = mViewModel)


    }

    /**
     * viewType is ignored here, so every row gets the same layout and holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WishlistItemHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_wishlist_vh_kt, parent, false)
        return WishlistItemViewHolder(view)

    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView reuses a holder
     * only for that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position

    }

    override fun getItemCount() = mViewModel.itemCount
}
