/*
 * Binds one grid card. The layout gets the view model and both indices, and the image is loaded
 * from getGridItemName.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.landing

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.ShayaBinding
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel

class TileLandingViewHolder internal constructor(itemBinding: ShayaBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {
    private val binding: ShayaBinding

    init {
        binding = itemBinding
    }

    fun bind(viewModel: ShayaLandingViewModel, position: Int, sectionId: Int) {
        binding.setViewModel(viewModel)
        // position is stored as count and sectionId as position, and both go in that order to
        // getGridItemName.
        binding.setCount(position)
        binding.setPosition(sectionId)
        AppUtils.loadImage(binding.imageView, viewModel.getGridItemName(position, sectionId), true)
    }
}
