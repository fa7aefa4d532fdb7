/*
 * Binds a home-feed banner row: the listener and position on every bind, and the banner model when
 * the view type is a Banner.
 */
package com.symelix.android.mvvm.home.view

import com.symelix.android.databinding.BannerBinding
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.adapter.BaseHomeViewHolder

class BannerVh(private val binding: BannerBinding) : BaseHomeViewHolder(binding.root) {
    override fun bind(viewType: HomeViewType, position: Int, listener: HomeViewListener?) {
        binding.bannerAdapter = listener
        binding.position = position
        (viewType as? HomeViewType.Banner)?.let {
            it.content?.let { model->
                binding.bannerModel = model
            }
        }
    }
}
