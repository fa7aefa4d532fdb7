/*
 * Binds one OccasionData row by passing the item, the shared CartGiftWrapViewModel and the row's
 * adapter position to the generated binding, then sizes the text view from where the row sits in
 * the list.
 */
package com.symelix.android.mvvm.gifting.adapter.viewholder

import android.util.TypedValue
import android.widget.LinearLayout
import com.symelix.android.databinding.GiftWrapOccasionBinding
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.cart.giftwrap.model.OccasionData
import com.symelix.android.mvvm.cart.giftwrap.viewmodel.CartGiftWrapViewModel
import com.symelix.android.mvvm.util.AppUtils

class OccasionViewHolder(
    view: GiftWrapOccasionBinding,
    private val viewModel: CartGiftWrapViewModel
) : BaseViewHolder<OccasionData, GiftWrapOccasionBinding>(view) {

    override fun bindItem(model: OccasionData) {
        viewBinding.occasion = model
        viewBinding.wrapViewModel = viewModel
        viewBinding.optionIndex = absoluteAdapterPosition
        // Replaces the text view's params outright. The top and bottom margins of 8 are raw
        // pixels, while the end margin is converted from dp, e.g. 16dp at density 2.0 gives 32px.
        viewBinding.textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // The last item gets a wider end margin
            setMargins(
                0, 8,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    if (absoluteAdapterPosition == getItemCount() - 1) 16f else 6f,
                    itemView.resources.displayMetrics
                ).toInt(),
                8
            )
        }
        // Overwrites the MATCH_PARENT width set just above: 95 when the list holds exactly three
        // items, otherwise 90, passed through AppUtils.scaleToScreenSize.
        viewBinding.textView.layoutParams.width = AppUtils.scaleToScreenSize(
            if (getItemCount() == 3) {
                95
            } else {
                90
            }
        )
        viewBinding.textView.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
    }
}
