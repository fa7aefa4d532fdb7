/*
 * Lists SecondLevelItemData rows whose numeric type picks one of three holders: a selectable row,
 * a row holding a nested list, or an empty placeholder. getItemViewType fixes the type per
 * position, onCreateViewHolder builds the holder for that type, and onBindViewHolder dispatches on
 * the holder's recorded type. The viewModel is shared by both non-empty holders, while the
 * selection callback, option type and selected position reach only the selectable row.
 */
package com.symelix.android.mvvm.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.SecondLevelFilterItemBinding
import com.symelix.android.databinding.RecyclerListBinding
import com.symelix.android.mvvm.filter.adapter.viewholder.SecondLevelItemViewHolder
import com.symelix.android.mvvm.filter.adapter.viewholder.SecondLevelViewHolder2
import com.symelix.android.mvvm.filter.model.SecondLevelItemData
import com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel
import com.symelix.android.mvvm.home.view.EmptyViewHolder

/**
 * optionType and selectedPosition are functions rather than values, so holders read the current
 * value each time they call them instead of a copy fixed at construction.
 */
class SecondLevelAdapter (
    private val items: List<SecondLevelItemData>,
    private val onSelectItem: (Int, SecondLevelItemData) -> Unit,
    val optionType: ()-> String,
    private val viewModel : SideMenuViewModel,
    private var selectedPosition : () -> Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Types other than 1 and 2 map to -1. For example, an item with type 3 gets an
     * EmptyViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].type) {
            1 -> 1
            2 -> 2
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 ->SecondLevelItemViewHolder(
                DataBindingUtil.bind<ViewDataBinding>(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.inflate_second_level_item, parent, false)
                ) as SecondLevelFilterItemBinding, onSelectItem, { optionType() }, selectedPosition, viewModel
            )
            2 -> {
                SecondLevelViewHolder2(
                    DataBindingUtil.bind<ViewDataBinding>(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.inflate_third_level_parent, parent, false)
                    ) as RecyclerListBinding, viewModel
                )
            }
            else -> {
                EmptyViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.empty_layout, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A type -1 holder falls into the else branch, where the safe cast to
        // SecondLevelItemViewHolder fails and nothing is bound, leaving the empty layout as
        // inflated.
        when (holder.itemViewType) {
            2 -> {
                (holder as? SecondLevelViewHolder2)?.bindItem(items[position])
            }
            else -> {
                (holder as? SecondLevelItemViewHolder)?.bindItem(items[position])
            }
        }
    }

    override fun getItemCount(): Int = items.size

}
