/*
 * Binds one cell of a category grid by copying the position, column count, listener, category type
 * and the list item at that position into the generated binding. The gender filter becomes the
 * title. It then adjusts the container padding and the image size for two category types only.
 */
package com.symelix.android.mvvm.home.view

import com.symelix.android.databinding.GridItemBinding
import com.symelix.android.mvvm.home.models.CategoriesGridModel
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.adapter.CategoryGridViewHolder
import com.symelix.android.mvvm.util.AppUtils

class CategoriesGridItemViewHolder(private val binding: GridItemBinding)
    : CategoryGridViewHolder(binding.root) {
    override fun bind(gridModel: CategoriesGridModel, position: Int, listener: HomeViewListener?, columns: Int) {
        with(binding) {
            this.position=position
            this.columns = columns
            this.listener = listener
            this.subtitle = gridModel.categoryType
            // The list is indexed by the cell position, so it must hold at least position + 1
            // entries. A null categoryList sets item to null.
            this.item = gridModel.categoryList?.get(position)
            // A missing clFilters map or "gender" key leaves title null.
            this.title = gridModel.clFilters?.get("gender")?.toString()
            // Only these two types change padding and image size. Any other type leaves both
            // exactly as they were before this bind.
            if(gridModel.categoryType == "jewellery_categories"){
                // Padding is left 0, then top, right and bottom in dp, converted per device
                // density.
                gridContainer.setPadding(0,AppUtils.dpToPx(gridContainer.context,20F),AppUtils.dpToPx(gridContainer.context,16F),AppUtils.dpToPx(gridContainer.context,7F))
                val layoutParams = gridImage.layoutParams
                // The image's existing params are changed in place and are not reassigned. Sizes
                // are reference values scaled for the screen by AppUtils.scaleToScreenSize.
                layoutParams?.width = AppUtils.scaleToScreenSize(136)
                layoutParams?.height = AppUtils.scaleToScreenSize(194)
            }else if(gridModel.categoryType == "shops_for"){
                gridContainer.setPadding(0,AppUtils.dpToPx(gridContainer.context,12F),AppUtils.dpToPx(gridContainer.context,13F),AppUtils.dpToPx(gridContainer.context,7F))
                val layoutParams = gridImage.layoutParams
                layoutParams?.width = AppUtils.scaleToScreenSize(86)
                layoutParams?.height = AppUtils.scaleToScreenSize(107)
            }

        }
    }
}
