/*
 * Holds a placeholder row of the FAQ list; bind does nothing, so the row shows its layout
 * unchanged.
 */
package com.symelix.android.mvvm.tah.landing.view.viewholders.faq

import com.symelix.android.databinding.ImageTextViewBinding
import com.symelix.android.mvvm.tah.landing.viewmodel.FaqViewModel

class PlaceholderViewHolder(viewBinding: ImageTextViewBinding) : FaqItemViewHolder(viewBinding) {
    override fun bind(viewModel: FaqViewModel, itemPosition: Int) {

    }

}
