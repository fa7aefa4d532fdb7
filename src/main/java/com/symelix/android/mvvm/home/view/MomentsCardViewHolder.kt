/*
 * Binds the moments card on the home feed. The footer is shown only when the view type is a
 * moments card carrying widget data. The animation, the title icon and the label each fall back to
 * bundled defaults when the widget leaves them blank. A container tap forwards the widget's target
 * page through the stored listener.
 */
package com.symelix.android.mvvm.home.view

import android.view.View
import com.symelix.android.R
import com.symelix.android.databinding.LottieCardBinding
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.adapter.BaseHomeViewHolder
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.bindingadapter.loadImage

class MomentsCardViewHolder(private val binding: LottieCardBinding): BaseHomeViewHolder(binding.root) {

    private var textActionListener: TextActionListener? = null

    override fun bind(viewType: HomeViewType, position: Int, listener: HomeViewListener?) {
        // Hidden before the type check, so a recycled holder bound to another type or to null data
        // keeps the footer hidden.
        binding.footer.visibility = View.GONE


        (viewType as? HomeViewType.symelixMomentsCard)?.apply {
            data?.let { momentWidget->
                binding.footer.visibility = View.VISIBLE

                with(binding.animation){
                    // Animation load failures go to logLottieFailure and are reported through the
                    // tracking helper.
                    this.setFailureListener {
                        logLottieFailure(it)
                    }

                    if(AppUtils.isNotBlank(momentWidget.lottieurl)){
                        this.setAnimationFromUrl(momentWidget.lottieurl)
                    }else{
                        this.setAnimation(R.raw.scan_product_lottie)
                    }
                    // Playback is posted to the view's queue, so it starts after this bind
                    // returns, and it is skipped if an animation is already running.
                    if(!this.isAnimating()){
                        this.post { this.playAnimation() }
                    }
                }

                if(AppUtils.isNotBlank(momentWidget.titleImage)){
                    // The not-null assertion relies on isNotBlank having just returned true for
                    // this value.
                    binding.icon.loadImage(momentWidget.titleImage!!)
                }else{
                    binding.icon.setImageResource(R.drawable.symelix_moments)
                }

                if(AppUtils.isNotBlank(momentWidget.subTitleText)){
                    binding.label.text = momentWidget.subTitleText
                }else{
                    binding.label.text = "Introducing the Magic of Scanning Gifts!"
                }

                textActionListener = listener
                binding.container.setOnClickListener { textActionListener?.onTextAction(momentWidget.targetPage) }

            }
        }
    }

    private fun logLottieFailure(e: Throwable){
        AppUtils.ignoreTrackingEventAlt("Product_Scanner--->","LottieUrl - failed :  ${e.localizedMessage}")
    }

}
