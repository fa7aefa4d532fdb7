/*
 * Binds one occasion card of a horizontal list, then sizes and spaces it. Sizes are given for a
 * 320-wide reference and scaled by AppConstants.scrollPosition. bind first sets the binding
 * variables, then applyItemSize sets the image, content and badge sizes, then applyMargins sets
 * the card margins. A margin cast fails unless the content and card views sit in a RecyclerView
 * and a ConstraintLayout respectively.
 */
package com.symelix.android.mvvm.home.view

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.Utils.AppConstants
import com.symelix.android.databinding.OccasionItemBinding
import com.symelix.android.mvvm.home.models.OccasionItemModel
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.util.dpToPx

class OccasionViewHolder(private val binding: OccasionItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(listener: HomeViewListener?, item: OccasionItemModel, position: Int) {
        with(binding) {
            this.itemHandler = listener
            this.position = position
            this.occasion = item
        }
        // The values 168 × 72 are reference units. With scrollPosition 1080, the width is 168 /
        // 320 × 1080 = 567 px and the height is 72 / 320 × 1080 = 243 px.
        applyItemSize(168f, 72f)
        applyMargins()

    }

    private fun applyMargins() {
        // This scales 6 reference units. With scrollPosition 1080 that gives 6 / 320 × 1080 = 20
        // px on each side.
        val margin18dp = scaleToScreen(6F)
        margin18dp?.let {
            val params = binding.contentLayout.layoutParams
            (params as RecyclerView.LayoutParams).setMargins(margin18dp, 0, margin18dp, 0)
        }
        // Top and bottom margins are a fixed 13 dp and do not follow the reference scaling, unlike
        // the side margins.
        val marginTop13dp= binding.cardLayout.context.dpToPx(13F);
        val marginLeft19P = scaleToScreen(19F)
        val marginRight9P = scaleToScreen(9F)
        if (marginLeft19P != null && marginRight9P != null) {
            val params = binding.cardLayout.layoutParams
            (params as ConstraintLayout.LayoutParams).setMargins(marginLeft19P, marginTop13dp, marginRight9P, marginTop13dp)
        }

    }


    private fun applyItemSize(width: Float, height: Float) {
        val myWidth: Int? = scaleToScreen(width)
        val myHeight: Int? = scaleToScreen(height)
        val params = binding.occasionImage.layoutParams
        val paramsBadge = binding.badgeImage.layoutParams
        val marginParams = binding.contentLayout.layoutParams
        // Each size is written only when scaling gave a value. Because the argument here is never
        // null, scaling always yields one.
        if (myHeight != null) {
            marginParams.height = myHeight
            params.height = myHeight
        }
        if (myWidth != null) {
            marginParams.width = myWidth
            params.width = myWidth
        }
        val badgeWidth:Int? = scaleToScreen(4f)
        val badgeHeight:Int? = scaleToScreen(30f)
        if(badgeWidth!=null && badgeHeight!=null) {
            paramsBadge.width = badgeWidth
            paramsBadge.height = badgeHeight
        }
        // The params were changed in place. Assigning them back makes each view request a new
        // layout with the new sizes.
        binding.occasionImage.layoutParams = params
        binding.contentLayout.layoutParams = marginParams
        binding.badgeImage.layoutParams = paramsBadge

    }

    // Scales a size given for a 320-wide reference screen to the actual screen width
    private fun scaleToScreen(value: Float?) = value?.let {
        ((it / 320) * AppConstants.scrollPosition).toInt()
    }
}
