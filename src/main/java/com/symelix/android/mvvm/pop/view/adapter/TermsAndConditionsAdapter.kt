/*
 * Lists the terms and conditions sections of the payment page, each with a nested list of
 * sub-items. The count comes from viewModel.getPaymentItemCount(). Each row binds the view model
 * and its position, then attaches a fresh TermsSubAdapter for that position directly to its inner
 * RecyclerView.
 */
package com.symelix.android.mvvm.pop.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.PopItemBinding3
import com.symelix.android.mvvm.pop.viewmodel.PaymentPageViewModel

class TermsAndConditionsAdapter(
    private val viewModel: PaymentPageViewModel
) : RecyclerView.Adapter<TermsAndConditionsAdapter.TermsAndConditionsViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = TermsAndConditionsViewHolder(
        DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.cl_pop_t_and_c_main_lyt,
            viewGroup,
            false
        ) as PopItemBinding3, viewModel
    )

    override fun getItemCount(): Int {
        return viewModel.getPaymentItemCount()
    }

    override fun onBindViewHolder(holder: TermsAndConditionsViewHolder, position: Int) {
        holder.bind()
    }

    class TermsAndConditionsViewHolder(
        private val binding: PopItemBinding3,
        private val viewModel: PaymentPageViewModel
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.viewModel = viewModel
            binding.position = adapterPosition
            // With nested scrolling turned off, the inner list does not join in nested scrolling,
            // so drags are left to the outer scrolling parent.
            binding.recyclerView.isNestedScrollingEnabled = false
            // Example: row 1 gets TermsSubAdapter(viewModel, 1), whose count is
            // viewModel.getSubItemCount(1).
            binding.recyclerView.adapter = TermsSubAdapter(viewModel, adapterPosition)
        }
    }
}
