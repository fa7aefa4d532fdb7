/*
 * Binds a rewards card, then sizes the card from the model's cardHeight and the left circle at a
 * fixed 36, both scaled through toPixelSize.
 */
package com.symelix.android.mvvm.home.view

import androidx.core.content.ContextCompat
import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.databinding.RewardsBinding
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.adapter.BaseHomeViewHolder
import com.symelix.android.mvvm.util.AppUtils

class RewardWidgetVh(private val binding: RewardsBinding) : BaseHomeViewHolder(binding.root) {

    private fun applyBannerSize(bannerHeight: Float?) {
        val bannerPixels = bannerHeight?.toPixelSize()
        // Width is AppConstants.scrollPosition less 32 dp. Height is cardHeight scaled: for
        // example, 160 with scrollPosition 1080 gives 540 px.
        binding.rootLayout.layoutParams?.width = AppConstants.scrollPosition- AppUtils.dpToPx(binding.rootLayout.context, 32f)
        binding.rootLayout.layoutParams?.height = bannerPixels!!
        binding.rootLayout.setBackgroundResource(R.drawable.new_bg_xcl)
    }
    private fun applyCircleSize(circleHeightPx: Float) {
        val circlePixels = circleHeightPx.toPixelSize()
        binding.leftLayout.layoutParams?.height = circlePixels!!
        binding.leftLayout.layoutParams?.width = circlePixels!!
        binding.leftLayout.background = ContextCompat.getDrawable(binding.leftLayout.context,
            R.drawable.circleshape)
    }

    // Scales a size given for a 320-wide layout to the current screen width.
    private fun Float.toPixelSize(): Int?{
        // The division happens in Float before truncation: 36 with 1080 gives 121.5, stored as
        // 121.
        return ( this / 320 * AppConstants.scrollPosition).toInt()
    }


    override fun bind(viewType: HomeViewType, position: Int, listener: HomeViewListener?) {
        binding.listener = listener
        (viewType as? HomeViewType.RewardWidget)?.let {
            it.rewardsModel?.let { model->
                binding.rewardsModel = model
            }
        }
        binding.position = position
        // Reads the bound model, which is still the previous bind's when this view type carries
        // none; the null check keeps bannerPixels!! from failing.
        if (binding.rewardsModel?.cardHeight != null) {
            applyBannerSize(binding.rewardsModel?.cardHeight?.toFloat())
        }
        applyCircleSize(36f)
    }
}
