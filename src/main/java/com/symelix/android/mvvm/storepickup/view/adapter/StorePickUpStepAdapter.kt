/*
 * Lists the pickup steps of one group. It mirrors the FAQ adapter but asks the view model for
 * getChildCount and binds LandingListViewHolder rows inflated from the step layout. Each holder
 * fills itself from the view model using the group index and its own position.
 */
package com.symelix.android.mvvm.storepickup.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.symelix.android.R
import com.symelix.android.databinding.StorePickupBinding2
import com.symelix.android.mvvm.storepickup.view.viewholder.landing.LandingListViewHolder
import com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel

class StorePickUpStepAdapter(
    private val viewModel: StorePickUpLandingViewModel,
    private val groupIndex: Int
) : RecyclerView.Adapter<LandingListViewHolder>() {

    override fun onBindViewHolder(holder: LandingListViewHolder, position: Int) {
        holder.bind(viewModel, groupIndex, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandingListViewHolder {
        val binding: ViewDataBinding = DataBindingUtil
            .inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_store_pickup_step,
                parent,
                false
            )
        // Throws ClassCastException if the step layout's generated binding is not
        // StorePickupBinding2.
        return LandingListViewHolder(binding as StorePickupBinding2)
    }

    override fun getItemCount(): Int {
        // A zero count leaves the list empty.
        return viewModel.getChildCount(groupIndex)
    }

    /**
     * Each position becomes its own view type, so holders are pooled per position; the view type
     * passed to onCreateViewHolder is not used.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
