/*
 * Binds a collections-carousel entry of the home list: bind acts only on
 * HomeViewType.CollectionsCarousel, handing the carousel model, a new CollectionCarouselAdapter
 * over its items, the listener, position and title to the data binding, while any other view type
 * leaves the views unchanged.
 */
package com.symelix.android.mvvm.home.view

import com.symelix.android.databinding.CollectionsCarouselBinding
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.adapter.BaseHomeViewHolder
import com.symelix.android.mvvm.home.view.adapter.CollectionCarouselAdapter

class CollectionsCarouselViewHolder(private val binding: CollectionsCarouselBinding) :
    BaseHomeViewHolder(binding.root) {

    override fun bind(viewType: HomeViewType, position: Int, listener: HomeViewListener?) {
        when (viewType) {
            is HomeViewType.CollectionsCarousel -> {

                binding.carouselModel = viewType.collectionsCarouselModel

                // A new adapter is built on each bind; a null carousel model yields a null adapter
                // and a null title.
                val adapter =
                    viewType.collectionsCarouselModel?.let {
                        CollectionCarouselAdapter(
                            listener,
                            position,
                            it.items
                        )
                    }

                binding.adapter=adapter

                binding.homeView=listener

                binding.position=position

                binding.title=viewType.collectionsCarouselModel?.title

            }
            else -> {}
        }

    }

}
