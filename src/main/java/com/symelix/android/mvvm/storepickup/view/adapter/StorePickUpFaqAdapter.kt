/*
 * Lists the FAQ rows of one group on the landing screen. The view model gives the row count for
 * groupIndex. Each LandingCardViewHolder fills itself from that same view model using the group
 * and its position.
 */
package com.symelix.android.mvvm.storepickup.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.symelix.android.R
import com.symelix.android.databinding.StorePickupBinding
import com.symelix.android.mvvm.storepickup.view.viewholder.landing.LandingCardViewHolder
import com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel

class StorePickUpFaqAdapter(
    private val viewModel: StorePickUpLandingViewModel,
    private val groupIndex: Int
) : RecyclerView.Adapter<LandingCardViewHolder>() {

    override fun onBindViewHolder(holder: LandingCardViewHolder, position: Int) {
        holder.bind(viewModel, groupIndex, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandingCardViewHolder {
        val binding: ViewDataBinding = DataBindingUtil
            .inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_store_pickup_faq_child,
                parent,
                false
            )
        // The cast throws ClassCastException unless the FAQ child layout generates
        // StorePickupBinding.
        return LandingCardViewHolder(binding as StorePickupBinding)
    }

    override fun getItemCount(): Int {
        // The count is read again on each call, so the list follows the view model whenever the
        // adapter is notified.
        return viewModel.getItemCount(groupIndex)
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder at the same position. onCreateViewHolder ignores the value and always inflates one
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


}
