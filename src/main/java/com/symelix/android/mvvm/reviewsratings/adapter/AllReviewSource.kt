/*
 * Loads one product's reviews page by page with the REVIEWSPAGINATION query and maps each API
 * Review into a ReviewModel for display. It keeps its own running offset instead of reading a key
 * from the load params. Each load advances the offset by the page size, or 10 when pageSize2 is
 * null. It returns the new offset with the mapped list, or with null when nothing usable came
 * back.
 */
package com.symelix.android.mvvm.reviewsratings.adapter

import androidx.paging.PagingSource
import com.symelix.android.mvvm.base.BasePagingSource
import com.symelix.android.mvvm.reviewsratings.ReviewsRepository
import com.symelix.android.mvvm.reviewsratings.model.apimodel.Review
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewImageModel
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel
import com.symelix.android.mvvm.reviewsratings.model.uimodel.SchemaTypes
import com.symelix.android.mvvm.reviewsratings.model.uimodel.TagItem

class AllReviewSource(private val sku: String, private val pageSize2: Int?) :
    BasePagingSource<ReviewModel>(pageSize2 ?: 10) {

    /**
     * Shared across loadPage calls; a fresh instance starts at 0, so a reload needs a new source.
     */
    private var offset = 0

    private fun Review.toReviewModel() = ReviewModel().apply {
        // Images are copied only when present; otherwise imageUrl keeps whatever ReviewModel sets
        // by default.
        if (!this@toReviewModel.images.isNullOrEmpty()) { val imageList = arrayListOf<ReviewImageModel>()
            this@toReviewModel.images!!.forEach {
                imageList.add(ReviewImageModel(it.url, it.reviewId, it.imageId))
            }
            imageUrl = imageList
        }
        comments = this@toReviewModel.comment
        ratings = this@toReviewModel.rating
        reviewerName = this@toReviewModel.reviewer?.name
        isVerifiedPurchase = this@toReviewModel.verifiedPurchase
        id = this@toReviewModel.id
        createdAt = this@toReviewModel.createdAt
        age = this@toReviewModel.age
        val positiveTag = this@toReviewModel.reviewTags?.positiveTags
        val negativeTag = this@toReviewModel.reviewTags?.negativeTags
        // The rating picks which tag list is shown, e.g. rating 4 gives positiveTags and rating 3
        // gives negativeTags.
        tagList = filterTags(positiveTag, negativeTag, this@toReviewModel.rating)
    }

    // Ratings above 3 show the positive tags, all others the negative ones.
    private fun filterTags(
        positiveTag: ArrayList<String>?,
        negativeTag: ArrayList<String>?,
        rating: Int?
    ): List<TagItem>? {
        // A null rating counts as 0, so it falls to the negative tags.
        val str = if ((rating ?: 0) > 3) positiveTag else negativeTag
        if (!str.isNullOrEmpty()) {
            val list = arrayListOf<TagItem>()
            str.forEach {
                list.add(TagItem(it))
            }
            return list
        }
        // Null when the chosen list is null or empty, so the caller gets no empty tag list.
        return null
    }

    override suspend fun loadPage(params: PagingSource.LoadParams<Int>): Pair<Int, List<ReviewModel>?> {

        val result = ReviewsRepository.fetchReviews(
            SchemaTypes.REVIEWSPAGINATION,
            offset,
            sku,
            pageSize2
        )
        // The offset moves before the response is checked, so a failed or empty page still
        // advances: with pageSize2 null, successive loads use 0, 10, 20.
        offset += pageSize2 ?: 10
        if (result?.isSuccessful!!) {
            if (!result.body()?.data?.reviews?.reviews.isNullOrEmpty()) {
                val reviewData = arrayListOf<ReviewModel>()
                result.body()?.data?.reviews?.reviews!!.forEach {
                    reviewData.add(it.toReviewModel())
                }
                // The returned key is the offset for the next page.
                return Pair(offset, reviewData)
            }
        }
        // Reached on an unsuccessful response or when the page holds no reviews.
        return Pair(offset, null)
    }
}
