/*
 * Shows one tile in the expandable second-level grid. Its look depends on values read from the
 * parent through suppliers: the current option type and the selected position. Because they are
 * read at bind time, a full data-set refresh from the parent restyles every tile. A click reports
 * the current adapter position and the item to the parent.
 */
package com.symelix.android.mvvm.filter.adapter.viewholder

import android.view.View
import com.symelix.android.databinding.SecondLevelItemBinding
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.filter.model.SecondLevelItemData
import com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel
import com.symelix.android.mvvm.util.AppUtils

class SecondLevelItemViewHolder(
    view: SecondLevelItemBinding,
    private val onSelectItem: (Int, SecondLevelItemData) -> Unit,
    private val optionType: () -> String,
    private val selectedPosition: () -> Int,
    private val viewModel: SideMenuViewModel
) : BaseViewHolder<SecondLevelItemData, SecondLevelItemBinding>(view) {

    private fun onItemClick(item: SecondLevelItemData, view: View) {
        onSelectItem.invoke(absoluteAdapterPosition, item)
    }

    override fun bindItem(data: SecondLevelItemData) {
        viewBinding.secondLevelItemData = data
        // Image and count appear only for the first tab type; the name appears only for the
        // second. Any other type hides all three views.
        viewBinding.image.setVisibility(if(optionType() == "BASIC_MENU_ITEM_TAB_1") View.VISIBLE else View.GONE)
        viewBinding.countView.setVisibility(if(optionType() == "BASIC_MENU_ITEM_TAB_1") View.VISIBLE else View.GONE)
        viewBinding.nameView.setVisibility(if(optionType() == "BASIC_MENU_ITEM_TAB_2") View.VISIBLE else View.GONE)
        viewBinding.title = optionType()
        // This compares the parent's selected position with this holder's position. The parent
        // shifts its selection when an expanded entry above is removed, so the two stay aligned.
        viewBinding.selected = selectedPosition() == absoluteAdapterPosition
        viewBinding.root.setOnClickListener { v -> onItemClick(data, v) }
        if (!data.displayImage.isNullOrEmpty()) {
            AppUtils.loadImage(viewBinding.image, data.displayImage, false)
        }
    }
}
