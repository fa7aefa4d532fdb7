/*
 * Binds a header row by setting the view model and position on the binding, then swapping the
 * container's children for the tab body the base class builds for that position.
 */
package com.symelix.android.mvvm.morepage.view.viewholder

import com.symelix.android.databinding.MorePageBinding5
import com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel

class HeaderViewHolder(
  private val binding: MorePageBinding5
) : MoreOptionViewHolder(binding) {

  override fun bind(viewModel: MorePageViewModel, position: Int) {
    binding.viewModel = viewModel
    binding.position = position
    binding.container.removeAllViews()
    binding.container.addView(createView(viewModel, position))
  }
}
