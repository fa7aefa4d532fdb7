package com.symelix.android.mvvm.tah.landing.view.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.TahCategoryItemBinding
import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel

class ItemViewHolder(viewBinding: TahCategoryItemBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    private val binding: TahCategoryItemBinding = viewBinding

    /**
     * bindingIndex picks the category. The same index feeds the layout binding and the image from
     * getCategoryDescription.
     */
    fun bind(viewModel: TahLandingViewModel, bindingIndex: Int) {
        binding.viewModel = viewModel
        binding.index = bindingIndex
        AppUtils.loadImage(binding.icon, viewModel.getCategoryDescription(bindingIndex), true)
    }
}
