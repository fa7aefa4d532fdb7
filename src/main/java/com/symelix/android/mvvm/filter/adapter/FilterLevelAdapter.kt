/*
 * Shows a mixed list of FirstLevelData and SecondLevelData rows, picking a layout and holder from
 * each row's runtime type. isLeft, displayPosition and selectedPosition are functions rather than
 * values, so the holders that receive them read the current state each time they call them instead
 * of a copy fixed at construction. Any other row, including null, gets an empty placeholder
 * holder.
 */
package com.symelix.android.mvvm.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.FirstLevelFilterItemBinding
import com.symelix.android.databinding.SecondLevelFilterBinding2
import com.symelix.android.mvvm.filter.adapter.viewholder.FirstLevelViewHolder
import com.symelix.android.mvvm.filter.adapter.viewholder.SecondLevelViewHolder
import com.symelix.android.mvvm.filter.model.FirstLevelData
import com.symelix.android.mvvm.filter.model.SecondLevelData
import com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel
import com.symelix.android.mvvm.home.view.EmptyViewHolder

class FilterLevelAdapter(
    private var list: List<Any?>,
    private val onClickFirstLevel: (Int, FirstLevelData) -> Unit,
    private var isLeft: () -> Boolean,
    private val viewModel: SideMenuViewModel,
    private var displayPosition: () -> Int,
    private var selectedPosition: () -> Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // View types: 1 first level, 2 second level
    override fun getItemViewType(position: Int): Int {
        // The codes 1 and 2 must match those handled in onCreateViewHolder and onBindViewHolder.
        // For example, a String or null entry gives -1, which inflates the empty layout and is
        // never bound.
        return when {
            list[position] is FirstLevelData -> {
                1
            }

            list[position] is SecondLevelData -> {
                2
            }

            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding switches on the holder's type, not the item's. The safe casts make any mismatch
        // skip binding instead of throwing.
        when (holder.itemViewType) {
            1 -> {
                list[position].let { it as? FirstLevelData }?.let { data ->
                    (holder as? FirstLevelViewHolder)?.bindItem(data)
                }
            }

            2 -> {
                list[position].let { it as? SecondLevelData }?.let { data ->
                    (holder as? SecondLevelViewHolder)?.bindItem(data)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // The view is bound generically and then cast, so this only works while
                // inflate_first_level produces a FirstLevelFilterItemBinding. Otherwise a
                // ClassCastException is thrown here.
                val binding = DataBindingUtil.bind<ViewDataBinding>(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.inflate_first_level, parent, false)
                ) as FirstLevelFilterItemBinding
                // Only first-level rows get the click callback and both position suppliers.
                // Second-level rows get isLeft instead.
                FirstLevelViewHolder(
                    binding,
                    onClickFirstLevel,
                    selectedPosition,
                    viewModel,
                    displayPosition
                )
            }

            2 -> {
                val binding = DataBindingUtil.bind<ViewDataBinding>(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.inflate_second_level, parent, false)
                ) as SecondLevelFilterBinding2
                SecondLevelViewHolder(binding, isLeft, viewModel)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.empty_layout,
                    parent, false
                )
                EmptyViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int = list.size
}
