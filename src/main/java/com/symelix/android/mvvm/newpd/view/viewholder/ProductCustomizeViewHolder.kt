/*
 * Binds the customize section of the product page from a ProductCustomize item. It fills the
 * titles and price and attaches a new ProductLevelDetailsAdapter over the item's rows. It also
 * shows or hides the size block and the details block, and passes the model and listener to the
 * layout's data binding. A bind with another view type or a null item returns without touching the
 * views.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import android.view.View
import com.symelix.android.databinding.PDCustomizeBottomSheetBinding
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.util.ProductDetailListener
import com.symelix.android.mvvm.newpd.view.adapter.BaseProductViewHolder
import com.symelix.android.mvvm.newpd.view.adapter.ProductLevelDetailsAdapter
import com.symelix.android.mvvm.util.AppUtils

class ProductCustomizeViewHolder(private val binding: PDCustomizeBottomSheetBinding) :
    BaseProductViewHolder(binding.root) {

    override fun bind(viewType: PdViewType, position: Int, pdListener: ProductDetailListener) {
        if (viewType !is PdViewType.ProductCustomize) return
        viewType.items?.let { model ->
            val list = model.rows
            val adapter = ProductLevelDetailsAdapter(list)

            binding.tvSubtitle.text = model.title
            // This fixed title is used whenever ctaText is null, or is empty or blank as judged by
            // AppUtils.isNotBlank.
            var title = "CUSTOMIZE SETTINGS"
            if (AppUtils.isNotBlank(model.ctaText))
                title = model.ctaText ?: title
            binding.tvTitle.text = title
            binding.tvPrice.text = model.subTitle
            binding.recyclerOptions.adapter = adapter
            // A null isCustomizeAvailable counts as false and hides the size layout.
            if (model.isCustomizeAvailable == true)
                binding.layoutSize.visibility = View.VISIBLE
            else
                binding.layoutSize.visibility = View.GONE

            binding.customizeData = model
            binding.viewHolder = pdListener

            if (AppUtils.isNotBlank(model.sizeText)) {
                // Only a true isIndianUser shrinks the discount text, to 12sp.
                if (model.isIndianUser == true)
                    binding.tvDiscount.setTextSize(12f)
                binding.tvLabel.visibility = View.VISIBLE
                binding.layoutDetails.visibility = View.VISIBLE
                binding.tvDiscount.text = model.sizeText
            } else {
                binding.tvLabel.visibility = View.GONE
                binding.layoutDetails.visibility = View.GONE
            }
        }
    }
}
