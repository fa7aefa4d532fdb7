/*
 * Acts as the outer list of the passbook page, sized by viewModel.listSize, with one row per plan.
 * Each row binds the view model and its position and receives a new ActivePlanAdapter for that
 * position. The nested list's size therefore comes from viewModel.getItemCount for that row.
 */
package com.symelix.android.mvvm.pop.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.PopListBinding2
import com.symelix.android.mvvm.pop.viewmodel.CLPopPassbookPageViewModel

class PassbookPlanAdapter(
    private val viewModel: CLPopPassbookPageViewModel,
) : RecyclerView.Adapter<PassbookPlanAdapter.PassbookPlanViewHolder>() {

    private fun inflateHolder(parent: ViewGroup): PassbookPlanViewHolder {
        return PassbookPlanViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cl_pop_passbook_plan_lyt,
                parent,
                false
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassbookPlanViewHolder =
        inflateHolder(parent)

    override fun getItemCount(): Int {
        return viewModel.listSize
    }

    override fun onBindViewHolder(holder: PassbookPlanViewHolder, position: Int) {
        holder.bind(viewModel)
    }

    class PassbookPlanViewHolder(
        private val binding: PopListBinding2,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: CLPopPassbookPageViewModel) {
            binding.viewModel = viewModel
            binding.position = adapterPosition
            // A fresh inner adapter is made on every bind because recycled holders move between
            // rows. For example, a holder rebound to row 3 gets ActivePlanAdapter(viewModel, 3).
            binding.adapter = ActivePlanAdapter(viewModel, adapterPosition)
        }
    }
}
