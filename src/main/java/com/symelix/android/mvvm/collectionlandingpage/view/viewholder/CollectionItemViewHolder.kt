/*
 * Binds a button row by passing the view model and this holder's adapter position, under the
 * binding's index variable, to the data-bound layout, with no other view work here.
 */
package com.symelix.android.mvvm.collectionlandingpage.view.viewholder

import android.view.View
import com.symelix.android.databinding.VhButtonBinding
import com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel
import com.symelix.android.mvvm.util.view.BaseViewHolder

class CollectionItemViewHolder(itemView: View) :
    BaseViewHolder<CollectionLandingViewModel>(itemView) {
    private val binding = VhButtonBinding.bind(itemView)

    override fun bind(viewModel: CollectionLandingViewModel) {
        binding.viewModel = viewModel
        binding.index = adapterPosition
    }

    companion object
}
