/*
 * Binds one occasion row and fills its inner list with that occasion's coupons.
 */
package com.symelix.android.mvvm.occasions.view.view_holder

import android.view.View
import com.symelix.android.databinding.ItemBirthdayAnniversaryBinding
import com.symelix.android.mvvm.occasions.model.OccasionsModel
import com.symelix.android.mvvm.occasions.view.adapters.CouponsAdapter

/**
 * View holder class for each occasion
 */
class OccasionItemViewHolder(
    itemView: View, private val listener: OccasionActionListener
) : OccasionViewHolder<OccasionsModel.Occasion>(itemView) {

    private val binding: ItemBirthdayAnniversaryBinding = ItemBirthdayAnniversaryBinding.bind(itemView)

    init {
        binding.listener = listener
    }


    override fun bind(value: OccasionsModel.Occasion) {
        binding.occasion = value
        // A new coupon adapter per bind keeps the inner list matched to this occasion. The row
        // position becomes the coupons' occasion index and the event title becomes their type
        // string. The listener fits because OccasionActionListener extends CouponsListener.
        val coupons = CouponsAdapter(value.coupons, listener, adapterPosition, value.eventTitle)
        binding.recyclerView.adapter = coupons
    }

    interface OccasionActionListener : CouponsAdapter.CouponsListener {
        fun onOccasionAction(
            url: String,
            occasionShowMore: String,
            occasion: OccasionsModel.Occasion
        )
    }

    companion object
}
