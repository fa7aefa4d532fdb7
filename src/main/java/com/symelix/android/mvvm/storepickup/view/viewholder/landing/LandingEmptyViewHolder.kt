/*
 * Placeholder row for bindings the factory does not recognise; it holds an EmptyBinding, and its
 * bind does nothing, whatever view model or position it gets.
 */
package com.symelix.android.mvvm.storepickup.view.viewholder.landing

import com.symelix.android.databinding.EmptyBinding
import com.symelix.android.mvvm.storepickup.view.viewholder.StorePickupViewHolder
import com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel

class LandingEmptyViewHolder(itemBinding: EmptyBinding) :
    StorePickupViewHolder(itemBinding) {
    override fun bind(viewModel: StorePickUpLandingViewModel, position: Int) {}
}
