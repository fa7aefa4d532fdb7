/*
 * Shows one row per gift held by GiftLandingViewModel, inflating the same layout for each and
 * binding every holder to the shared view model. The holder then reads its own row by position.
 * The row count comes from getGiftCount, so the list is empty until gifts are loaded.
 */
package com.symelix.android.mvvm.gifting.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.symelix.android.R
import com.symelix.android.mvvm.gifting.view.viewholder.GiftLandingViewHolder
import com.symelix.android.mvvm.gifting.viewmodel.GiftLandingViewModel
import com.symelix.android.mvvm.util.view.BaseViewHolder

class GiftLandingAdapter(private val viewModel: GiftLandingViewModel) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * The unchecked cast holds because onCreateViewHolder only ever creates GiftLandingViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as BaseViewHolder<GiftLandingViewModel>).bind(viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return GiftLandingViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_item_gift_landing_page, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return viewModel.getGiftCount()
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
