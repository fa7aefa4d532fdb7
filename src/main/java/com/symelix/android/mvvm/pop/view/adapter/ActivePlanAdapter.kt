/*
 * Supplies the rows of one plan's nested list on the passbook page, with the plan fixed by
 * planIndex at construction. The row count comes from viewModel.getItemCount(planIndex). Every row
 * inflates the same layout and gives its binding the shared view model plus two indices, and the
 * layout's expressions use these to look up what to show.
 */
package com.symelix.android.mvvm.pop.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.PopDetailBinding
import com.symelix.android.mvvm.pop.viewmodel.CLPopPassbookPageViewModel

class ActivePlanAdapter(
    private val viewModel: CLPopPassbookPageViewModel,
    private val planIndex: Int,
) : RecyclerView.Adapter<ActivePlanAdapter.ActivePlanViewHolder>() {

    private fun inflateHolder(parent: ViewGroup): ActivePlanViewHolder {
        return ActivePlanViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cl_passbook_active_plan_lyt,
                parent,
                false
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivePlanViewHolder =
        inflateHolder(parent)

    override fun getItemCount(): Int {
        return viewModel.getItemCount(planIndex)
    }

    override fun onBindViewHolder(holder: ActivePlanViewHolder, position: Int) {
        holder.bind(viewModel, planIndex)
    }

    class ActivePlanViewHolder(private val binding: PopDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: CLPopPassbookPageViewModel, position: Int) {
            binding.viewModel = viewModel
            // The bind parameter called position carries planIndex, not the row position. For
            // example, row 2 of plan 1 gets maxCount 1 and selectedIndex 2.
            binding.maxCount = position
            binding.selectedIndex = adapterPosition
        }
    }
}
