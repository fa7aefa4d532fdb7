/*
 * Binds an FAQ answer row by giving its layout binding the shared FaqViewModel; the item position
 * is ignored.
 */
package com.symelix.android.mvvm.tah.landing.view.viewholders.faq

import com.symelix.android.databinding.TahLandingBinding2
import com.symelix.android.mvvm.tah.landing.viewmodel.FaqViewModel

class AnswerViewHolder(private val binding: TahLandingBinding2) :
    FaqItemViewHolder(binding) {
    override fun bind(viewModel: FaqViewModel, itemPosition: Int) {
        binding.viewModel = viewModel
    }
}
