/*
 * Adapter for a nested list of product rows, each inflated as a TahCartWishlistViewHolder. Every
 * row is bound to the whole view model rather than to an item for its position, so the holder
 * picks its own data; getProductCount sets the row count.
 */
package com.symelix.android.mvvm.tah.tahCart.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.Utils.BaseViewHolder
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel
import com.symelix.android.mvvm.tah.tahCart.view.viewHolder.TahCartWishlistViewHolder

class ProductsSubItemAdapter(
    private val index: Int, private val viewModel: TAHCartViewModel
) : RecyclerView.Adapter<BaseViewHolder<*>>() {


    /**
     * The position is ignored, and the unchecked cast lets the view model go to bind whatever the
     * holder's declared type is.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as BaseViewHolder<Any>).bind(viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return TahCartWishlistViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_tah_cart_products_sub_item_view_kt, parent, false)
        )
    }

    override fun getItemCount() = viewModel.getProductCount()

}
