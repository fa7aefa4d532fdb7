/*
 * Card row that extends RecyclerView.ViewHolder directly rather than the landing row base class,
 * so the StorePickupViewHolder factory never creates it.
 */
package com.symelix.android.mvvm.storepickup.view.viewholder.landing

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.StorePickupBinding
import com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel

class LandingCardViewHolder(private val itemViewBinding: StorePickupBinding) :
    RecyclerView.ViewHolder(itemViewBinding.root) {
    /**
     * Only sets binding variables; the layout expressions read them.
     */
    fun bind(viewModel: StorePickUpLandingViewModel, pickupCount: Int, storeIndex: Int) {
        itemViewBinding.viewModel = viewModel
        itemViewBinding.pickupCount = pickupCount
        itemViewBinding.storeIndex = storeIndex
    }
}
