package com.symelix.android.mvvm.collectionlandingpage.view.viewholder

import android.view.View
import com.symelix.android.databinding.CarouselBinding
import com.symelix.android.mvvm.collectionlandingpage.view.adapters.CarouselPagerAdapter
import com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel
import com.symelix.android.mvvm.util.view.BaseViewHolder

class NestedListViewHolder(itemView: View) :
    BaseViewHolder<CollectionLandingViewModel>(itemView) {
    private val binding: CarouselBinding = CarouselBinding.bind(itemView)
    private var adapter: CarouselPagerAdapter? = null

    /**
     * The carousel adapter is built on the first bind only and keeps that bind's view model and
     * position. Later binds reattach the same adapter.
     */
    override fun bind(viewModel: CollectionLandingViewModel) {
        if (adapter == null) {
            adapter = CarouselPagerAdapter(viewModel, position = adapterPosition)
        }
        binding.adapter = adapter
    }

    companion object
}
