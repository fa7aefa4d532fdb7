/*
 * Data-bound row for StorePickupBinding6 that passes the shared view model and its position to the
 * layout, which reads what it shows from them.
 */
package com.symelix.android.mvvm.storepickup.view.viewholder.landing

import com.symelix.android.databinding.StorePickupBinding6
import com.symelix.android.mvvm.storepickup.view.viewholder.StorePickupViewHolder
import com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel

class LandingItemViewHolder(private val itemDataBinding: StorePickupBinding6) :
    StorePickupViewHolder(itemDataBinding) {
    override fun bind(viewModel: StorePickUpLandingViewModel, position: Int) {
        itemDataBinding.viewModel = viewModel
        itemDataBinding.position = position
    }
}
