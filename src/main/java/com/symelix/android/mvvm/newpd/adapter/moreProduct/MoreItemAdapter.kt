/*
 * Lists a section's MoreItemModel tiles through BaseAdapter2. Every holder gets the same listener
 * and the parent MoreProductModel, so a tap on any tile reports the section's params, title and
 * filters rather than the tile's own data.
 */
package com.symelix.android.mvvm.newpd.adapter.moreProduct

import android.view.ViewGroup
import com.symelix.android.R
import com.symelix.android.databinding.MoreItemBinding2
import com.symelix.android.mvvm.base.BaseAdapter2
import com.symelix.android.mvvm.newpd.model.uimodel.MoreItemModel
import com.symelix.android.mvvm.newpd.model.uimodel.MoreProductModel
import com.symelix.android.mvvm.newpd.util.ProductDetailListener

class MoreItemAdapter(
    list: List<MoreItemModel>?,
    private val pdListener: ProductDetailListener?,
    private val model: MoreProductModel,
) : BaseAdapter2<MoreItemModel, MoreItemViewHolder>(list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreItemViewHolder {
        val binding = createBinding(R.layout.inflate_more_item, parent) as MoreItemBinding2
        return MoreItemViewHolder(binding, pdListener, model)
    }
}
