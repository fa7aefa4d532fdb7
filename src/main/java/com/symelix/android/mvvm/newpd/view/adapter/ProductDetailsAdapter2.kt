/*
 * Shows a list of ProductDetails, inflating one data-bound details layout per row and handing each
 * usable entry to ProductMetalDiamondViewHolder. Every row gets the same column count and listener
 * given at construction.
 */
package com.symelix.android.mvvm.newpd.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.ProductDetails
import com.symelix.android.mvvm.newpd.util.PdListener
import com.symelix.android.mvvm.newpd.view.viewholder.ProductMetalDiamondViewHolder

class ProductDetailsAdapter2(
    private var items: ArrayList<ProductDetails?>, private val columns: Int, private val listener: PdListener,
) : RecyclerView.Adapter<ProductMetalDiamondViewHolder>() {

    override fun onBindViewHolder(holder: ProductMetalDiamondViewHolder, position: Int) {
        // Binds only when the position is in range and the entry has at least one row. A null
        // entry, null rows or an empty row list are not bound at all. The last argument is true
        // only at position 0.
        if (items.size > position) {
            if (items[position]?.rows != null && (items[position]?.rows?.size ?: 0) > 0) {
                holder.bindMetalDiamond(items[position], columns, listener, position == 0)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ProductMetalDiamondViewHolder {
        return ProductMetalDiamondViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_pd_item_product_details_item_view,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
