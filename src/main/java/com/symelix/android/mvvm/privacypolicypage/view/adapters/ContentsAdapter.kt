/*
 * Lists one row per policy section, sized by the view model's contentsCount. Each row gets its own
 * DetailsAdapter built with that row's position, so the nested list reads only that section's
 * details. The adapter must be created after setPageModel, because the count is forced non-null
 * and throws while no page model is stored.
 */
package com.symelix.android.mvvm.privacypolicypage.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.PrivacyPolicyBindingImpl
import com.symelix.android.mvvm.privacypolicypage.view_model.PrivacyPolicyViewModel

class ContentsAdapter(private val viewModel: PrivacyPolicyViewModel): RecyclerView.Adapter<ContentsAdapter.ContentsViewHolder>() {



    override fun onBindViewHolder(holder: ContentsViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentsViewHolder {
        return ContentsViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.privacy_content_lyt, parent, false), viewModel
        )
    }

    override fun getItemCount(): Int {
        return viewModel.contentsCount!!
    }

    class ContentsViewHolder(private val binding: PrivacyPolicyBindingImpl, private val viewModel: PrivacyPolicyViewModel) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // adapterPosition is read at bind time, and a new inner adapter is built on each bind,
            // so a recycled row never keeps the previous section's details.
            val adapter = DetailsAdapter(viewModel, adapterPosition)
            binding.adapter = adapter
            binding.viewModel = viewModel
            binding.position = adapterPosition
        }
    }
}
