/*
 * Adapter that shows the view model's images with the inflate_review_item_image layout through
 * ReviewImageViewHolder. viewModel.images is read only once, when the adapter is built, and every
 * holder shares the same view model.
 */
package com.symelix.android.mvvm.reviewsratings.adapter

import android.view.ViewGroup
import com.symelix.android.R
import com.symelix.android.databinding.ReviewsRatingsBinding
import com.symelix.android.mvvm.base.BaseAdapter2
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewImageModel
import com.symelix.android.mvvm.reviewsratings.viewHolder.ReviewImageViewHolder
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel

class ReviewImageAdapter(
    private val viewModel: CustomerReviewsViewModel
) : BaseAdapter2<ReviewImageModel, ReviewImageViewHolder>(viewModel.images) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewImageViewHolder {
        return ReviewImageViewHolder(
            this.createBinding(R.layout.inflate_review_item_image, parent) as ReviewsRatingsBinding, viewModel
        )
    }
}
