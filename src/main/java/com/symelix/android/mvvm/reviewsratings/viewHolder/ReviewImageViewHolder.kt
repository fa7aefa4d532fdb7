/*
 * Binds one image thumbnail, loaded rounded through AppUtils.loadRoundedImage. Both indices come
 * from the view model, indexOfImageKey and getImageIndex, looked up by the image itself rather
 * than by the holder's position.
 */
package com.symelix.android.mvvm.reviewsratings.viewHolder

import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.ReviewRatingBinding
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewImageModel
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel

class ReviewImageViewHolder(
    view: ReviewRatingBinding,
    private val viewModel: CustomerReviewsViewModel
) : BaseViewHolder<ReviewImageModel, ReviewRatingBinding>(view) {

    override fun bindItem(data: ReviewImageModel) {
        AppUtils.loadRoundedImage(binding.ratingIcon, data.url, 40)
        binding.reviewCount = viewModel.indexOfImageKey(data)
        binding.ratingValue = viewModel.getImageIndex(data)
        binding.reviewsRatingsViewModel = viewModel
    }
}
