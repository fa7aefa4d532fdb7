/*
 * Binds one tag chip. It passes the holder's constructor flags into the binding as enabled
 * (clickable) and checked (showAll). The review and tagIndex are set only when non-null, so a
 * rebind with null leaves the values from the previous bind in place.
 */
package com.symelix.android.mvvm.reviewsratings.viewHolder

import com.symelix.android.databinding.ReviewTagBinding2
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel
import com.symelix.android.mvvm.reviewsratings.model.uimodel.TagItem
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel

class TagViewHolder(
    view: ReviewTagBinding2,
    private val viewModel: CustomerReviewsViewModel,
    private val review: ReviewModel?,
    private val showAll: Boolean,
    private val clickable: Boolean,
    private val tagIndex: Int?
) : BaseViewHolder<TagItem, ReviewTagBinding2>(view) {

    override fun bindItem(data: TagItem) {
        binding.tagItem = data
        if (review != null)
            binding.reviewModel = review
        binding.reviewViewModel = viewModel
        binding.enabled = clickable
        binding.checked = showAll
        if (tagIndex != null)
            binding.position = tagIndex
    }
}
