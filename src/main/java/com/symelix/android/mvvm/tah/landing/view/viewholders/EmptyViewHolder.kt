/*
 * Fallback holder for EmptyBinding rows; bind is a no-op, so the row shows its layout exactly as
 * inflated.
 */
package com.symelix.android.mvvm.tah.landing.view.viewholders

import com.symelix.android.databinding.EmptyBinding
import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel

class EmptyViewHolder(itemBinding: EmptyBinding) :
    LandingViewHolder(
        itemBinding
    ) {
    override fun bind(viewModel: TahLandingViewModel) {
    }
}
