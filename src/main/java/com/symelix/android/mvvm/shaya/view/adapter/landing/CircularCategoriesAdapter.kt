/*
 * Shows the circular categories of one landing widget in a RecyclerView. The item count comes from
 * the view model by widgetIndex. Each holder is given the view model, the widget index and the
 * item position and reads its own data from them.
 */
package com.symelix.android.mvvm.shaya.view.adapter.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.ShayaCardBinding3
import com.symelix.android.mvvm.shaya.view.view_holder.landing.LandingItemPairViewHolder
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel

class CircularCategoriesAdapter(private val viewModel: ShayaLandingViewModel, private val widgetIndex:Int) : RecyclerView.Adapter<LandingItemPairViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // The layout id doubles as the view type, so onCreateViewHolder can inflate it directly.
        // Every position uses this one layout.
        return R.layout.item_shaya_circular_categories_sub_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandingItemPairViewHolder {
        val binding = DataBindingUtil.inflate<ShayaCardBinding3>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return LandingItemPairViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LandingItemPairViewHolder, position: Int) {
        // The holder receives indexes rather than an item, so binding depends on the view model
        // still holding the widget at widgetIndex.
        holder.bind(viewModel, widgetIndex, position)
    }

    override fun getItemCount(): Int {
        // The count is read from the view model on each call, so changes to its data appear only
        // after the adapter is notified.
        return viewModel.getCategoryCount(widgetIndex)
    }

}
