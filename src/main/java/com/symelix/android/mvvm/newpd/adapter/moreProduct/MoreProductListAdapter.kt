/*
 * Lists the "more products" sections, creating each holder from inflate_more_product with the one
 * shared listener that handles its clicks.
 */
package com.symelix.android.mvvm.newpd.adapter.moreProduct

import android.view.ViewGroup
import com.symelix.android.R
import com.symelix.android.databinding.MoreProductsBinding
import com.symelix.android.mvvm.base.BaseAdapter2
import com.symelix.android.mvvm.newpd.model.uimodel.MoreProductModel
import com.symelix.android.mvvm.newpd.util.ProductDetailListener

class MoreProductListAdapter(
    list: List<MoreProductModel>,
    private val listener: ProductDetailListener,
) : BaseAdapter2<MoreProductModel, MoreProductViewHolder>(list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreProductViewHolder {
        val binding = createBinding(R.layout.inflate_more_product, parent) as MoreProductsBinding
        return MoreProductViewHolder(binding, listener)
    }
}
