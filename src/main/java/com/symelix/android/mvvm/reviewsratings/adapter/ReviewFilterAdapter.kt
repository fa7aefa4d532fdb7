/*
 * Adapter for a list of TagItem rows using the inflate_review_filter layout. Each TagViewHolder
 * gets the view model, the optional review, the expanded and header flags and maxItems exactly as
 * this adapter holds them. Values are read when a holder is created, so every holder sees the
 * current ones.
 */
package com.symelix.android.mvvm.reviewsratings.adapter

import android.view.ViewGroup
import com.symelix.android.R
import com.symelix.android.databinding.ReviewTagItemBinding
import com.symelix.android.mvvm.base.BaseAdapter2
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel
import com.symelix.android.mvvm.reviewsratings.model.uimodel.TagItem
import com.symelix.android.mvvm.reviewsratings.viewHolder.TagViewHolder
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel

class ReviewFilterAdapter(
    filterList: ArrayList<TagItem>,
    private val viewModel: CustomerReviewsViewModel,
    private var reviewModel: ReviewModel?,
    private var expanded: Boolean,
    private val showHeader: Boolean,
    private val maxItems: Int?
) : BaseAdapter2<TagItem, TagViewHolder>(filterList) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        return TagViewHolder(
            this.createBinding(R.layout.inflate_review_filter, parent) as ReviewTagItemBinding,
            viewModel,
            reviewModel,
            expanded,
            showHeader,
            maxItems
        )
    }
}
