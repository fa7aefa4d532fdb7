/*
 * Lists the coupons of one occasion, creating one coupon holder per row from the same layout and
 * handing each the shared listener, the occasion's position and its type string. The adapter keeps
 * the list as given, so item count and binding both read it directly.
 */
package com.symelix.android.mvvm.occasions.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.occasions.model.OccasionsModel
import com.symelix.android.mvvm.occasions.view.view_holder.CouponViewHolder
import com.symelix.android.mvvm.occasions.view.view_holder.OccasionViewHolder

class CouponsAdapter(
    private val coupons: ArrayList<OccasionsModel.Occasion.Coupon>,
    private val listener: CouponsListener,
    private var occasionPosition: Int,
    private var ocnType: String
) : RecyclerView.Adapter<OccasionViewHolder<*>>() {

    override fun getItemCount(): Int {
        return coupons.size
    }

    override fun onBindViewHolder(holder: OccasionViewHolder<*>, position: Int) {
        (holder as OccasionViewHolder<OccasionsModel.Occasion.Coupon>).bind(coupons[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OccasionViewHolder<*> {
        return CouponViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_birthdayanniversary_coupons, parent, false),
            listener, occasionPosition, ocnType
        )
    }

    interface CouponsListener : CouponViewHolder.CouponActionListener
}
