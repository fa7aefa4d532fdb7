/*
 * Binds one card of a horizontal home list and sizes it from the item's image width and height.
 * bind first sets the binding variables, then applyItemSize converts both dimensions with
 * dpToPixels and writes them into the image, animation and container layout params, then picks
 * between a static image and an animation, and finally sets up the title text. applyItemSize
 * depends on dpToPixels, which scales by AppConstants.scrollPosition as read at call time.
 */
package com.symelix.android.mvvm.home.view

import android.graphics.text.LineBreaker
import android.os.Build
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.Utils.AppConstants
import com.symelix.android.databinding.HorizontalListItemBinding
import com.symelix.android.mvvm.home.models.HorizontalListItemModel
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.util.AppUtils

class HorizontalItemViewHolder(private val binding: HorizontalListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(listener: HomeViewListener?, homeHorizontalListItem: HorizontalListItemModel, listPosition: Int, indicatorColor: Int) {

        binding.listener = listener

        binding.position = listPosition

        binding.item =  homeHorizontalListItem

        binding.indicator = indicatorColor

        val imageWidthDp = binding.item?.imgWidth?.toFloat()

        val imageHeightDp = binding.item?.imgHeight?.toFloat()

        applyItemSize(imageWidthDp,imageHeightDp)

        // The two views are exclusive; a null or false isAnimation shows the image, and INVISIBLE
        // keeps the hidden view's space in the layout.
        binding.animationView.visibility = if (homeHorizontalListItem.isAnimation == true) View.VISIBLE else View.INVISIBLE
        binding.imageView.visibility = if (homeHorizontalListItem.isAnimation == true) View.INVISIBLE else View.VISIBLE

        binding.animationView.setFailureListener { result: Throwable ->
            Log.d("jdoe", "setLottieUrl: failed : ${result.localizedMessage}")
        }


        if(AppUtils.isValidString(homeHorizontalListItem.animationContent)){
            binding.animationView.setAnimationFromUrl(homeHorizontalListItem.animationContent)
        }

        // Playback starts only when the animation view is shown, has content and is not already
        // running; post defers playAnimation to a later turn of the UI thread's message queue.
        if(binding.animationView.isVisible && AppUtils.isValidString(homeHorizontalListItem.animationContent) && !binding.animationView.isAnimating){
            binding.animationView.post {
                binding.animationView.playAnimation()
            }

        }


        val sdkInt = Build.VERSION.SDK_INT
        binding.titleText.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NORMAL
        // The high-quality break strategy is applied only from API 29 (Q), where LineBreaker
        // exists.
        if (sdkInt >= Build.VERSION_CODES.Q) {
            binding.titleText.breakStrategy = LineBreaker.BREAK_STRATEGY_HIGH_QUALITY
        }
        binding.titleText.ellipsize = TextUtils.TruncateAt.END
        binding.titleText.text = homeHorizontalListItem.title

    }

    fun dpToPixels(dp: Float?): Int? {
        val densityDpi = 320
        // Divides by 320, multiplies by AppConstants.scrollPosition and truncates to Int; for
        // example 4 dp with a scrollPosition of 640 gives 4 / 320 * 640 = 8. A null dp gives null.
        return ((dp?.div(densityDpi))?.times(AppConstants.scrollPosition))?.toInt()
    }


    private fun applyItemSize(imageWidthDp:Float?,imageHeightDp: Float?) {
        // Get layout params
        val itemSpacing= dpToPixels(4f)
        if (itemSpacing != null) {
            (binding.container.layoutParams as RecyclerView.LayoutParams).setMargins(itemSpacing,0, itemSpacing,0)
        }

        val imgWidthPx =dpToPixels(imageWidthDp)
        val imgHeightPx=dpToPixels(imageHeightDp)

        
        val imageViewLayout = binding.imageView.layoutParams
        val animationViewLayout = binding.animationView.layoutParams
        val containerLayout = binding.container.layoutParams

        // Set width and height based on the data
        if(imgHeightPx != null){
            // A null dimension leaves the existing width or height, which on a recycled holder may
            // be one set for an earlier item.
            imageViewLayout.height = imgHeightPx
            animationViewLayout.height=imgHeightPx
        }

        if(imgWidthPx != null){
            imageViewLayout.width = imgWidthPx
            animationViewLayout.width=imgWidthPx
            containerLayout.width=imgWidthPx
        }


        // Apply changes
        binding.imageView.layoutParams = imageViewLayout
        binding.animationView.layoutParams=animationViewLayout
        binding.container.layoutParams = containerLayout

    }


}
