/*
 * Lists the detail paragraphs of one section, fixed by sectionIndex when the adapter is built.
 * Each row binds its own position, the section index and the view model into the layout, which
 * then looks up the text and bullet visibility through the view model.
 */
package com.symelix.android.mvvm.privacypolicypage.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.PrivacyPolicyBinding3
import com.symelix.android.mvvm.privacypolicypage.view_model.PrivacyPolicyViewModel

class DetailsAdapter(private val viewModel: PrivacyPolicyViewModel, private val sectionIndex: Int): RecyclerView.Adapter<DetailsAdapter.DetailsViewHolder>() {



    override fun onBindViewHolder(holder: DetailsViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsViewHolder {
        return DetailsViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.privacy_details_lyt, parent, false), viewModel, sectionIndex
        )
    }

    override fun getItemCount(): Int {
        // Throws while no page model is stored, and an out-of-range sectionIndex throws from the
        // list lookup.
        return viewModel.getDetailsCount(sectionIndex)!!
    }

    class DetailsViewHolder(private val binding: PrivacyPolicyBinding3, private val viewModel: PrivacyPolicyViewModel, private val sectionIndex: Int) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // pageCount receives the detail position and pageIndex the section index; the layout
            // passes both back to the view model's lookups.
            binding.pageCount = adapterPosition
            binding.pageIndex = sectionIndex
            binding.privacyViewModel = viewModel
        }
    }
}
