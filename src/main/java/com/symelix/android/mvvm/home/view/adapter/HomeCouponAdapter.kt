/*
 * Shows the coupons of one HomeCoupon as rows, binding each with its index, its coupon and the
 * home listener. updateData swaps both the listener and the coupon source, then rebinds every row.
 */
package com.symelix.android.mvvm.home.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.CouponItemBinding
import com.symelix.android.mvvm.home.models.response.homeCouponse.HomeCoupon
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.CouponVh

class HomeCouponAdapter(
    private var listener: HomeViewListener?,
    private var coupon: HomeCoupon?
) :
    RecyclerView.Adapter<CouponVh>() {

    override fun onBindViewHolder(holder: CouponVh, position: Int) {
        val content = coupon?.coupons
        // Binds only when the index falls inside the coupon list, so a position beyond it leaves
        // the holder as it was.
        if (content?.isNotEmpty() == true && content.size > position) {
            holder.bindCoupon(position, content[position], listener)
        }
    }

    override fun getItemCount(): Int {
        return coupon?.coupons?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponVh {

        val view = DataBindingUtil.inflate<CouponItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.home_offers_item_vh,
            parent,
            false
        )
        return CouponVh(view)
    }

    fun updateData(listener: HomeViewListener?, coupon: HomeCoupon?) {
        this.listener = listener
        this.coupon = coupon
        // A full data-set change is signalled because no per-item difference between the old and
        // new coupons is calculated.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so holders are not reused between positions.
        return position
    }

}
