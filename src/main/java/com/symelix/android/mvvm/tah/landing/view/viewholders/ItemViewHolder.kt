/*
 * Binds one indexed entry: it passes both the view model and the index to the layout and loads
 * getCategoryDescription(index) into the icon. It extends RecyclerView.ViewHolder directly, since
 * its bind takes an index that LandingViewHolder's bind doesn't.
 */
package com.symelix.android.mvvm.tah.landing.view.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.LandingBinding3
import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel

class ItemViewHolder(viewBinding: LandingBinding3) :
    RecyclerView.ViewHolder(viewBinding.root) {

    private val binding: LandingBinding3 = viewBinding

    fun bind(viewModel: TahLandingViewModel, bindingIndex: Int) {
        binding.viewModel = viewModel
        binding.index = bindingIndex
        AppUtils.loadImage(binding.icon, viewModel.getCategoryDescription(bindingIndex), true)
    }
}
