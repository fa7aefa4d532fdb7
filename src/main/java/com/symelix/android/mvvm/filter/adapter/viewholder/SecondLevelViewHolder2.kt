/*
 * Binds a second-level menu item to its nested list by building a ThirdLevelAdapter from the
 * item's third-level entries and the shared view model, and setting it on the inner RecyclerView.
 */
package com.symelix.android.mvvm.filter.adapter.viewholder

import com.symelix.android.databinding.RecyclerViewBinding
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.filter.adapter.ThirdLevelAdapter
import com.symelix.android.mvvm.filter.model.SecondLevelItemData
import com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel

class SecondLevelViewHolder2(
    view: RecyclerViewBinding,
    private val viewModel: SideMenuViewModel
) : BaseViewHolder<SecondLevelItemData, RecyclerViewBinding>(view) {

    override fun bindItem(data: SecondLevelItemData) {
        // When levelThreeList is null the chain yields null, so also() clears the inner adapter
        // instead of keeping a recycled one.
        data.levelThreeList?.let {
            ThirdLevelAdapter(it, viewModel)
        }?.apply {
            this.setHasStableIds(true)
        }.also {
            viewBinding.recyclerView.adapter = it
        }
    }
}
