/*
 * Binds one tile. It scales the layout widths with AppUtils.scaleDimensionAlt against a base of
 * 390 and loads the tile's imageUrl into arrowIcon. A tap on the icon sends the parent section's
 * params, title and filters to onFilterClicked.
 */
package com.symelix.android.mvvm.newpd.adapter.moreProduct

import android.util.Log
import android.view.View
import com.symelix.android.databinding.MoreItemBinding2
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.newpd.model.uimodel.MoreItemModel
import com.symelix.android.mvvm.newpd.model.uimodel.MoreProductModel
import com.symelix.android.mvvm.newpd.util.ProductDetailListener
import com.symelix.android.mvvm.util.AppUtils

class MoreItemViewHolder(
    view: MoreItemBinding2,
    private val listener: ProductDetailListener?,
    private val model: MoreProductModel,
) : BaseViewHolder<MoreItemModel, MoreItemBinding2>(view) {

    override fun bindItem(data: MoreItemModel) {
        binding.topLayout.layoutParams.width = AppUtils.scaleDimensionAlt(72,390)
        binding.topLayout.layoutParams.width = AppUtils.scaleDimensionAlt(72,390)
        binding.arrowIcon.layoutParams.width = AppUtils.scaleDimensionAlt(68,390)
        binding.arrowIcon.layoutParams.width = AppUtils.scaleDimensionAlt(54,390)
        AppUtils.loadImage(binding.arrowIcon, data.imageUrl, true)
        binding.arrowIcon.setOnClickListener { view: View ->
            Log.d("check","pd populate vh filterKeys=="+model.filters)
            // With a null listener the tap does nothing.
            listener?.onFilterClicked(model.params, model.title,model.filters)
        }
    }
}
