/*
 * Binds an FAQ question row, passing the shared FaqViewModel and the row's position so the layout
 * can look up its own entry.
 */
package com.symelix.android.mvvm.tah.landing.view.viewholders.faq

import com.symelix.android.databinding.LandingHeaderBinding
import com.symelix.android.mvvm.tah.landing.viewmodel.FaqViewModel

class QuestionViewHolder(private val binding: LandingHeaderBinding) :
    FaqItemViewHolder(binding) {


    override fun bind(viewModel: FaqViewModel, itemPosition: Int) {
        binding.viewModel = viewModel
        binding.index = itemPosition
    }
}
