/*
 * Row for StorePickupBinding3 that shows a nested list through StorePickUpFaqAdapter.
 */
package com.symelix.android.mvvm.storepickup.view.viewholder.landing

import com.symelix.android.databinding.StorePickupBinding3
import com.symelix.android.mvvm.storepickup.view.adapter.StorePickUpFaqAdapter
import com.symelix.android.mvvm.storepickup.view.viewholder.StorePickupViewHolder
import com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel

class LandingStoreViewHolder(private val itemBinding: StorePickupBinding3) :
    StorePickupViewHolder(itemBinding) {
    override fun bind(viewModel: StorePickUpLandingViewModel, position: Int) {
        itemBinding.viewModel = viewModel
        itemBinding.position = position
        // The nested adapter is rebuilt on each bind with the current position, so recycled rows
        // never keep a stale list.
        itemBinding.adapter = StorePickUpFaqAdapter(viewModel, position)
    }
}
