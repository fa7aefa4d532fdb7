/*
 * Pincode list row that extends RecyclerView.ViewHolder directly, so the landing factory does not
 * create it; bind passes the view model, the row's pincode index and the selected index to the
 * layout.
 */
package com.symelix.android.mvvm.storepickup.view.viewholder.landing

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.StorePickupBinding2
import com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel

class LandingListViewHolder(private val itemBinding: StorePickupBinding2) :
    RecyclerView.ViewHolder(itemBinding.root) {
    fun bind(viewModel: StorePickUpLandingViewModel, pincodeIndex: Int, selectedIndex: Int) {
        itemBinding.viewModel = viewModel
        itemBinding.pincodeIndex = pincodeIndex
        itemBinding.selectedIndex = selectedIndex
    }
}
