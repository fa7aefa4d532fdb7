/*
 * Fills a list for one tab of the more page with data-bound single-view items. For each row it
 * binds the shared view model and the pair of tab index and position. It then sets the visibility
 * of four sections from four view model queries.
 */
package com.symelix.android.mvvm.morepage.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.MorePageItemBinding2
import com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel

class TabMoreOptionsSingleViewAdapter(val viewModel: MorePageViewModel, val tabIndex: Int) :
    RecyclerView.Adapter<TabMoreOptionsSingleViewAdapter.TabMoreOptionsSingleViewHolder>() {

    inner class TabMoreOptionsSingleViewHolder(private val binding: MorePageItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.moreViewModel = viewModel
            // The layout passes (firstCount, secondCount) to the view model, which takes (tab, item).
            binding.firstCount = tabIndex
            binding.secondCount = position

            // A section is visible only when the view model returns View.VISIBLE; any other answer
            // becomes GONE, so the section takes no space. For example, a query returning
            // View.INVISIBLE hides that section entirely instead of leaving a blank gap.
            binding.footerLayout.visibility =
                if (viewModel.getNotificationVisibility(tabIndex, position) == View.VISIBLE) View.VISIBLE else View.GONE

            binding.itemsLayout.visibility =
                if (viewModel.getMomentsVisibilityByCount(tabIndex, position) == View.VISIBLE) View.VISIBLE else View.GONE

            binding.arrowImage.visibility =
                if (viewModel.getMomentsItemVisibility(tabIndex, position) == View.VISIBLE) View.VISIBLE else View.GONE

            binding.contentLayout.visibility =
                if (viewModel.getMomentsVisibility(tabIndex, position) == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

    override fun onBindViewHolder(holder: TabMoreOptionsSingleViewHolder, position: Int) {
        holder.bind(position = position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TabMoreOptionsSingleViewHolder {
        val binding: MorePageItemBinding2 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.tab_more_options_single_view,
            parent,
            false
        )
        return TabMoreOptionsSingleViewHolder(binding)
    }

    /**
     * The row count comes from the view model for this tab, the same source the grid adapter uses.
     */
    override fun getItemCount(): Int {
        return viewModel.getItemCount(tabIndex)
    }
}
