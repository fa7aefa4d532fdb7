/*
 * Lists one row per feedback question, and each row holds its own RatingValueAdapter for that
 * question's options. The item count and all row state come from the shared
 * ThankYouFeedbackViewModel, so the adapter keeps no data of its own.
 */
package com.symelix.android.mvvm.thankyou.main.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.ThankYouBinding3
import com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouFeedbackViewModel

class FeedbackAdapter(private val viewModel: ThankYouFeedbackViewModel) :
    RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder>() {


    override fun onBindViewHolder(holder: FeedbackViewHolder, position: Int) {
        holder.bindItem()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.thankyou_feedback_ui,
            parent,
            false
        )
        // The cast holds only if thankyou_feedback_ui generates ThankYouBinding3; otherwise it
        // throws ClassCastException.
        return FeedbackViewHolder(binding as ThankYouBinding3, viewModel)
    }

    override fun getItemCount(): Int {
        // Throws NullPointerException when the view model reports a null count.
        return viewModel.getFeedbackRatingCount()!!
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so RecyclerView never reuses one question's holder
        // for another question.
        return position;
    }


    class FeedbackViewHolder(
        private val binding: ThankYouBinding3,
        private val viewModel: ThankYouFeedbackViewModel
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem() {
            binding.apply {
                // A fresh inner adapter is created on every bind, with the row's adapterPosition
                // as its question index.
                this.adapter = RatingValueAdapter(adapterPosition, this@FeedbackViewHolder.viewModel)
                this.position = adapterPosition
                this.viewModel = this@FeedbackViewHolder.viewModel
            }
        }
    }
}
