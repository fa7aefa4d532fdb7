/*
 * Binds one cart entry into a gift card row of a RecyclerView. It sizes the title and the square
 * icon to a screen-scaled width, then fills in the name, final price and image. It also shows or
 * hides the separator and the struck-through original price. Taps on the container go back to the
 * listener with the item and its adapter position.
 */
package com.symelix.android.mvvm.home.view

import android.graphics.Paint
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.GiftCardItemBinding
import com.symelix.android.models.cartModel.NewCartItemModel
import com.symelix.android.mvvm.util.AppUtils

class CartItemViewHolder(
    private val listener: CartItemListener,
    private val binding: GiftCardItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: NewCartItemModel?, showSeparator: Boolean, position: Int) {

        val itemSize = AppUtils.scaleToScreenSize(130)
        binding.titleText.apply { layoutParams.width = itemSize }
        binding.icon.layoutParams.width = itemSize
        binding.icon.layoutParams.height = itemSize
        // The strike-through flag is OR-ed into the existing flags on every bind, so it stays set
        // on recycled views, and no branch ever clears it.
        binding.priceText.paintFlags = binding.priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.titleText.text = item?.name
        binding.subtitleText.text = item?.formatted_final_price
        AppUtils.loadImage(binding.icon, item?.image, true)
        binding.separator.isVisible = showSeparator
        // The price view is shown only when a non-blank price is present, and hidden otherwise.
        if (AppUtils.isNotBlank(item?.formatted_price)) {
            binding.priceText.visibility = View.VISIBLE
            binding.priceText.text = item?.formatted_price
        } else {
            binding.priceText.visibility = View.GONE
        }

        // The lambda captures this bind's item and position, and setOnClickListener replaces any
        // earlier handler, so a recycled row reports only its current entry.
        binding.container.setOnClickListener { listener.onCartItemClick(item, position) }

    }

}
