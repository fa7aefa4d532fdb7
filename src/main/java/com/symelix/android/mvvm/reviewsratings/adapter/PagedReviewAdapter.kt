/*
 * Paged adapter that shows ReviewModel rows with the inflate_review layout, using
 * ReviewDiffCallback to match and compare items between pages. Every ReviewViewHolder gets the
 * shared view model and true as its third argument, where ReviewListAdapter passes false for the
 * same holder.
 */
package com.symelix.android.mvvm.reviewsratings.adapter

import android.view.ViewGroup
import com.symelix.android.R
import com.symelix.android.databinding.ReviewItemBinding
import com.symelix.android.mvvm.base.BasePagedAdapter
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel
import com.symelix.android.mvvm.reviewsratings.viewHolder.ReviewViewHolder
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel

class PagedReviewAdapter(private val viewModel: CustomerReviewsViewModel) :
    BasePagedAdapter<ReviewModel, ReviewViewHolder>(ReviewDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        return ReviewViewHolder(
            this.createBinding(R.layout.inflate_review, parent) as ReviewItemBinding,
            viewModel,
            true
        )
    }
}
