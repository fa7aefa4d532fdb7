/*
 * Gives the paging library a new AllReviewSource for the product each time the Pager asks, reading
 * the view model's page limit at that moment or 10 when it has no config.
 */
package com.symelix.android.mvvm.reviewsratings.viewmodel

import androidx.paging.PagingSource
import com.symelix.android.mvvm.reviewsratings.adapter.AllReviewSource
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel

class ReviewPagingFactory(
    private val sku: String,
    private val viewModel: CustomerReviewsViewModel
) : () -> PagingSource<Int, ReviewModel> {
    override fun invoke(): PagingSource<Int, ReviewModel> =
        AllReviewSource(
            sku,
            viewModel.reviewConfig?.reviewsLimit ?: 10
        )
}
