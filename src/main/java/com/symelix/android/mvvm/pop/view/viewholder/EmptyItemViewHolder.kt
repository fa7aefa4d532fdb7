/*
 * Holds EmptyBinding rows, and any binding that create does not match. Its bind leaves the view
 * untouched.
 */
package com.symelix.android.mvvm.pop.view.viewholder

import com.symelix.android.databinding.EmptyBinding
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel

class EmptyItemViewHolder(itemBinding: EmptyBinding) :
    BaseItemViewHolder(itemBinding) {
    override fun bind(viewModel: CLPopLandingViewModel, position: Int) {

    }
}
