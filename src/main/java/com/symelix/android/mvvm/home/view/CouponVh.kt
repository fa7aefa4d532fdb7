package com.symelix.android.mvvm.home.view

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.symelix.android.databinding.CouponBinding
import com.symelix.android.mvvm.home.models.response.homeCouponse.Coupon
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.util.AppUtils

class CouponVh(private val binding: CouponBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindCoupon(position: Int, coupon: Coupon, listener: HomeViewListener?) {
        binding.listener = listener
        binding.coupon = coupon
        binding.position = position
        // Only the height is scaled, from 144; the width keeps its layout value.
        binding.imageView.layoutParams.height = AppUtils.scaleToScreenWidth(144)
        // bannerImage is bound as couponTitle only when not blank; otherwise the title is
        // cleared, and the picture an earlier coupon loaded with it (loadImage skips a blank URL).
        binding.couponTitle = null
        coupon.bannerImage?.let { couponTitle ->
            if (AppUtils.isNotBlank(couponTitle)) binding.couponTitle = couponTitle
        }
        if (binding.couponTitle == null) Glide.with(binding.imageView).clear(binding.imageView)
    }
}
