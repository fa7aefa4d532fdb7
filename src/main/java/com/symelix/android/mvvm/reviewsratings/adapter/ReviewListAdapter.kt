/*
 * Non-paged adapter over the reviews in viewModel.reviewResponse, using the same holder as
 * PagedReviewAdapter but with false as its third argument. The list is taken from the response
 * when the adapter is built, while the row count is worked out again on every call.
 */
package com.symelix.android.mvvm.reviewsratings.adapter

import android.view.ViewGroup
import com.symelix.android.R
import com.symelix.android.databinding.ReviewItemBinding
import com.symelix.android.mvvm.base.BaseAdapter2
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel
import com.symelix.android.mvvm.reviewsratings.viewHolder.ReviewViewHolder
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel

class ReviewListAdapter(
  private val viewModel: CustomerReviewsViewModel
) : BaseAdapter2<ReviewModel, ReviewViewHolder>(viewModel.reviewResponse?.reviews as ArrayList<ReviewModel>?) {

  // Shows at most pageNumber reviews.
  override fun getItemCount(): Int {
    // For example, pageNumber 5 with 12 reviews gives 5, pageNumber 20 gives 12, and no response
    // gives 0; raising pageNumber and notifying the adapter shows more rows.
    return if (viewModel.pageNumber < (viewModel.reviewResponse?.reviews?.size ?: 0)) {
      viewModel.pageNumber
    } else {
      viewModel.reviewResponse?.reviews?.size ?: 0
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
    return ReviewViewHolder(
      this.createBinding(R.layout.inflate_review, parent) as ReviewItemBinding,
      viewModel,
      false
    )
  }
}
