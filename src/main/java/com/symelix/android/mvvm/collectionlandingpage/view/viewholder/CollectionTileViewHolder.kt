/*
 * Binds an introduction row: the binding created from the item view receives the view model and
 * the holder's adapter position, and no view is changed directly in code.
 */
package com.symelix.android.mvvm.collectionlandingpage.view.viewholder

import android.view.View
import com.symelix.android.databinding.IntroductionBinding
import com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel
import com.symelix.android.mvvm.util.view.BaseViewHolder

class CollectionTileViewHolder(itemView: View) :
    BaseViewHolder<CollectionLandingViewModel>(itemView) {
    private val binding = IntroductionBinding.inflate(itemView)

    override fun bind(viewModel: CollectionLandingViewModel) {
        binding.viewModel = viewModel
        binding.position = adapterPosition
    }

    companion object
}
