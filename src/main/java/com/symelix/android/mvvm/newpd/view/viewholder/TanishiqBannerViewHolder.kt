/*
 * Loads the TanishiqBanner item's image into the single icon view. A null item or another view
 * type leaves the icon as it was.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import com.symelix.android.databinding.IconOnlyBinding
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.util.ProductDetailListener
import com.symelix.android.mvvm.newpd.view.adapter.BaseProductViewHolder
import com.symelix.android.mvvm.util.AppUtils

class TanishiqBannerViewHolder(private val binding: IconOnlyBinding) : BaseProductViewHolder(binding.root) {
    override fun bind(viewType: PdViewType, position: Int, pdListener: ProductDetailListener) {
        if(viewType !is PdViewType.TanishiqBanner) return
        viewType.item?.let { AppUtils.loadImage(binding.ivIcon, it, false) }
    }
}
