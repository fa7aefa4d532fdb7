/*
 * Binds a price card row on the home screen and sizes it. bind stores the listener and position
 * and takes the model from a PopWidget item. It then sets the card height from the model's
 * cardHeight or restores the layout's original height, and finally sizes the circular icon.
 */
package com.symelix.android.mvvm.home.view

import android.view.View
import androidx.core.content.ContextCompat
import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.databinding.PopBinding5
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.adapter.BaseHomeViewHolder
import com.symelix.android.mvvm.util.AppUtils

class PopViewHolder(private val binding: PopBinding5) : BaseHomeViewHolder(binding.root) {

    /**
     * Captured at construction, before any bind resizes the card, so a model without cardHeight
     * gets the layout's height back.
     */
    private val defaultPriceHeight: Int? = binding.priceLayout.layoutParams?.height

    /* ------------------------------------------------------------ */
    /* Helper – convert 320‑px baseline to dynamic pixels           */
    /* ------------------------------------------------------------ */
    private fun Float?.toScaledPixels(): Int? =
        this?.let { ((it / 320) * AppConstants.scrollPosition).toInt() }

    /* ------------------------------------------------------------ */
    /* Card sizing                                                  */
    /* ------------------------------------------------------------ */
    private fun applyPopWidth(heightDp: Float?) {
        // Width is AppConstants.scrollPosition minus 32 dp. Height scales cardHeight against a 320
        // baseline, so 160 with scrollPosition 1080 gives 540 px.
        val sizePx = heightDp.toScaledPixels()

        binding.priceLayout.layoutParams?.apply {
            width = AppConstants.scrollPosition -
                    AppUtils.dpToPx(binding.priceLayout.context, 32f)
        }
        binding.priceLayout.layoutParams?.apply {
            height = sizePx!!
        }

        binding.priceLayout.setBackgroundResource(R.drawable.new_bg_pop)
    }

    /* ------------------------------------------------------------ */
    /* Icon sizing                                                  */
    /* ------------------------------------------------------------ */
    private fun applyIconSize(heightDp: Float) {
        // Makes contentLayout a square. 36 with scrollPosition 1080 gives 121 px, because
        // 36/320*1080 is 121.5 and toInt truncates.
        val sizePx = heightDp.toScaledPixels()

        binding.contentLayout.layoutParams?.apply {
            height = sizePx!!
        }
        binding.contentLayout.layoutParams?.apply {
            width = sizePx!!
        }

        binding.contentLayout.background = ContextCompat.getDrawable(
            binding.contentLayout.context,
            R.drawable.circleshape
        )
    }

    /* ------------------------------------------------------------ */
    /* Binding & bootstrap                                          */
    /* ------------------------------------------------------------ */
    override fun bind(
        viewType: HomeViewType,
        position: Int,
        listener: HomeViewListener?
    ) {

        binding.fragment = listener
        // The position argument is used as given, not absoluteAdapterPosition.
        binding.position = position

        (viewType as? HomeViewType.PopWidget)?.let {
            // The binding always takes this item's popModel, null included, and the card sizing
            // below reads that model.
            binding.popModel = it.popModel
        }

        /* ---------- dimensions ------------------------------------------------- */
        if (binding.popModel?.cardHeight != null) applyPopWidth(binding.popModel?.cardHeight?.toFloat())
        else defaultPriceHeight?.let { h -> binding.priceLayout.layoutParams?.height = h }

        // Icon sizing runs for every view type, even when no PopWidget model was bound.
        applyIconSize(36f)
    }
}
