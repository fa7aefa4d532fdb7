/*
 * Shows one long banner tile. Binding puts the model on the layout and sets a container click that
 * reports the position and model to the owner's callback. The image loads only when the model has
 * a display image.
 */
package com.symelix.android.mvvm.filter.adapter.viewholder

import android.view.View
import com.symelix.android.databinding.LongBannerBinding
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.filter.model.LongBannerModel
import com.symelix.android.mvvm.util.AppUtils

class LongBannerViewHolder2(
    view: LongBannerBinding,
    private val onClickFirstLevel: (Int, LongBannerModel) -> Unit,
) : BaseViewHolder<LongBannerModel, LongBannerBinding>(view) {

    private fun onItemClick(item: LongBannerModel, view: View) {
        // The position is read when the click happens, not when the row is bound, so it follows
        // the row if the list shifts after binding.
        onClickFirstLevel.invoke(absoluteAdapterPosition, item)
    }

    override fun bindItem(data: LongBannerModel) {
        viewBinding.container.setOnClickListener { view -> onItemClick(data, view) }
        viewBinding.bannerModel = data
        if (!data.displayImage.isNullOrEmpty()) {
            AppUtils.loadImage(viewBinding.imageView, data.displayImage, false)
        }
    }
}
