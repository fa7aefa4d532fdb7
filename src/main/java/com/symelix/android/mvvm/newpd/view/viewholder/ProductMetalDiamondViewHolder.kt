/*
 * Binds one metal or diamond detail block. It picks an icon from the iconType string, shows or
 * hides the right-hand layout, and fills a nested list with the block's rows.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.RecyclerLayoutBinding2
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.ProductDetails
import com.symelix.android.mvvm.newpd.util.ProductDetailListener
import com.symelix.android.mvvm.newpd.view.adapter.StringListAdapter
import android.view.View

class ProductMetalDiamondViewHolder(private val binding: RecyclerLayoutBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * These exact iconType values select the gold and diamond icons. Any other value leaves the
     * current icon unchanged.
     */
    private val metalType = "metal"
    private val diamondType = "diamond"

    fun bindMetalDiamond(
        details: ProductDetails?,
        position: Int,
        pdListener: ProductDetailListener,
        hideRightLayout: Boolean
    ) {
        if (details?.iconType == metalType) {
            binding.imageIcon.apply {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_icon_gold))
            }
        } else if (details?.iconType == diamondType) {
            binding.imageIcon.apply {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_icon_diamond))
            }
        }
        // Visibility is set here first so that the empty-rows branch below can override it.
        if (hideRightLayout) {
            binding.rightLayout.visibility = View.GONE
        } else {
            binding.rightLayout.visibility = View.VISIBLE
        }
        // With no rows, both side layouts are hidden whatever hideRightLayout requested, and the
        // nested list keeps its previous adapter.
        if (details?.rows != null && details.rows!!.size > 0) {
            val adapter = StringListAdapter(details.rows!!, position, pdListener)
            binding.itemsList.adapter = adapter
        } else {
            binding.rightLayout.visibility = View.GONE
            binding.leftLayout.visibility = View.GONE
        }
    }
}
