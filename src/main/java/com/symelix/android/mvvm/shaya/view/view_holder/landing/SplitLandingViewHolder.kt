/*
 * Binds one offer card. The layout receives the view model and both indices, and the image name
 * comes from getOfferName.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.landing

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.ShayaCardBinding2
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel

class SplitLandingViewHolder internal constructor(itemBinding: ShayaCardBinding2) :
    RecyclerView.ViewHolder(itemBinding.root) {
    private val binding: ShayaCardBinding2

    init {
        binding = itemBinding
    }

    /**
     * position is stored as labelRes and sectionId as imageRes. The same pair, in that order,
     * selects the image, loaded with true as the third argument.
     */
    fun bind(viewModel: ShayaLandingViewModel, position: Int, sectionId: Int) {
        binding.setViewModel(viewModel)
        binding.setLabelRes(position)
        binding.setImageRes(sectionId)
        AppUtils.loadImage(binding.image, viewModel.getOfferName(position, sectionId), true)
    }
}
