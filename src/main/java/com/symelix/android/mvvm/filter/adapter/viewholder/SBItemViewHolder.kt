/*
 * Shows one second-level tile by putting its model on the layout binding. A click on the root
 * reports the holder's current adapter position and the model to the owner's callback.
 */
package com.symelix.android.mvvm.filter.adapter.viewholder

import android.view.View
import com.symelix.android.databinding.SecondLevelFilterBinding3
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.filter.model.SBSecondLevelItemData

class SBItemViewHolder(
    view: SecondLevelFilterBinding3,
    private val onSelectItem: (Int, SBSecondLevelItemData) -> Unit
) : BaseViewHolder<SBSecondLevelItemData, SecondLevelFilterBinding3>(view) {

    private fun onItemClick(item: SBSecondLevelItemData, view: View) {
        // The position is read at click time, so it matches the row even if the row moved after
        // binding.
        onSelectItem.invoke(absoluteAdapterPosition, item)
    }

    override fun bindItem(data: SBSecondLevelItemData) {
        viewBinding.root.setOnClickListener { view -> onItemClick(data, view) }
        viewBinding.item = data
    }
}
