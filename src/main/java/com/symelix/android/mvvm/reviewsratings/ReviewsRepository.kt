/*
 * Builds a query string for one product's reviews and sends it through getApi().getReviews,
 * returning the raw Retrofit response without parsing or checking it. fetchReviews is the public
 * entry point. It picks one of three query shapes by SchemaTypes and fills in sku, offset and
 * limit, so callers must check success and read the body themselves.
 */
package com.symelix.android.mvvm.reviewsratings

import com.symelix.android.mvvm.common.getApi
import com.symelix.android.mvvm.reviewsratings.model.apimodel.ReviewsDataModel
import com.symelix.android.mvvm.reviewsratings.model.uimodel.SchemaTypes
import retrofit2.Response

object ReviewsRepository {

    /**
     * Every branch fills the three %s slots in the order sku, offset, limit; String.format writes
     * a null limit as the text "null".
     */
    private fun buildQuery(
        types: SchemaTypes,
        offset: Int,
        sku: String,
        limit: Int?
    ) = when (types) {
        // Same fields as pagination except withMedia:true, which asks the API for reviews with
        // media, and positiveTags/negativeTags are requested besides the arrays.
        SchemaTypes.ONLYIMAGES -> String.format(
            "query{kdi_getReviews(category:product, approveStatus:1, resourceId:\"%s\",offset:%s, limit:%s, withMedia:true){ reviews {verifiedPurchase id rating comment age images{url reviewId imageId}reviewTags{positiveTags positiveTagsArray negativeTagsArray negativeTags} reviewer{aliasNickname}}}}",
            sku, offset, limit
        )
        SchemaTypes.REVIEWSPAGINATION -> String.format(
            "query{kdi_getReviews(category:product, approveStatus:1,resourceId:\"%s\",offset:%s, limit:%s){reviews {verifiedPurchase id rating comment age images{url reviewId imageId}reviewTags{positiveTagsArray negativeTagsArray} reviewer{aliasNickname}}}}",
            sku, offset, limit
        )
        // This shape also asks for count, totalImagecount, averageRating, top-level tag arrays,
        // review category and each image's res_url.
        SchemaTypes.REVIEWSWITHIMAGESPDPAGE -> String.format(
            "query{kdi_getReviews(category:product, approveStatus:1,resourceId:\"%s\",offset:%s, limit:%s){count totalImagecount averageRating  positiveTagsArray negativeTagsArray reviews {verifiedPurchase id rating comment age category images{url res_url reviewId imageId}reviewTags{positiveTagsArray negativeTagsArray} reviewer{aliasNickname}}}}",
            sku, offset, limit
        )
    }

    suspend fun fetchReviews(
        types: SchemaTypes,
        offset: Int,
        sku: String,
        limit: Int?
    ): Response<ReviewsDataModel> {
        // Suspending call, so it must run inside a coroutine; failures surface through the
        // Response or thrown exceptions, not here.
        return getApi().getReviews(buildQuery(types, offset, sku, limit))
    }
}
