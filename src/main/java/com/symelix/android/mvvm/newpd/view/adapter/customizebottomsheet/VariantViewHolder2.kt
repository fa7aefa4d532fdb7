/*
 * Renders one variant card. It binds the variant, scales margins, shows or hides the subtitle,
 * highlights the card whose id matches the section's entry in selectedHashMap, and collapses cards
 * without status text. A tap sends the callback a copy of the map with this section set to the
 * tapped id. The card's original size is kept per holder so a collapsed card can be restored on
 * reuse.
 */
package com.symelix.android.mvvm.newpd.view.adapter.customizebottomsheet

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.Utils.AppConstants
import com.symelix.android.databinding.CustomiseVariantsBinding
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.Variants
import com.symelix.android.mvvm.util.AppUtils

class VariantViewHolder2(
    private val binding: CustomiseVariantsBinding, private val listener: CustomizeBottomSheetCallback,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * These hold the inflated layout's size, captured before any collapse, so later binds can
     * restore a card an earlier variant shrank to 0 by 0.
     */
    private var cardWidth: Int? = null
    private var cardHeight: Int? = null

    private fun onVariantClick(
        sectionId: String?,
        variants: ArrayList<Variants>?,
        position: Int,
        selectedHashMap: HashMap<String, String>,
        view: View?,
    ) {
        // Nothing is sent when the section id, the list, the variant or its id is null.
        if (sectionId != null && variants != null) {
            val value = variants[position]?.id
            value?.let {
                // The copy leaves the caller's map unchanged. If the map holds metal to a and
                // variant b is tapped, the callback gets metal to b while the original still holds
                // a.
                val copiedHashMap = HashMap(selectedHashMap)
                copiedHashMap[sectionId] = value
                listener.onCustomizeSelected(copiedHashMap)
            }
        }
    }

    /**
     * Design-unit values: card margin 6 on all sides, container 12 top and 8 bottom, label height
     * 20 with side margins of 4 and a bottom margin of 4.5. With a screen width of 780 each value
     * doubles, so 4.5 becomes 9.
     */
    private fun applyLayoutMargins() {
        val cardMargin = dpToPx(6f)
        if (cardMargin != null) {
            (binding.cardView.layoutParams as RecyclerView.LayoutParams).setMargins(
                cardMargin, cardMargin, cardMargin, cardMargin
            )
        }
        val topMargin = dpToPx(12f)
        var bottomMargin = dpToPx(8f)
        if (topMargin != null && bottomMargin != null) {
            (binding.container.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).setMargins(
                0, topMargin, 0, bottomMargin
            )
        }
        bottomMargin = dpToPx(69f)
        val labelSpacingTop = dpToPx(20f)
        val labelSpacingBottom = dpToPx(4.5f)
        val labelMargin = dpToPx(4f)
        val labelLayoutParams =
            binding.label.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
        if (labelSpacingTop != null) {
            labelLayoutParams.height = labelSpacingTop
        }
        if (labelMargin != null && labelSpacingBottom != null) {
            labelLayoutParams.setMargins(
                labelMargin, 0, labelMargin, labelSpacingBottom
            )
        }
        binding.label.layoutParams = labelLayoutParams
        binding.label.requestLayout()
        binding.cardView.requestLayout()
    }

    fun bind(
        position: Int,
        variants: ArrayList<Variants>?,
        selectedHashMap: HashMap<String, String>,
        sectionId: String?,
    ) {
        val sectionValue = sectionId ?: ""
        val identifiedVariant = selectedHashMap[sectionValue]
        // Only the first bind records the size; later binds keep it even after a collapse has
        // replaced the params.
        if (cardWidth == null) {
            cardWidth = binding.cardView.layoutParams?.width
            cardHeight = binding.cardView.layoutParams?.height
        }
        binding.setVariants(variants?.get(position))
        applyLayoutMargins()
        variants?.let {
            it[position]?.let { variant ->
                if (AppUtils.isNotBlank(variant.subTitle)) {
                    binding.firstText.visibility = View.VISIBLE
                } else {
                    // In the metal section a missing subtitle still keeps its space (INVISIBLE);
                    // elsewhere GONE removes it from layout.
                    if (sectionId == "metal")
                        binding.firstText.visibility = View.INVISIBLE
                    else
                        binding.firstText.visibility = View.GONE
                }
                // The highlight needs both ids non-blank and equal; otherwise the card gets the
                // plain background.
                if (AppUtils.isNotBlank(variant.id) && AppUtils.isNotBlank(identifiedVariant)) {
                    if (variant.id == identifiedVariant) binding.cardView.setCardBackgroundColor(
                        Color.parseColor(
                            "#dcd2fe"
                        )
                    )
                    else binding.cardView.setCardBackgroundColor(Color.parseColor("#f6f3f9"))
                } else {
                    binding.cardView.setCardBackgroundColor(Color.parseColor("#f6f3f9"))
                }

                if (!AppUtils.isNotBlank(variant.statusText)) {
                    // New 0 by 0 params hide the card in place and drop the margins set above.
                    binding.cardView.layoutParams = RecyclerView.LayoutParams(0, 0)
                } else {
                    // This restores the captured size on the existing params object, so margins
                    // set earlier in this bind are kept.
                    binding.cardView.layoutParams?.let { lp ->
                        cardWidth?.let { lp.width = it }
                        cardHeight?.let { lp.height = it }
                        binding.cardView.layoutParams = lp
                    }
                }
            }
        }
        binding.cardView.setOnClickListener { view ->
            onVariantClick(
                sectionId, variants, position, selectedHashMap, view
            )
        }
    }

    // Scales a size from the 390-wide design to the screen width
    fun dpToPx(dp: Float?): Int? {
        return dp?.div(390)?.times(AppConstants.SCREEN_WIDTH)?.toInt()
    }
}
