/*
 * Builds the rows of an occasion list. Each OccasionData item is bound by an OccasionViewHolder
 * created from the item_occasion_type layout. Every holder receives the one CartGiftWrapViewModel
 * given to the adapter, so all rows read from and report to the same view model, while
 * BaseAdapter2 holds the list.
 */
package com.symelix.android.mvvm.gifting.adapter.viewholder

import android.view.ViewGroup
import com.symelix.android.R
import com.symelix.android.databinding.GiftWrapOccasionBinding
import com.symelix.android.mvvm.base.BaseAdapter2
import com.symelix.android.mvvm.cart.giftwrap.model.OccasionData
import com.symelix.android.mvvm.cart.giftwrap.viewmodel.CartGiftWrapViewModel

class GiftWrapOccasionAdapter(
    list: List<OccasionData>,
    private val viewModel: CartGiftWrapViewModel
) : BaseAdapter2<OccasionData, OccasionViewHolder>(list) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OccasionViewHolder {
        // The cast holds only while item_occasion_type generates GiftWrapOccasionBinding. A
        // different layout fails here with a ClassCastException.
        return OccasionViewHolder(
            createBinding(R.layout.item_occasion_type, parent) as GiftWrapOccasionBinding,
            viewModel
        )
    }
}
