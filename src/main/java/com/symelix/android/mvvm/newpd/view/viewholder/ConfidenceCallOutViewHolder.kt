/*
 * Binds a confidence call-out row in the product detail list by loading its image URL into a
 * single image view.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import com.symelix.android.databinding.AbstractImageBinding
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.util.ProductDetailListener
import com.symelix.android.mvvm.newpd.view.adapter.BaseProductViewHolder
import com.symelix.android.mvvm.util.AppUtils

class ConfidenceCallOutViewHolder(private val binding: AbstractImageBinding) :
    BaseProductViewHolder(binding.root) {

    override fun bind(viewType: PdViewType, position: Int, pdListener: ProductDetailListener) {
        (viewType as? PdViewType.ConfidenceCallOut)?.let { callout ->
            callout.item?.let { imageUrl ->
                if (AppUtils.isNotBlank(imageUrl)) {
                    AppUtils.loadImage(binding.imageView, imageUrl, false)
                }
            }
        }
    }
}
