/*
 * Shows one titled second-level item. Binding puts the model on the layout and sets a root click
 * that reports the current adapter position and the model to the owner's callback. The icon loads
 * as a rounded image only when a display image exists.
 */
package com.symelix.android.mvvm.filter.adapter.viewholder

import android.view.View
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.FilterItemBinding2
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.filter.model.SBSecondLevelItemData

class SBTitledItemViewHolder(
    view: FilterItemBinding2,
    private val onSelectItem: (Int, SBSecondLevelItemData) -> Unit
) : BaseViewHolder<SBSecondLevelItemData, FilterItemBinding2>(view) {

    private fun onItemClick(item: SBSecondLevelItemData, view: View) {
        onSelectItem.invoke(absoluteAdapterPosition, item)
    }

    override fun bindItem(data: SBSecondLevelItemData) {
        viewBinding.root.setOnClickListener { view -> onItemClick(data, view) }
        viewBinding.item = data
        if (!data.displayImage.isNullOrEmpty()) {
            // The third argument is passed as is to the rounded loader.
            AppUtils.loadRoundedImage(viewBinding.icon, data.displayImage, 60)
        }
    }
}
