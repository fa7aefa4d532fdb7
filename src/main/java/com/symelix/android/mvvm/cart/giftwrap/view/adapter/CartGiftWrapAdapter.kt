/*
 * Shows one selectable row per gift wrap package in a RecyclerView, with the row count and the
 * selected state both read from CartGiftWrapViewModel. Each row gets the shared view model and its
 * own position as data binding variables, and the holder then sets the radio button and border
 * itself, so a row changes its look only when it is bound again.
 */
package com.symelix.android.mvvm.cart.giftwrap.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.GiftWrapBinding
import com.symelix.android.mvvm.cart.giftwrap.viewmodel.CartGiftWrapViewModel

class CartGiftWrapAdapter(
    private val cartGiftWrapViewModel: CartGiftWrapViewModel,
) :
    RecyclerView.Adapter<CartGiftWrapAdapter.CartGiftWrapViewHolder>() {

    override fun getItemCount(): Int {
        return cartGiftWrapViewModel.getPackageCount()
    }

    /**
     * Returning the position gives every row its own view type, so a holder made for one position
     * is never reused at another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartGiftWrapViewHolder {
        val binding = DataBindingUtil.inflate<GiftWrapBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_gift_wrap_package,
            parent,
            false,
        )

        return CartGiftWrapViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CartGiftWrapViewHolder, position: Int) {
        holder.bind(cartGiftWrapViewModel, position)
    }

    class CartGiftWrapViewHolder(private val binding: GiftWrapBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            cartGiftWrapViewModel: CartGiftWrapViewModel,
            position: Int,
        ) {
            binding.giftWrapViewModel = cartGiftWrapViewModel
            binding.selectedOptionId = position

            // A selected row gets a checked radio and the green border, and any other row is
            // unchecked with the app background; both branches set both values because a holder
            // can be bound more than once.
            if (binding.giftWrapViewModel!!.isPackageSelected(position)) {
                binding.giftRadio.isChecked = true
                binding.giftContainer.setBackgroundResource(R.drawable.bg_border_green)
            } else {
                binding.giftRadio.isChecked = false
                binding.giftContainer.setBackgroundResource(R.color.bg_app)
            }

        }
    }
}
