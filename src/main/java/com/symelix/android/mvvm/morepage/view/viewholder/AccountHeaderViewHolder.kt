package com.symelix.android.mvvm.morepage.view.viewholder

import com.symelix.android.databinding.MorePageBinding
import com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel

class AccountHeaderViewHolder(private val binding: MorePageBinding) :
  MoreOptionViewHolder(binding) {

  override fun bind(
    viewModel: MorePageViewModel,
    position: Int
  ) {
    // Binds the view model and position so the layout's expressions read this tab's data.
    binding.viewModel = viewModel
    binding.pageNumber = position
    binding.contentFrame.addView(createView(viewModel, position))
  }
}
