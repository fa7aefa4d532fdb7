/*
 * Binds one thumbnail of a review's image grid. It loads the image rounded with 40 passed to
 * AppUtils.loadRoundedImage. It then hands the binding the view model and the review, plus two
 * indices: the position given at construction as ratingIndex, and this holder's own
 * absoluteAdapterPosition as ratingValue.
 */
package com.symelix.android.mvvm.reviewsratings.viewHolder

import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.ReviewRatingBinding3
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewImageModel
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel

class ReviewImageGridViewHolder(
    private val position: Int,
    view: ReviewRatingBinding3,
    private val viewModel: CustomerReviewsViewModel,
    private val reviewData: ReviewModel
) : BaseViewHolder<ReviewImageModel, ReviewRatingBinding3>(view) {

    override fun bindItem(data: ReviewImageModel) {
        AppUtils.loadRoundedImage(binding.ratingImage, data.url, 40)
        binding.reviewViewModel = viewModel
        binding.ratingIndex = position
        binding.ratingValue = absoluteAdapterPosition
        binding.reviewModel = reviewData
    }
}
