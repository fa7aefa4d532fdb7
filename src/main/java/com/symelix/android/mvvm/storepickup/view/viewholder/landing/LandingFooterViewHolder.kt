/*
 * Footer row that hands the shared view model and its adapter position to the layout.
 */
package com.symelix.android.mvvm.storepickup.view.viewholder.landing

import com.symelix.android.databinding.StorePickupBinding5
import com.symelix.android.mvvm.storepickup.view.adapter.StorePickUpStepAdapter
import com.symelix.android.mvvm.storepickup.view.viewholder.StorePickupViewHolder
import com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel

class LandingFooterViewHolder(private val itemViewBinding: StorePickupBinding5) :
    StorePickupViewHolder(itemViewBinding) {
    override fun bind(viewModel: StorePickUpLandingViewModel, position: Int) {
        itemViewBinding.storePickupViewModel = viewModel
        // A new StorePickUpStepAdapter is built on every bind, so a recycled holder never keeps
        // the previous position's step list.
        itemViewBinding.adapter = StorePickUpStepAdapter(viewModel, position)
        itemViewBinding.position = position
    }
}
