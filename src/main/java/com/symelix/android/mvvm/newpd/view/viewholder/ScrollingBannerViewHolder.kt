/*
 * Shows a Lottie banner loaded from the ScrollingBanner item's URL. A blank URL hides the
 * animation view. Otherwise the view loads the URL and, if it is not already animating, starts
 * playback in a later message posted to the view. Load failures are logged through AppUtils.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import android.view.View
import com.symelix.android.databinding.LottieBinding
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.util.ProductDetailListener
import com.symelix.android.mvvm.newpd.view.adapter.BaseProductViewHolder
import com.symelix.android.mvvm.util.AppUtils

class ScrollingBannerViewHolder(private val binding: LottieBinding) :
    BaseProductViewHolder(binding.root) {

    override fun bind(viewType: PdViewType, position: Int, pdListener: ProductDetailListener) {
        if(viewType !is PdViewType.ScrollingBanner) return
        viewType.items?.let { banner->
            binding.animationView.setFailureListener { logFailure(it) }
            if (AppUtils.isNotBlank(banner)) {
                binding.animationView.visibility = View.VISIBLE
                binding.animationView.setAnimationFromUrl(banner)
            } else binding.animationView.visibility = View.GONE

            if (binding.animationView.visibility == View.VISIBLE &&
                AppUtils.isNotBlank(banner) &&
                !binding.animationView.isAnimating()) {
                // The isAnimating check stops a rebind from restarting playback. Posting runs
                // playAnimation after the URL set above has been handled.
                binding.animationView.post { startAnimation(this) }
            }
        }
    }

    private fun startAnimation(holder: ScrollingBannerViewHolder) {
        holder.binding.animationView.playAnimation()
    }

    private fun logFailure(e: Throwable) {
        AppUtils.ignoreTrackingEventAlt(
            "Alex_ProductDetails--->",
            "LottieUrl - failed :  ${e.localizedMessage}"
        )
    }
}
