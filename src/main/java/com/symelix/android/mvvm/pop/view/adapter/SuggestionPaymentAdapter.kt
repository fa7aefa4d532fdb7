/*
 * Shows suggested payment amounts on the form page as fixed-width cards, with the count taken from
 * viewModel.getItemCount(). Each bind sets the card width from viewModel.getPaymentMode() and
 * gives the binding the row position and the form view model.
 */
package com.symelix.android.mvvm.pop.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.PopListBinding3
import com.symelix.android.mvvm.pop.viewmodel.PopFormViewModel

class SuggestionPaymentAdapter(
    private val viewModel: PopFormViewModel
) : RecyclerView.Adapter<SuggestionPaymentAdapter.SuggestionPaymentViewHolder>() {

    /**
     * Each position is its own view type, so holders are not recycled between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = SuggestionPaymentViewHolder(
        DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.cl_pop_suggestion_amount_payment_page,
            viewGroup,
            false
        ) as PopListBinding3, viewModel
    )

    override fun getItemCount(): Int {
        return viewModel.getItemCount()
    }

    override fun onBindViewHolder(holder: SuggestionPaymentViewHolder, position: Int) {
        holder.bind()
    }

    class SuggestionPaymentViewHolder(
        private val binding: PopListBinding3,
        private val viewModel: PopFormViewModel
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            val params = binding.contentLayout.layoutParams
            // getPaymentMode() is used as a length here: it is divided by 3.3 and truncated, so
            // 990 gives 300 pixels. Setting layoutParams again after changing the width is what
            // triggers the relayout.
            params.width = (viewModel.getPaymentMode() / 3.3).toInt()
            binding.contentLayout.layoutParams = params
            binding.selectedPosition = adapterPosition
            binding.popListViewModel = viewModel
        }
    }
}
