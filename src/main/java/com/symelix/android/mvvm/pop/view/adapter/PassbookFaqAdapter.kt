/*
 * Shows one row per plan on the passbook page, with the count taken from viewModel.planCount. All
 * rows use one layout and the default view type, so holders are recycled across positions. Each
 * bind hands the binding the view model and the row's position as selectedId, and the layout reads
 * everything else from the view model.
 */
package com.symelix.android.mvvm.pop.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.PopItemBinding2
import com.symelix.android.mvvm.pop.viewmodel.CLPopPassbookPageViewModel

class PassbookFaqAdapter(
    private val viewModel: CLPopPassbookPageViewModel,
) : RecyclerView.Adapter<PassbookFaqAdapter.PassbookFaqViewHolder>() {

    private fun inflateHolder(parent: ViewGroup): PassbookFaqViewHolder {
        return PassbookFaqViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cl_pop_passbook_faq_lyt,
                parent,
                false
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassbookFaqViewHolder =
        inflateHolder(parent)

    override fun getItemCount(): Int {
        return viewModel.planCount
    }

    override fun onBindViewHolder(holder: PassbookFaqViewHolder, position: Int) {
        holder.bind(viewModel)
    }

    class PassbookFaqViewHolder(
        private val binding: PopItemBinding2,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: CLPopPassbookPageViewModel) {
            binding.viewModel = viewModel
            // Because holders move between positions, selectedId is set again on every bind rather
            // than kept from when the holder was created.
            binding.selectedId = adapterPosition
        }
    }
}
