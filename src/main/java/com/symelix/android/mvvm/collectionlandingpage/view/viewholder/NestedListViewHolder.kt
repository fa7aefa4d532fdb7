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
     * The carousel adapter is built on the first bind and again whenever the holder is bound at
     * another position. Later binds at the same position reattach the same adapter.
     */
    override fun bind(viewModel: CollectionLandingViewModel) {
        if (adapter?.position != adapterPosition) {
            adapter = CarouselPagerAdapter(viewModel, position = adapterPosition)
        }
        binding.adapter = adapter
    }

    companion object
}
