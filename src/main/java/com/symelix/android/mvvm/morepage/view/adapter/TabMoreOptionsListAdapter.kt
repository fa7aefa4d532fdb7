/*
 * Lists one row per tab of the more page. Each holder is built by MoreOptionViewHolder.create from
 * that tab's title, and the shared view model is bound to it by position.
 */
package com.symelix.android.mvvm.morepage.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.mvvm.morepage.view.viewholder.MoreOptionViewHolder
import com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel

class TabMoreOptionsListAdapter(viewModel: MorePageViewModel) :
    RecyclerView.Adapter<MoreOptionViewHolder>() {

    private val viewModel = viewModel

    override fun getItemCount(): Int {
        return viewModel.getTabCount()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreOptionViewHolder {
        return MoreOptionViewHolder.create(type = viewModel.getTabTitle(index = viewType), parent = parent)
    }

    /**
     * Returning the position makes viewType equal the tab index, which onCreateViewHolder passes
     * to getTabTitle.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: MoreOptionViewHolder, position: Int) {
        holder.bind(viewModel = viewModel, position = position)
    }


}
