/*
 * Binds the account-header row by passing the view model and position to the layout binding,
 * toggling the third and fourth texts together, and refilling the content frame with the tab body
 * the base class builds.
 */
package com.symelix.android.mvvm.morepage.view.viewholder

import android.view.View
import com.symelix.android.databinding.MorePageBinding
import com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel

class AccountHeaderViewHolder(private val binding: MorePageBinding) :
  MoreOptionViewHolder(binding) {

  override fun bind(
    viewModel: MorePageViewModel,
    position: Int
  ) {
    binding.viewModel = viewModel
    binding.pageNumber = position
    // Login and Sign up are a guest's; a customer's header offers My Account (firstText) instead.
    binding.thirdText.visibility = if (viewModel.isFirstTextVisible()) View.GONE else View.VISIBLE
    binding.fourthText.visibility = binding.thirdText.visibility
    // Recycled holders keep their old children, so the frame is cleared before adding this row's
    // body.
    binding.contentFrame.removeAllViews()
    binding.contentFrame.addView(createView(viewModel, position))
  }
}
