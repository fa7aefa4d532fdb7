/*
 * Renders a mixed list in which the runtime class of each element decides the row:
 * ShortBannerFirstLevelData becomes a first-level banner row, SBSecondLevelData a second-level
 * tile row, and anything else an empty placeholder. The same class check is repeated at bind time
 * through safe casts, so an element and its holder must agree or the row is left unbound. The
 * first-level click callback and selected position go only to banner rows, and isLeft and the
 * viewModel go only to tile rows.
 */
package com.symelix.android.mvvm.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.ShortBannerFirstLevelBinding
import com.symelix.android.databinding.FilterTileBinding
import com.symelix.android.mvvm.filter.adapter.viewholder.SBSecondLevelViewHolder
import com.symelix.android.mvvm.filter.adapter.viewholder.ShortBannerViewHolder
import com.symelix.android.mvvm.filter.model.SBSecondLevelData
import com.symelix.android.mvvm.filter.model.ShortBannerFirstLevelData
import com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel
import com.symelix.android.mvvm.home.view.EmptyViewHolder

/**
 * items is typed as List<Any> so both levels can share one list, and list order is display order.
 */
class ShortBannerAdapter(
    private var items: List<Any>,
    private val onClickFirstLevel: (Int, ShortBannerFirstLevelData?) -> Unit,
    private val viewModel: SideMenuViewModel,
    private var isLeft: () -> Boolean,
    private var selectedPosition : () -> Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * For example, a list holding a first-level item, a second-level item and a String yields view
     * types 1, 2 and -1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ShortBannerFirstLevelData -> 1
            is SBSecondLevelData -> 2
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ShortBannerViewHolder(
                DataBindingUtil.bind<ViewDataBinding>(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.short_banner_first_level_item, parent, false)
                ) as ShortBannerFirstLevelBinding, onClickFirstLevel, selectedPosition
            )
            2 -> SBSecondLevelViewHolder(
                DataBindingUtil.bind<ViewDataBinding>(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.short_banner_second_level, parent, false)
                ) as FilterTileBinding, isLeft, viewModel
            )
            else -> EmptyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.empty_layout, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // Both casts are safe, so a mismatched element or holder skips binding instead of
            // throwing.
            2 -> (items[position] as? SBSecondLevelData)?.let {
                (holder as? SBSecondLevelViewHolder)?.bindItem(it)
            }
            else -> (items[position] as? ShortBannerFirstLevelData)?.let {
                (holder as? ShortBannerViewHolder)?.bindItem(it)
            }
        }
    }

    override fun getItemCount(): Int = items.size

}
