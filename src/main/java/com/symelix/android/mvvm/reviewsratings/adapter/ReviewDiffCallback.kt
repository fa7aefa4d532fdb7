/*
 * Tells DiffUtil that two reviews are the same row when their ids match, and unchanged when they
 * are equal.
 */
package com.symelix.android.mvvm.reviewsratings.adapter

import androidx.recyclerview.widget.DiffUtil
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel

class ReviewDiffCallback : DiffUtil.ItemCallback<ReviewModel>() {

    override fun areItemsTheSame(oldItem: ReviewModel, newItem: ReviewModel): Boolean {
        // Two reviews with null ids count as the same item.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ReviewModel, newItem: ReviewModel): Boolean {
        return oldItem == newItem
    }
}
