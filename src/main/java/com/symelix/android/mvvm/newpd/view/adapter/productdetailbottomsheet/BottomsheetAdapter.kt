/*
 * Feeds the product-detail bottom sheet list, where each entry of viewTypeList becomes one row of
 * a different kind. getItemViewType maps the entry's subtype to a layout resource id, and
 * onCreateViewHolder inflates that same id into the matching holder. onBindViewHolder then hands
 * the entry to that holder's bind. Gemstone, price-breakup and diamond entries get data-binding
 * holders, and any other entry gets an EmptyViewHolder.
 */
package com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.symelix.android.R
import com.symelix.android.databinding.DiamondDetailBottomSheetBinding
import com.symelix.android.databinding.GemstoneDetailBottomSheetBinding
import com.symelix.android.databinding.PriceBreakupBinding2
import com.symelix.android.mvvm.newpd.model.uimodel.PDBottomsheetViewType

import java.util.ArrayList

class BottomsheetAdapter(private var viewTypeList: ArrayList<PDBottomsheetViewType>) :
    RecyclerView.Adapter<BottomsheetViewHolder>() {

    /**
     * The layout id itself serves as the view type, so createViewHolderForType can inflate
     * straight from it; for example, a PriceBreakupDetails entry yields
     * R.layout.item_price_breakup_lyt.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType = viewTypeList[position]
        return when (viewType) {
            is PDBottomsheetViewType.GemstoneDetails -> R.layout.item_gemstone_details_layout
            is PDBottomsheetViewType.PriceBreakupDetails -> R.layout.item_price_breakup_lyt
            is PDBottomsheetViewType.DiamondDetails -> R.layout.item_diamond_details_lyt
            else -> {
                R.layout.empty_layout
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomsheetViewHolder {
        return createViewHolderForType(parent, viewType)
    }

    private fun createViewHolderForType(
        group: ViewGroup,
        viewType: Int
    ): BottomsheetViewHolder {
        // Each cast must match the binding class generated for its layout, or the cast throws. Any
        // id other than the three known layouts falls through to a plain inflated view in
        // EmptyViewHolder.
        return when (viewType) {
            R.layout.item_gemstone_details_layout -> {
                val binding =
                    inflateBinding(R.layout.item_gemstone_details_layout, group) as GemstoneDetailBottomSheetBinding
                GemstoneDetailsTypeViewHolder(binding)
            }
            R.layout.item_price_breakup_lyt -> {
                val binding =
                    inflateBinding(R.layout.item_price_breakup_lyt, group) as PriceBreakupBinding2
                PriceBreakupTypeViewHolder(binding)
            }
            R.layout.item_diamond_details_lyt -> {
                val binding =
                    inflateBinding(R.layout.item_diamond_details_lyt, group) as DiamondDetailBottomSheetBinding
                DiamondDetailsTypeViewHolder(binding)
            }
            else -> {
                val view =
                    LayoutInflater.from(group.context).inflate(R.layout.empty_layout, group, false)
                EmptyViewHolder(view)
            }
        }
    }

    /**
     * The holder was created from getItemViewType at this same position, so its kind matches the
     * item it receives.
     */
    override fun onBindViewHolder(holder: BottomsheetViewHolder, position: Int) {
        val item = viewTypeList[position]

        holder.bind(item, position)
    }

    /**
     * attachToParent is false because RecyclerView attaches item views itself; the parent is
     * passed only so layout params resolve.
     */
    private fun inflateBinding(viewType: Int, group: ViewGroup): ViewDataBinding? {
        return DataBindingUtil.inflate(
            LayoutInflater.from(group.context),
            viewType,
            group,
            false
        )
    }

    override fun getItemCount(): Int {
        return viewTypeList.size
    }
}
