/*
 * Binds one first-level filter entry. Its click reports the adapter position to the grid holder,
 * its selected state comes from the selectedPosition lambda, and its left margin depends on
 * whether the entry falls in the left grid column.
 */
package com.symelix.android.mvvm.filter.adapter.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.Utils.CommonUtils
import com.symelix.android.databinding.FilterItemBinding
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.filter.model.FirstLevelData
import com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel
import com.symelix.android.mvvm.util.AppUtils

/**
 * selectedPosition and displayPosition are lambdas, so each bind reads the owner's state at that
 * moment rather than a value fixed when the holder was made.
 */
class FirstLevelViewHolder(
    view: FilterItemBinding,
    private val onClickFirstLevel: (position: Int, model: FirstLevelData) -> Unit,
    private var selectedPosition: () -> Int,
    private val viewModel: SideMenuViewModel,
    private var displayPosition: () -> Int
) : BaseViewHolder<FirstLevelData, FilterItemBinding>(view) {


    override fun bindItem(data: FirstLevelData) {
        // absoluteAdapterPosition is read when the click fires, so later inserts above this item
        // are reflected.
        viewBinding.layout.setOnClickListener { onClickFirstLevel(absoluteAdapterPosition, data) }
        viewBinding.firstLevelData = data
        viewBinding.setSelected(selectedPosition() == absoluteAdapterPosition)
        if (!data.displayImage.isNullOrEmpty()) {
            CommonUtils.loadRoundedImage(
                viewBinding.firstImage,
                data.displayImage,
                AppUtils.dpToPx(itemView.context, 16F)
            )
        }


        val rvLayoutParam = viewBinding.root.layoutParams as ViewGroup.MarginLayoutParams

        val adapterPosition = absoluteAdapterPosition
        val parentViewPosition = displayPosition()
        // Items after the expanded row are shifted by one in the adapter.
        val displayPosition =
            if (parentViewPosition != RecyclerView.NO_POSITION && parentViewPosition < adapterPosition) {
                adapterPosition - 1
            } else {
                adapterPosition
            }

        // An even display index means the left column. Example: with the open row at 2, adapter
        // position 3 maps to 2 and gets the 12dp left margin.
        if (displayPosition % 2 == 0) {

            rvLayoutParam.leftMargin = AppUtils.dpToPx(itemView.context, 12F)
        } else {
            rvLayoutParam.leftMargin = 0
        }
        viewBinding.root.layoutParams = rvLayoutParam
    }


}
