/*
 * Text row for StorePickupBinding4; bind gives the layout the shared view model and the position
 * so its expressions can look up this row's data.
 */
package com.symelix.android.mvvm.storepickup.view.viewholder.landing

import com.symelix.android.databinding.StorePickupBinding4
import com.symelix.android.mvvm.storepickup.view.viewholder.StorePickupViewHolder
import com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel

class LandingTextViewHolder(private val itemViewBinding: StorePickupBinding4) :
    StorePickupViewHolder(itemViewBinding) {
    override fun bind(viewModel: StorePickUpLandingViewModel, position: Int) {
        itemViewBinding.viewModel = viewModel
        itemViewBinding.position = position
    }
}
