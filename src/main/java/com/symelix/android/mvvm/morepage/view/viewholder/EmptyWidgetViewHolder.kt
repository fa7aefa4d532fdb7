/*
 * Fallback holder for unrecognised row types; bind does nothing, so the inflated empty layout
 * always shows unchanged.
 */
package com.symelix.android.mvvm.morepage.view.viewholder

import com.symelix.android.databinding.ViewBindingBase
import com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel

class EmptyWidgetViewHolder(
  private val binding: ViewBindingBase
) : MoreOptionViewHolder(binding) {

  override fun bind(viewModel: MorePageViewModel, position: Int) = Unit
}
