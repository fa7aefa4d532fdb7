/*
 * Binds one similar-product card, used both in a list and inside SimilarItemsBottomSheet. It shows
 * the image, the name, the final price and, when present, a struck-through original price. Tapping
 * the image or the name sends the item's sku and a 1-based position to the listener, then closes
 * the bottom sheet if one was passed. Unlike the other holders it extends RecyclerView.ViewHolder
 * directly and is filled through bindSimilarItem.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.CardItemBinding2
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.SimilarItem
import com.symelix.android.mvvm.newpd.util.ProductDetailListener
import com.symelix.android.mvvm.newpd.view.bottomsheet.SimilarItemsBottomSheet
import com.symelix.android.mvvm.util.AppUtils

class SimilarItemViewHolder(private val binding: CardItemBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    private var listener: PdpQuantityCallback? = null

    fun bindSimilarItem(
        item: SimilarItem?,
        pdListener: ProductDetailListener,
        bottomSheet: SimilarItemsBottomSheet?,
        position: Int
    ) {
        listener = pdListener
        binding.icon.layoutParams.width = AppUtils.scaleDimensionAlt(138, 390)
        // Width and height come from two different AppUtils scaling functions, scaleDimensionAlt
        // and scaleDimension.
        binding.icon.layoutParams.height = AppUtils.scaleDimension(168, 390)
        AppUtils.loadImage(binding.icon, item?.imgUrl, false)
        binding.titleText.text = item?.name
        binding.titleText.maxLines = 1

        binding.subtitleText.text = item?.formattedFinalPrice
        if (item?.formattedPrice != null && AppUtils.isNotBlank(item.formattedPrice)) {
            binding.actionText.paintFlags = binding.actionText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.actionText.visibility = View.VISIBLE
            binding.actionText.text = item.formattedPrice
        } else binding.actionText.visibility = View.GONE

        binding.icon.setOnClickListener { view ->
            listener?.onQuantityChanged(item?.sku, position + 1)
            bottomSheet?.dismiss()
        }
        binding.titleText.setOnClickListener { view ->
            listener?.onQuantityChanged(item?.sku, position + 1)
            bottomSheet?.dismiss()
        }

        // Without a sheet, positions 0 and 1 show the divider; inside a sheet only position 0
        // does.
        if (position < if (bottomSheet == null) 2 else 1) {
            binding.divider.visibility = View.VISIBLE
        } else binding.divider.visibility = View.GONE
    }
}
