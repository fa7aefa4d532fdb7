/*
 * Shows a fixed list of SBSecondLevelItemData as large tiles, each built from the large_tile_item
 * layout and handed to an SBTitledItemViewHolder together with the selection callback. The list is
 * read by position and never changed here, so getItemCount and the bound position always refer to
 * the same element.
 */
package com.symelix.android.mvvm.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.FilterItemBinding3
import com.symelix.android.mvvm.filter.adapter.viewholder.SBTitledItemViewHolder
import com.symelix.android.mvvm.filter.model.SBSecondLevelItemData

class LargeTileAdapter(
    private val items: List<SBSecondLevelItemData>,
    private val onSelectItem: (Int, SBSecondLevelItemData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Maps an item type of 1 to view type 1 and any other value to 2. onCreateViewHolder ignores
     * the view type, so both kinds get the same holder and layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].type) {
            1 -> 1
            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SBTitledItemViewHolder(
            DataBindingUtil.bind<ViewDataBinding>(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.large_tile_item, parent, false)
            ) as FilterItemBinding3, onSelectItem
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SBTitledItemViewHolder)?.bindItem(items[position])
    }

    override fun getItemCount(): Int = items.size

}
