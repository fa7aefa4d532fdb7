/*
 * Shows one coupon row through data binding. Construction stores the listener, the occasion
 * position and the type string in the binding. Each bind sets the coupon, its row position and a
 * divider color, then switches the row between a claimed and an open look. A companion binding
 * adapter formats date text for views that use the makeFormattedDate attribute, and leaves an
 * empty string untouched.
 */
package com.symelix.android.mvvm.occasions.view.view_holder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.OccasionCouponBinding
import com.symelix.android.mvvm.occasions.model.OccasionsModel

class CouponViewHolder(
    view: View, listener: CouponActionListener, occasionPosition: Int, ocnType: String
) : OccasionViewHolder<OccasionsModel.Occasion.Coupon>(view) {

    private val binding: OccasionCouponBinding
    private val colors = arrayOf(
        "#A4DABC",
        "#7C7BDC",
        "#F794A9"
    )

    init {
        binding = OccasionCouponBinding.bind(itemView)
        binding.listener = listener
        binding.couponIndex = occasionPosition
        binding.couponCount = adapterPosition
        binding.couponCode = ocnType
    }


    override fun bind(value: OccasionsModel.Occasion.Coupon) {
        binding.coupon = value
        // Set again here because the position is known only once the holder is bound to a row.
        binding.couponCount = adapterPosition
        // Colors cycle with position: row 0 takes the first color, row 2 the third, and row 3 the
        // first again.
        binding.dividerView.setBackgroundColor(Color.parseColor(colors[(adapterPosition) % 3]))
        // Claimed coupons show their claimed text, hide the expiry, fade to 40% and disable the
        // title, while open coupons restore all four.
        if (value.isClaimed) {
            binding.descriptionView.text = value.claimedText
            binding.expiryView.visibility = View.GONE
            binding.contentLayout.alpha = 0.4F
            binding.titleView.isEnabled = false
        } else {
            binding.descriptionView.text = binding.descriptionView.context.getText(R.string.validtill)
            binding.expiryView.visibility = View.VISIBLE
            binding.contentLayout.alpha = 1.0F
            binding.titleView.isEnabled = true
        }
    }

    interface CouponActionListener {
        fun onCouponAction(
            couponCode: String,
            clickAction: String,
            couponIndex: Int,
            couponPosition: Int,
            eventTitle: String
        )
    }

    companion object {

        @BindingAdapter("app:makeFormattedDate")
        @JvmStatic
        fun bindDate(view: AppCompatTextView, text: String) {
            setFormattedDate(view, text)
        }

        fun setFormattedDate(view: AppCompatTextView, text: String) {
            if (TextUtils.isEmpty(text)) {
                return
            }
            view.text = AppUtils.formatIsoDate(text)
        }

    }
}
