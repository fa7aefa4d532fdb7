/*
 * Shows a fixed list of SBSecondLevelItemData as short tiles, each wrapped in an SBItemViewHolder
 * that also receives the selection callback. There is no getItemViewType override, so every row
 * shares the default view type and one pool of recycled holders.
 */
package com.symelix.android.mvvm.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.FilterSecondLevelBinding2
import com.symelix.android.mvvm.filter.adapter.viewholder.SBItemViewHolder
import com.symelix.android.mvvm.filter.model.SBSecondLevelItemData

class ShortTileAdapter(
    private val items: List<SBSecondLevelItemData>,
    private val onSelectItem: (Int, SBSecondLevelItemData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every view type gets the same layout. The cast throws if short_tile_item does not bind to
     * FilterSecondLevelBinding2.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with attachToRoot false lets RecyclerView attach the view itself. The binding
        // is then cast to the generated class the holder expects.
        return SBItemViewHolder(
            DataBindingUtil.bind<ViewDataBinding>(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.short_tile_item, parent, false)
            ) as FilterSecondLevelBinding2, onSelectItem
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SBItemViewHolder)?.bindItem(items[position])
    }

    override fun getItemCount(): Int = items.size

}
