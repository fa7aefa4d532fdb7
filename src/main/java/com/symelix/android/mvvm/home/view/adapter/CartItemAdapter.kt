/*
 * Lists the cart items of a DetailedCartInfo in a popup list. Each item is bound to its holder and
 * then the bound view is reported to the listener. A null cart or a null item list shows zero
 * rows.
 */
package com.symelix.android.mvvm.home.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.CartPopupItemBinding
import com.symelix.android.models.cartModel.DetailedCartInfo
import com.symelix.android.mvvm.home.view.CartItemListener
import com.symelix.android.mvvm.home.view.CartItemViewHolder

class CartItemAdapter(
    private val listener: CartItemListener,
    private val cartInfo: DetailedCartInfo?
) : RecyclerView.Adapter<CartItemViewHolder>() {

    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
        // Marks the final row. With 3 items, size minus 1 is 2, so only position 2 is last. With
        // no item list the target is -1, which no position matches.
        val isLast = position == (cartInfo?.cart_item?.size?.minus(1) ?: -1)
        cartInfo?.cart_item?.get(position)?.let {
            holder.bind(it, isLast, position)
            listener.onCartItemBound(holder.itemView, it)
        }
    }

    override fun getItemCount(): Int = cartInfo?.cart_item?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
        val view = DataBindingUtil.inflate<CartPopupItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.cart_popup_items_layout,
            parent,
            false
        )
        return CartItemViewHolder(listener, view)
    }

    /**
     * Each position gets its own view type, so holders are not reused between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
