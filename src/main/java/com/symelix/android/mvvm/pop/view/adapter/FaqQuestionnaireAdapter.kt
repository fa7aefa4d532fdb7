/*
 * Lists the questions under one FAQ entry, identified by sectionIndex and by the outer entry's row
 * position, which arrives in the parameter faqCount. The row count comes from
 * viewModel.getFaqQuestionCount with both indices. Each row passes section, entry and its own
 * position to the binding, and on tap it looks up the answer and writes it into buttonLayout.
 */
package com.symelix.android.mvvm.pop.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.PopupBinding2
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters

class FaqQuestionnaireAdapter(
    private val viewModel: CLPopLandingViewModel,
    private val sectionIndex: Int,
    private val faqCount: Int,
) : RecyclerView.Adapter<FaqQuestionnaireAdapter.FaqQuestionnaireViewHolder>() {

    /**
     * Each position gets its own view type, so holders are never shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) =
        FaqQuestionnaireViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.context),
                R.layout.cl_landing_faq_questionnarie_lyt,
                viewGroup,
                false
            ) as PopupBinding2,
            viewModel,
            sectionIndex,
            faqCount
        )

    override fun getItemCount(): Int {
        return viewModel.getFaqQuestionCount(sectionIndex, faqCount)
    }

    override fun onBindViewHolder(holder: FaqQuestionnaireViewHolder, position: Int) {
        holder.bind()
    }

    class FaqQuestionnaireViewHolder(
        private val binding: PopupBinding2,
        private val viewModel: CLPopLandingViewModel,
        private val sectionIndex: Int,
        private val faqCount: Int,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The three Res variables receive index values, not resource ids: the section, the
            // entry and the question position, in that order.
            binding.iconRes = sectionIndex
            binding.messageRes = faqCount
            binding.titleRes = adapterPosition
            binding.viewModel = viewModel
            // Each bind replaces any earlier listener. adapterPosition is read at tap time, not at
            // bind time, and a null answer leaves the text as it was.
            binding.container.setOnClickListener {
                val answer = viewModel.getFaqAnswer(sectionIndex, faqCount, adapterPosition)
                answer?.let { value -> TextBindingAdapters.bindText(binding.buttonLayout, value) }
            }
        }
    }
}
