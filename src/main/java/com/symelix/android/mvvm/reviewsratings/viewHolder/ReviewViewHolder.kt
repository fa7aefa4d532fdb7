/*
 * Binds one review row: the read-more state of its description, an optional tag list, an optional
 * image list and the age text. Each list's adapter is rebuilt on every bind, and its view is shown
 * or hidden depending on whether that list has entries.
 */
package com.symelix.android.mvvm.reviewsratings.viewHolder

import android.view.View
import com.symelix.android.databinding.ReviewsBinding
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.reviewsratings.adapter.ReviewFilterAdapter
import com.symelix.android.mvvm.reviewsratings.adapter.ReviewImageListAdapter
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel
import com.symelix.android.mvvm.reviewsratings.model.uimodel.TagItem
import com.symelix.android.mvvm.reviewsratings.utils.ReadMoreTextView
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel

class ReviewViewHolder(
    view: ReviewsBinding,
    private val viewModel: CustomerReviewsViewModel,
    private val isExpandable: Boolean
) : BaseViewHolder<ReviewModel, ReviewsBinding>(view) {

    /**
     * Writes the description's expanded state back into the bound review, so a later rebind
     * restores it through setExpand(data.isReadLess).
     */
    private val readMoreListener = object : ReviewItemListener {
        override fun onSelectionChanged(isReadLess: Boolean) {
            getItem()?.isReadLess = isReadLess
        }
    }

    private var tagAdapter: ReviewFilterAdapter? = null
    private var imageAdapter: ReviewImageListAdapter? = null

    override fun bindItem(data: ReviewModel) {
        // If descriptionView is not a ReadMoreTextView, the read-more setup is skipped.
        when (val description =
            binding.descriptionView as? ReadMoreTextView?) {
            null -> {
            }
            else -> {
                description.setReadMoreListener(readMoreListener)
                description.setExpand(data.isReadLess)
            }
        }
        // With no tags, the tag list is hidden and its adapter is cleared.
        if (data.tagList.isNullOrEmpty().not()) {
            // When the review is collapsed and has more than three tags, the first three are shown
            // plus a summary tag built with true; five tags, for example, give three tags and
            // "+2".
            tagAdapter = if ((data.tagList?.size ?: 0) > 3 && !data.isExpand) {
                val newTagList = ArrayList<TagItem>()
                newTagList.addAll(data.tagList?.subList(0, 3) ?: listOf())
                newTagList.add(TagItem(("+" + ((data.tagList?.size ?: 0) - 3)), true))
                ReviewFilterAdapter(
                    newTagList,
                    viewModel,
                    data,
                    false,
                    isExpandable,
                    adapterPosition
                )
            } else {
                // The !! is backed by the non-empty check above. The cast throws unless tagList is
                // really an ArrayList.
                ReviewFilterAdapter(
                    data.tagList!! as ArrayList<TagItem>,
                    viewModel,
                    data,
                    false,
                    isExpandable,
                    adapterPosition
                )
            }
            binding.photosList.visibility = View.VISIBLE
            binding.photosList.adapter = tagAdapter
        } else {
            binding.photosList.visibility = View.GONE
            tagAdapter = null
            binding.photosList.adapter = null
        }
        binding.reviewModel = data
        // Images go to reviewsList with absoluteAdapterPosition, while tags above receive
        // adapterPosition.
        if (data.imageUrl.isNullOrEmpty().not()) {
            imageAdapter = ReviewImageListAdapter(
                data.imageUrl!!,
                viewModel,
                absoluteAdapterPosition,
                data
            )
            binding.reviewsList.visibility = View.VISIBLE
            binding.reviewsList.adapter = imageAdapter
        } else {
            binding.reviewsList.visibility = View.GONE
            imageAdapter = null
        }
        val timestamp = data.age
        binding.likesView.text = timestamp
    }
}
