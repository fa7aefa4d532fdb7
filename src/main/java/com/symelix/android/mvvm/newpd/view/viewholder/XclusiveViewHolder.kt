/*
 * Binds the exclusive-info row. The whole layout shows only when isApplicalbe is true, the
 * description goes into the title, and the background comes from the model's image URL or a
 * bundled drawable.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import android.view.View
import com.symelix.android.R
import com.symelix.android.databinding.ItemTitleBinding
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.util.ProductDetailListener
import com.symelix.android.mvvm.newpd.view.adapter.BaseProductViewHolder
import com.symelix.android.mvvm.util.AppUtils

class XclusiveViewHolder(private val binding: ItemTitleBinding) :
    BaseProductViewHolder(binding.root) {

    override fun bind(viewType: PdViewType, position: Int, pdListener: ProductDetailListener) {
        if (viewType !is PdViewType.XClusiveInfo) return
        viewType.item?.let { model ->
            binding.rootLayout.visibility = if (model.isApplicalbe == true) View.VISIBLE else View.GONE
            binding.titleText.text = model.desc

            AppUtils.apply {
                // A null or blank value, or one without "http" such as a relative path, falls back
                // to the ic_icon_new_pd_xclusive_bg drawable.
                if (isNotBlank(model.backgroudImg) && model.backgroudImg?.contains("http") == true) {
                    loadImage(binding.image, model.backgroudImg, false)
                } else {
                    binding.image.setBackgroundResource(R.drawable.ic_icon_new_pd_xclusive_bg)
                }
            }
        }
    }
}
