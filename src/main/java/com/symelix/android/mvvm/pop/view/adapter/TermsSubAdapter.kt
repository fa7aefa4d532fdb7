/*
 * Lists the sub-items of one terms section, chosen by sectionIndex. The count is
 * viewModel.getSubItemCount(sectionIndex). Each row gives the binding the view model, the section
 * as second and its own position as first, and the layout uses that pair of indices.
 */
package com.symelix.android.mvvm.pop.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.PopTitleBinding
import com.symelix.android.mvvm.pop.viewmodel.PaymentPageViewModel

class TermsSubAdapter(
    private val viewModel: PaymentPageViewModel,
    private val sectionIndex: Int,
) : RecyclerView.Adapter<TermsSubAdapter.TermsSubViewHolder>() {

    /**
     * Using the position as the view type gives each row its own holder pool, so holders are not
     * reused across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = TermsSubViewHolder(
        DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.cl_pop_t_and_c_sub_adapter,
            viewGroup,
            false
        ) as PopTitleBinding, viewModel, sectionIndex
    )

    override fun getItemCount(): Int {
        return viewModel.getSubItemCount(sectionIndex)
    }

    override fun onBindViewHolder(holder: TermsSubViewHolder, position: Int) {
        holder.bind()
    }

    class TermsSubViewHolder(
        private val binding: PopTitleBinding,
        private val viewModel: PaymentPageViewModel,
        private val sectionIndex: Int,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.viewModel = viewModel
            // Example: the third item of section 1 gets second 1 and first 2.
            binding.second = sectionIndex
            binding.first = adapterPosition
        }
    }
}
