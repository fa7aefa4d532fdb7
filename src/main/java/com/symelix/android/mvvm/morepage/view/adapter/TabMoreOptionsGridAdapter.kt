/*
 * Fills a grid of data-bound cells for one tab of the more page. Each cell gets the shared
 * MorePageViewModel along with the tab index and its own position. The cell count also comes from
 * the view model for that tab, so the grid's contents live there.
 */
package com.symelix.android.mvvm.morepage.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.MorePageBinding4
import com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel

class TabMoreOptionsGridAdapter(val viewModel: MorePageViewModel, val tabIndex: Int) :
    RecyclerView.Adapter<TabMoreOptionsGridAdapter.TabMoreOptionsGridViewHolder>() {

    inner class TabMoreOptionsGridViewHolder(private val binding: MorePageBinding4) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.viewModel = viewModel
            // The tab index goes into pageSize and the cell position into pageIndex; together they
            // tell the layout which cell of which tab it shows.
            binding.pageSize = tabIndex
            binding.pageIndex = position


        }
    }

    override fun onBindViewHolder(holder: TabMoreOptionsGridViewHolder, position: Int) {
        holder.bind(position = position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TabMoreOptionsGridViewHolder {
        val binding: MorePageBinding4 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.tab_more_options_grid_item,
            parent,
            false
        )
        return TabMoreOptionsGridViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return viewModel.getItemCount(tabIndex)
    }
}
