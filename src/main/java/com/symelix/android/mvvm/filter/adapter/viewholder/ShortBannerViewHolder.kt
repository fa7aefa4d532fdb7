/*
 * Binds one first-level short banner: the data goes to the layout, and arrow taps report the
 * holder's current adapter position and data to the callback. The expanded flag comes from
 * comparing that position with the selection read through the selectedPosition function.
 */
package com.symelix.android.mvvm.filter.adapter.viewholder

import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.ShortBannerBinding
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.filter.model.ShortBannerFirstLevelData
import com.symelix.android.mvvm.util.dpToPx

class ShortBannerViewHolder(
    view: ShortBannerBinding,
    private val onClickFirstLevel: (position: Int, data: ShortBannerFirstLevelData) -> Unit,
    private val selectedPosition: () -> Int
) : BaseViewHolder<ShortBannerFirstLevelData, ShortBannerBinding>(view) {

    override fun bindItem(data: ShortBannerFirstLevelData) {
        viewBinding.banner = data
        viewBinding.arrow.setOnClickListener { onClickFirstLevel.invoke(absoluteAdapterPosition, data) }
        // selectedPosition is called at bind time, so the flag only changes when this holder is
        // bound again.
        viewBinding.expanded = selectedPosition.invoke() == absoluteAdapterPosition
        // Load the arrow image
        if (data.displayImage.orEmpty().isNotEmpty()) {
            AppUtils.loadImageWithCrop(
                viewBinding.arrow,
                data.displayImage,
                itemView.context.dpToPx(20f),
                itemView.context.dpToPx(20f),
                0, 0
            )
        }
    }
}
