/*
 * Shows the grid tiles of one landing widget. The tile count and each tile's content are read from
 * the view model by widgetIndex and position. Holders are built from a ShayaBinding.
 */
package com.symelix.android.mvvm.shaya.view.adapter.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.ShayaBinding
import com.symelix.android.mvvm.shaya.view.view_holder.landing.TileLandingViewHolder
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel

class GridAdapter(private val viewModel: ShayaLandingViewModel, private val widgetIndex:Int) : RecyclerView.Adapter<TileLandingViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // The same tile layout is used at every position, and its id is passed straight to
        // onCreateViewHolder as viewType.
        return R.layout.item_shaya_grid_sub_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileLandingViewHolder {
        val binding = DataBindingUtil.inflate<ShayaBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        // A holder created here may later be bound to any tile position through bind.
        return TileLandingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TileLandingViewHolder, position: Int) {
        holder.bind(viewModel, widgetIndex, position)
    }

    override fun getItemCount(): Int {
        // The adapter caches no items, so this count has to agree with what the holder can look up
        // at each position.
        return viewModel.getGridItemCount(widgetIndex)
    }

}
