/*
 * Shows the suggested amount options on the landing page as a row of fixed-width cards. The count
 * comes from viewModel.getOptionCount(count). Each bind first sets the card width from the view
 * model, then passes the row's position, count and the view model to the binding.
 */
package com.symelix.android.mvvm.pop.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.PopupSelectorBinding
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel

class SuggestionAmountAdapter(
    private val viewModel: CLPopLandingViewModel,
    private val count: Int,
) : RecyclerView.Adapter<SuggestionAmountAdapter.SuggestionAmountViewHolder>() {

    /**
     * Using the position as the view type ties each holder to a single position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = SuggestionAmountViewHolder(
        DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.cl_landing_suggestion_amt_lyt,
            viewGroup,
            false
        ) as PopupSelectorBinding,
        viewModel,
        count
    )

    override fun getItemCount(): Int {
        return viewModel.getOptionCount(count)
    }

    override fun onBindViewHolder(holder: SuggestionAmountViewHolder, position: Int) {
        holder.bind()
    }

    class SuggestionAmountViewHolder(
        private val binding: PopupSelectorBinding,
        private val viewModel: CLPopLandingViewModel,
        private val count: Int,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            val params = binding.container.layoutParams
            // The width is currentTab divided by 3.3 and truncated, so 1080 gives 327 pixels and
            // about 3.3 cards fit in that span. Assigning layoutParams back to the view makes it
            // request a new layout.
            params.width = (viewModel.currentTab / 3.3).toInt()
            binding.container.layoutParams = params
            binding.startIndex = adapterPosition
            binding.endIndex = count
            binding.viewModel = viewModel
        }
    }
}
