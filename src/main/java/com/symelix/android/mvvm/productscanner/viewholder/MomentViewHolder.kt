/*
 * Shows one video moment in a landing card row and sends taps on the card to a listener. `bind`
 * keeps the fragment as the listener and fills the texts. It then loads or clears the thumbnail
 * through Glide, sets the overlay and divider visibility, and attaches click handlers to the
 * content area and the right column. Both handlers pass the moment's video URL to `onScanResult`,
 * so a tap only reaches the fragment after `bind` has run on this holder.
 */
package com.symelix.android.mvvm.productscanner.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.symelix.android.R
import com.symelix.android.databinding.LandingCardBinding
import com.symelix.android.mvvm.home.models.response.symelix_moments.SymelixMoment
import com.symelix.android.mvvm.productscanner.view.VideoListingFragment

class MomentViewHolder(private val binding: LandingCardBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Replaced on every `bind` by the fragment passed in. It is null before the first bind, so a
     * tap at that point is dropped.
     */
    private var listener : ScanResultListener? = null

    private fun onPlayClicked(data : SymelixMoment?, view: View) {
        listener?.onScanResult(data?.videoUrl)
    }

    private fun onThumbnailClicked(data : SymelixMoment?, view: View) {
        listener?.onScanResult(data?.videoUrl)
    }

    /**
     * Loads from the view's own context. The same drawable is shown while loading and when the
     * load fails. `DiskCacheStrategy.DATA` caches the downloaded source data rather than the
     * center-cropped result.
     */
    private fun loadThumbnail(url: String, view: ImageView) {
        view.context?.let {
            Glide.with(it)
                .load(url)
                .placeholder(R.drawable.ic_gradient_loading)
                .error(R.drawable.ic_gradient_loading)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(view)
        }
    }

    fun bind(data : SymelixMoment?,
             isGiftVideo : Boolean,
             videoListener: VideoListingFragment,
             dividerVisibility : Int, dividerText : String){
        listener = videoListener
        with(binding){
            titleText.text = data?.formattedVideoTag
            actionText.text = "PLAY MESSAGE"
            subtitleText.text = data?.videoTitleString ?: " "
            // No image load starts when data or videoUrl is null; the previous image is cleared instead.
            data?.videoUrl?.let {
                loadThumbnail(it, secondaryIcon)
            } ?: Glide.with(secondaryIcon).clear(secondaryIcon)
            overlayView.visibility = View.VISIBLE
            // Only exactly 0 shows the bottom divider. Any other value, such as `View.INVISIBLE`
            // (4) or `View.GONE` (8), hides it.
            if (dividerVisibility == 0) dividerBottom.visibility = View.VISIBLE
            else dividerBottom.visibility = View.GONE


            // Gift videos hide the overlay and show the top divider; every other video does the
            // reverse.
            if (isGiftVideo){
                overlayView.visibility = View.GONE
                dividerTop.visibility = View.VISIBLE
            } else {
                overlayView.visibility = View.VISIBLE
                dividerTop.visibility = View.GONE
            }

            // Listeners are set again on each bind, so a recycled holder's taps carry the moment
            // it was last bound to, not an earlier item.
            contentLayout.setOnClickListener {
                onPlayClicked(data, it)
            }
            rightColumn.setOnClickListener {
                onThumbnailClicked(data, it)
            }
        }
    }

}
