/*
 * Binds a shortcut card and then resizes it. The listener, position and card content go to
 * data-binding variables. Margins, card size and text margins are then derived from
 * AppConstants.scrollPosition through scale. Each scaled value is applied only when scale returns
 * non-null.
 */
package com.symelix.android.mvvm.home.view

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.symelix.android.Utils.AppConstants
import com.symelix.android.databinding.HomeCardBinding
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.adapter.BaseHomeViewHolder
import com.symelix.android.mvvm.util.dpToPx

class ShortcutCardsViewHolder(private val binding: HomeCardBinding) :
    BaseHomeViewHolder(binding.root) {

    /**
     * Maps a length given on a 320 base to scrollPosition units, so with scrollPosition 640,
     * scale(36f) is 36 / 320 * 640 = 72. A null input gives null, and toInt truncates any
     * fraction.
     */
    fun scale(value: Float?): Int? = value?.div(320)?.times(AppConstants.scrollPosition)?.toInt()

    private fun applyCardSize() {
        val thumbWidth = scale(36f)
        val thumbHeight = scale(36f)
        val thumbParams = binding.arrowImage.layoutParams
        thumbHeight?.let { thumbParams.height = it }
        thumbWidth?.let { thumbParams.width = it }
        binding.arrowImage.layoutParams = thumbParams
        // All three images get the same params object, so they share one width and height, and a
        // later change to it affects all of them.
        binding.thumbImage.layoutParams = thumbParams
        binding.badgeImage.layoutParams = thumbParams

    }

    private fun applyMargins() {
        scale(6f)?.let { margin ->
            (binding.bottomLayout.layoutParams as LinearLayout.LayoutParams)
                .setMargins(margin, 0, margin, 0)
            (binding.footerLayout.layoutParams as LinearLayout.LayoutParams)
                .setMargins(margin, 0, margin, 0)
            (binding.contentLayout.layoutParams as LinearLayout.LayoutParams)
                .setMargins(margin, 0, margin, 0)
        }

        val context = binding.tagLayout.context
        // The tag's vertical padding stays a fixed 20 dp, while its horizontal padding scales.
        val baseMargin = context.dpToPx(20f)
        scale(10f)?.let { padding ->
            binding.tagLayout.setPadding(padding, baseMargin, padding, baseMargin)
        }

        val width = scale(88f)
        val height = scale(100f)
        val cardParams = binding.bottomLayout.layoutParams
        height?.let { cardParams.height = it }
        width?.let { cardParams.width = it }
        binding.bottomLayout.layoutParams = cardParams
        // The footer and content layouts are given bottomLayout's params, which replace their own,
        // so all three share its size and its margins.
        binding.footerLayout.layoutParams = cardParams
        binding.contentLayout.layoutParams = cardParams
    }

    private fun applyTextMargins() {
        val startMargin = scale(9f)
        val endMargin = scale(5f)
        val context = binding.priceText.context
        val top = context.dpToPx(5f)
        val bottom = context.dpToPx(13f)
        startMargin?.let { start ->
            endMargin?.let { end ->
                (binding.priceText.layoutParams as ConstraintLayout.LayoutParams)
                    .setMargins(start, top, end, bottom)
                (binding.subtitleText.layoutParams as ConstraintLayout.LayoutParams)
                    .setMargins(start, top, end, bottom)
                (binding.titleText.layoutParams as ConstraintLayout.LayoutParams)
                    .setMargins(start, top, end, bottom)
            }
        }
    }

    /**
     * The card content is set only for ShortcutCards; other view types keep the previous card
     * item, while the listener and index are still updated.
     */
    override fun bind(viewType: HomeViewType, position: Int, listener: HomeViewListener?) {
        binding.homeCardHandler = listener
        binding.cardIndex = position

        (viewType as? HomeViewType.ShortcutCards)?.content?.let {
            binding.cardItem = it
        }

        applyMargins()
        applyCardSize()
        applyTextMargins()
    }

}
