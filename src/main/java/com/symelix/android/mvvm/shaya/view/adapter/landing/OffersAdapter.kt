/*
 * Shows the offers of one landing widget in a RecyclerView. The offer count comes from the view
 * model by widgetIndex. Each SplitLandingViewHolder reads its offer through the view model using
 * the widget index and position.
 */
package com.symelix.android.mvvm.shaya.view.adapter.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.ShayaCardBinding2
import com.symelix.android.mvvm.shaya.view.view_holder.landing.SplitLandingViewHolder
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel

class OffersAdapter(private val viewModel: ShayaLandingViewModel, private val widgetIndex:Int) : RecyclerView.Adapter<SplitLandingViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Each position uses the same offer layout, and its id serves as the view type that
        // onCreateViewHolder inflates.
        return R.layout.item_shaya_offers_sub_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SplitLandingViewHolder {
        val binding = DataBindingUtil.inflate<ShayaCardBinding2>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return SplitLandingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SplitLandingViewHolder, position: Int) {
        // Only indexes are passed, so the holder works out the offer from the view model when it
        // is bound.
        holder.bind(viewModel, widgetIndex, position)
    }

    override fun getItemCount(): Int {
        // This count sets how many positions bind asks for. A value of zero leaves the widget's
        // list empty.
        return viewModel.getOfferCount(widgetIndex)
    }

}
