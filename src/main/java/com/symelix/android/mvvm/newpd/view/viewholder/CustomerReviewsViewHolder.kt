package com.symelix.android.mvvm.newpd.view.viewholder

import com.symelix.android.databinding.FrameContainerBinding
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.util.ProductDetailListener
import com.symelix.android.mvvm.newpd.view.adapter.BaseProductViewHolder

class CustomerReviewsViewHolder(private val binding: FrameContainerBinding) :
    BaseProductViewHolder(binding.root) {

    private var listener: CustomerReviewCallback? = null

    override fun bind(viewType: PdViewType, position: Int, pdListener: ProductDetailListener) {
        if (viewType !is PdViewType.CustomerReviews) return
        viewType.item?.let {
            // Assigning pdListener requires ProductDetailListener to also be a
            // CustomerReviewCallback.
            listener = pdListener
            // The listener fills layoutReviewsRatings with the review item itself.
            pdListener.onReviewBound(binding.containerLayout, it)
        }
    }
}
