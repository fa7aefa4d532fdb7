/*
 * Binds one card inside a landing section. It extends RecyclerView.ViewHolder directly, so
 * LandingViewHolder.create never builds it.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.landing

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.ShayaCardBinding
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel

class ImageLandingViewHolder constructor(itemBinding: ShayaCardBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {
    private val binding: ShayaCardBinding

    init {
        binding = itemBinding
    }

    fun bind(viewModel: ShayaLandingViewModel, itemPosition: Int, sectionId: Int) {
        binding.setShayaViewModel(viewModel)
        binding.setItemPosition(itemPosition)
        // The section id is stored as columnCount. The image name comes from
        // getCollectionName(itemPosition, sectionId), loaded with true as the third argument.
        binding.setColumnCount(sectionId)
        AppUtils.loadImage(binding.productImage, viewModel.getCollectionName(itemPosition, sectionId), true)
    }

}
