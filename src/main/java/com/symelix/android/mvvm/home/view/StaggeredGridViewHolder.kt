/*
 * Binds a staggered-grid home section. It creates a new StaggeredGridAdapter for the grid model
 * and sets the title text. It then gives the title view start and end margins scaled from
 * AppConstants.scrollPosition.
 */
package com.symelix.android.mvvm.home.view

import com.symelix.android.Utils.AppConstants
import com.symelix.android.databinding.HomeSectionBinding6
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.adapter.BaseHomeViewHolder
import com.symelix.android.mvvm.home.view.adapter.StaggeredGridAdapter
import com.symelix.android.mvvm.util.bindingadapter.setEndMarginDp
import com.symelix.android.mvvm.util.bindingadapter.setStartMarginDp

class StaggeredGridViewHolder(private val binding: HomeSectionBinding6) :
    BaseHomeViewHolder(binding.root) {

    override fun bind(viewType: HomeViewType, position: Int, listener: HomeViewListener?) {
        // For any other view type, model is null, and the adapter is still built with it.
        val model = (viewType as? HomeViewType.StaggeredGrid)?.staggeredMainModel?.staggeredGridModel
        val adapter = StaggeredGridAdapter(
            listener,
            position,
            model
        )
        binding.text = (viewType as? HomeViewType.StaggeredGrid)?.staggeredMainModel?.title
        binding.adapter = adapter
        scale(30f)?.let { size ->
            binding.titleView.setStartMarginDp(size)
        }
        scale(30f)?.let { size ->
            binding.titleView.setEndMarginDp(size)
        }
    }
    /**
     * Unlike the Int version in ShortcutCardsViewHolder, this keeps the fraction: with
     * scrollPosition 640, scale(30f) is 60f, which is passed on as a dp margin.
     */
    private fun scale(value: Float?): Float? = value?.div(320)?.times(AppConstants.scrollPosition)
}
