/*
 * Binds a search widget row, passing the listener to the layout as fragment and the widget item
 * when the view type carries one.
 */
package com.symelix.android.mvvm.home.view

import com.symelix.android.databinding.SearchWidgetBinding
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.adapter.BaseHomeViewHolder

class SearchWidgetVh(private val binding: SearchWidgetBinding): BaseHomeViewHolder(binding.root) {
    override fun bind(viewType: HomeViewType, position: Int, listener: HomeViewListener?) {
        binding.fragment = listener
        (viewType as? HomeViewType.SearchWidget)?.let{
            // Without an item, the previous bind's searchWidget stays.
            it.item?.let{item->
                binding.searchWidget = item
            }
        }
    }
}
