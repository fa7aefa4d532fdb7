/*
 * Binds the product overview row: an image pager with an indicator list, the final and
 * struck-through prices, offer and review texts, the rating, and tappable icons whose clicks go to
 * the listener. bind stores pdListener as the PdpImageSliderCallback, builds the slider through
 * setupImageSlider, then fills each text view and hides any whose value is blank. setupImageSlider
 * keeps its page-change callback in pageChangeCallback so a later bind can unregister the old one
 * first. refreshSlider and refreshIndicator act on the pager's adapter only when the given
 * position is the current page.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import android.graphics.Paint
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.symelix.android.databinding.HomeLandingBinding
import com.symelix.android.mvvm.newpd.adapter.imageSlider.ImageSliderAdapter
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.model.uimodel.PdpImageSliderModel
import com.symelix.android.mvvm.newpd.util.ProductDetailListener
import com.symelix.android.mvvm.newpd.util.indicator.IndicatorAdapter
import com.symelix.android.mvvm.newpd.view.adapter.BaseProductViewHolder
import com.symelix.android.mvvm.util.AppUtils

class ProductOverviewViewHolder(private val binding: HomeLandingBinding) : BaseProductViewHolder(binding.root) {

    /**
     * Readable from outside but set only by bind. The click handlers read it when tapped, so they
     * call whichever listener the latest bind stored.
     */
    var listener: PdpImageSliderCallback? = null
        private set

    /**
     * The last callback registered on the pager, kept so the next setupImageSlider call can
     * unregister it before adding a new one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun bind(viewType: PdViewType, position: Int, pdListener: ProductDetailListener) {
        if(viewType !is PdViewType.ProductOverView) return
        viewType.items?.let { model ->
            listener = pdListener
            setupImageSlider(model, binding, pdListener)

            // Set price
            if (AppUtils.isNotBlank(model.formattedFinalPrice)) {
                binding.priceText.visibility = View.VISIBLE
                binding.priceText.text = model.formattedFinalPrice
            } else binding.priceText.visibility = View.GONE

            // Set strike-through price
            if (AppUtils.isNotBlank(model.formattedPrice)) {
                binding.badgeText.visibility = View.VISIBLE
                // The flag is OR-ed into the existing paint flags, so other flags survive and
                // repeated binds leave it set once.
                binding.badgeText.paintFlags =
                    binding.badgeText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.badgeText.text = model.formattedPrice
            } else binding.badgeText.visibility = View.GONE

            // Set additional text
            if (AppUtils.isNotBlank(model.additionalText)) {
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text = model.additionalText
            } else binding.subtitleText.visibility = View.GONE

            // Set offer text
            if (AppUtils.isNotBlank(model.offerText)) {
                binding.descriptionText.visibility = View.VISIBLE
                binding.descriptionText.text = model.offerText
            } else binding.descriptionText.visibility = View.GONE
            binding.offerText.text = model.totalReviews

            binding.apply {
                // The card and both icons are resized on every bind, with the same value for width
                // and height, so each stays square.
                cardView.layoutParams.width = AppUtils.scaleDimensionAlt(36, 390)
                cardView.layoutParams.height = AppUtils.scaleDimensionAlt(36, 390)
                iconThree.layoutParams.width = AppUtils.scaleDimensionAlt(24, 390)
                iconThree.layoutParams.height = AppUtils.scaleDimensionAlt(24, 390)
                iconFour.layoutParams.width = AppUtils.scaleDimensionAlt(24, 390)
                iconFour.layoutParams.height = AppUtils.scaleDimensionAlt(24, 390)
            }

            // This runs after the sizes above are assigned, so the listener gets the icons with
            // their new layout params.
            listener?.onSliderImagesLoaded(binding.iconThree, binding.iconFour)

            binding.iconThree.setOnClickListener {
                listener?.onSliderStart(
                    binding.iconThree, binding.iconFour,
                    binding.iconThree.visibility, binding.iconFour.visibility
                )
            }
            binding.iconFour.setOnClickListener {
                listener?.onSliderScroll(
                    binding.iconThree, binding.iconFour,
                    binding.iconThree.visibility, binding.iconFour.visibility
                )
            }

            // Set rating
            if (model.isReviewsPresent == true) {
                val ratingString = model.ratings.toString()
                // Example: a rating whose string is "4.27" shows as "4.3", with the decimal mark
                // following the default locale. A rating of "4" has no dot and is shown as it is.
                if (ratingString.contains(".")) {
                    binding.ctaText.text = String.format("%.1f", ratingString.toFloat())
                } else {
                    binding.ctaText.text = model.ratings.toString()
                }
                binding.optionsLayout.visibility = View.VISIBLE
            } else {
                binding.optionsLayout.visibility = View.GONE
            }
            // Only a true isIndianUser shows titleText; null and false both hide it.
            if (model.isIndianUser == true) {
                binding.titleText.visibility = View.VISIBLE
            } else {
                binding.titleText.visibility = View.GONE
            }
            binding.titleText.setOnClickListener {
                listener?.onSliderReset()
            }
            // The footer text and iconFive both trigger onSliderShown.
            binding.footerText.setOnClickListener {
                listener?.onSliderShown()
            }
            binding.iconFive.setOnClickListener {
                listener?.onSliderShown()
            }
            binding.optionsLayout.setOnClickListener {
                listener?.onSliderPause()
            }
        }
    }

    /**
     * Stops video tracking only when the pager holds an ImageSliderAdapter and position is a
     * non-negative match for the current page. Otherwise it does nothing.
     */
    fun refreshSlider(position: Int) {
        val adapter = binding.pager.adapter
        if (adapter != null && position >= 0 && position == binding.pager.currentItem
            && adapter is ImageSliderAdapter) {
            adapter.stopVideoTracking()
        }
    }

    fun setupImageSlider(
        pdpImageModel: PdpImageSliderModel,
        binding: HomeLandingBinding,
        pdListener: ProductDetailListener
    ) {
        Log.d("jordan", "configure image slider section")

        // A new adapter is created and attached on every call, replacing any earlier one on the
        // pager.
        val imageAdapter = ImageSliderAdapter(pdListener, pdpImageModel, 0L)
        binding.pager.adapter = imageAdapter

        //indicator adapter
        val list = ArrayList<String>()
        // Null images are skipped, so the indicator list holds one type string for each non-null
        // image.
        pdpImageModel.images.forEach {
            if (it != null) list.add(it.type!!)
        }

        binding.recyclerView.adapter = IndicatorAdapter(list)

        // Without this, each rebind would add another callback, and every page change would notify
        // the listener and the indicator several times.
        pageChangeCallback?.let { binding.pager.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {

            // Starts at -1 so the first selected page refreshes only its own indicator.
            private var previousPosition = -1

            override fun onPageScrollStateChanged(position: Int) {
                super.onPageScrollStateChanged(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                listener?.onSliderItemSelected(
                    position,
                    pdpImageModel.images[position]?.type ?: "null"
                )

                // Example: moving from page 0 to page 2 selects 2 and refreshes item 2, then
                // refreshes item 0 so its old state is redrawn. Selecting the page that is already
                // current does nothing here.
                if (previousPosition != position) {
                    (binding.recyclerView.adapter as IndicatorAdapter).selectPosition(position)
                    (binding.recyclerView.adapter as IndicatorAdapter).notifyItemChanged(position)

                    if (previousPosition != -1) {
                        (binding.recyclerView.adapter as IndicatorAdapter).notifyItemChanged(
                            previousPosition
                        )
                    }

                    previousPosition = position
                }
            }
        }
        binding.pager.registerOnPageChangeCallback(callback)
        pageChangeCallback = callback
    }

    /**
     * Asks the pager's adapter to rebind the item at position, but only when position is
     * non-negative and equals the current page.
     */
    fun refreshIndicator(position: Int) {
        val adapter = binding.pager.adapter
        if (adapter != null) {
            if (position >= 0 && position == binding.pager.currentItem) {
                adapter.notifyItemChanged(position)
            }
        }
    }
}
