/*
 * Catch-all that LandingViewHolder.create returns for unrecognized bindings; bind does nothing, so
 * the row shows its layout unbound.
 */
package com.symelix.android.mvvm.shaya.view.view_holder

import androidx.databinding.ViewDataBinding
import com.symelix.android.mvvm.shaya.view.view_holder.landing.LandingViewHolder
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel

class FallbackViewHolder internal constructor(itemViewBinding: ViewDataBinding) :
    LandingViewHolder(itemViewBinding) {
    override fun bind(viewModel: ShayaLandingViewModel, position: Int) {
        // empty
    }
}
