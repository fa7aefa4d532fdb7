/*
 * Adapter for one review's images, each shown with the inflate_review_image layout in a
 * ReviewImageGridViewHolder. Every holder it creates gets the same position, view model and owning
 * ReviewModel. All cells of one adapter therefore share the owning review's position and data.
 */
package com.symelix.android.mvvm.reviewsratings.adapter

import android.view.ViewGroup
import com.symelix.android.R
import com.symelix.android.databinding.ReviewItemBinding2
import com.symelix.android.mvvm.base.BaseAdapter2
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewImageModel
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel
import com.symelix.android.mvvm.reviewsratings.viewHolder.ReviewImageGridViewHolder
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel

class ReviewImageListAdapter(
    list: ArrayList<ReviewImageModel>,
    private val viewModel: CustomerReviewsViewModel,
    private val position: Int,
    private val reviewData: ReviewModel
) : BaseAdapter2<ReviewImageModel, ReviewImageGridViewHolder>(list) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReviewImageGridViewHolder {
        // The position is the one given to the adapter, not the cell's own index in this list.
        return ReviewImageGridViewHolder(
            position, this.createBinding(R.layout.inflate_review_image, parent) as ReviewItemBinding2, viewModel,
            reviewData
        )
    }
}
