/*
 * Binds one customize-type row. It filters the model's types, sets the row's data binding to the
 * type at this position and fills a horizontal grid with that type's variants through
 * CustomizeTypeAdapter. It then finds the selected variant from selectedHashMap and scrolls the
 * grid to it after a short main-thread delay. Margins are rescaled through dpToPx on every bind.
 */
package com.symelix.android.mvvm.newpd.view.adapter.customizebottomsheet

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.Utils.AppConstants
import com.symelix.android.databinding.CustomizeSheetBinding
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.CustomizeSettingModel
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.CustomizeType
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.Variants
import kotlin.jvm.internal.Ref

class CustomizeSettingViewHolder(
    private val binding: CustomizeSheetBinding, private val listener: CustomizeBottomSheetCallback,
) : RecyclerView.ViewHolder(binding.root) {

    private fun scrollToPosition(scrollPosition: Ref.IntRef) {
        val layoutManager = binding.optionsList.layoutManager as GridLayoutManager
        layoutManager.scrollToPosition(scrollPosition.element)

    }

    // Copies each type, keeping only variants that have a status text
    private fun filterVariants(list: ArrayList<CustomizeType>?): ArrayList<CustomizeType?> {
        val customizeTypes = ArrayList<CustomizeType?>()
        list?.let {
            for (customizeType in it) {
                // Null types are kept as null entries, so the result matches the input in size and
                // order and the adapter position still picks the matching type.
                if (customizeType == null) {
                    customizeTypes.add(null)
                    continue
                }
                val variants = ArrayList<Variants>()
                customizeType.variants?.forEach { variant ->
                    if (variant != null && variant.statusText != "") {
                        variants.add(variant)
                    }
                }
                // A new type is built rather than editing the input, so the model's own variant
                // lists stay unfiltered.
                customizeTypes.add(
                    CustomizeType(
                        customizeType.type,
                        variants,
                        customizeType.selectedHashMap,
                        customizeType.sectionId,
                    )
                )
            }
        }
        return customizeTypes
    }

    /**
     * Design-unit sizes (title 16 left and top, list 4 top and 10 bottom, list side padding 10)
     * are scaled on every bind. dpToPx returns null only for a null input.
     */
    private fun applyMargins() {
        val spacing = dpToPx(16f)
        if (spacing != null) {
            (binding.titleView.layoutParams
                    as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                    ).apply {
                setMargins(spacing, spacing, 0, 0)
            }
        }
        val listSpacingTop = dpToPx(4f)
        val listSpacingBottom = dpToPx(10f)
        if (listSpacingTop != null && listSpacingBottom != null) {
            (binding.optionsList.layoutParams
                    as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                    ).apply {
                setMargins(0, listSpacingTop, 0, listSpacingBottom)
            }
        }
        val listPadding = dpToPx(10f)
        if (listPadding != null)
            binding.optionsList.setPadding(listPadding, 0, listPadding, 0)
    }

    fun bind(position: Int, model: CustomizeSettingModel) {
        val scrollPosition = Ref.IntRef()
        val customizeTypes = filterVariants(
            model.customizeTypes
        )
        binding.customizeType = customizeTypes[position]
        binding.optionsList.apply {
            // A fresh one-row horizontal grid is installed on every bind, which resets any span
            // count a recycled holder set earlier.
            layoutManager =
                GridLayoutManager(binding.optionsList.context, 1, RecyclerView.HORIZONTAL, false)
        }
        customizeTypes?.let {
            it[position]?.let { customizeType ->
                val sectionId = customizeType.sectionId
                if (sectionId != null) {
                    // In a horizontal grid the span count is the row count: 6 variants become 2
                    // rows of 3, while 5 or fewer stay on one row.
                    customizeType.variants?.let { variants ->
                        if (variants.size > 5) {
                            (binding.optionsList.layoutManager as GridLayoutManager).setSpanCount(2)
                        }
                    }
                    if (customizeType.selectedHashMap.containsKey(sectionId)) {
                        val value = customizeType.selectedHashMap[sectionId]
                        customizeType.variants?.let { variants ->
                            for (i in variants.indices) {
                                val variant = variants[i]
                                if (variant != null && variant.id == value) {
                                    scrollPosition.element = i
                                }
                            }
                        }
                    }
                }
            }
        }
        // The inner adapter gets the filtered type, so only variants with status text are listed.
        binding.customizeAdapter = CustomizeTypeAdapter(
            customizeTypes[position],
            listener
        )
        customizeTypes?.let { binding.headerView.visibility = if (position == customizeTypes.size - 1) View.GONE else View.VISIBLE }

        applyMargins()
        // The scroll is posted 200 ms later on the main looper, so it runs after bind returns and
        // the new adapter and layout manager are attached.
        Handler(Looper.getMainLooper()).postDelayed({
            scrollToPosition(scrollPosition)
        }, 200)
    }

    // Scales a size from the 390-wide design to the screen width
    fun dpToPx(dp: Float?): Int? {
        // The result is truncated toward zero. For example, with a screen width of 1080, 16 gives
        // 16 / 390 × 1080 ≈ 44.3, so 44.
        return dp?.div(390)?.times(AppConstants.SCREEN_WIDTH)?.toInt()
    }
}
