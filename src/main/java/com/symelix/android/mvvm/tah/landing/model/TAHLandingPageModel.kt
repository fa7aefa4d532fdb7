/*
 * Holds the seven sections of one page payload, each a nullable object that Gson fills from the
 * JSON key named in its SerializedName annotation.
 */
package com.symelix.android.mvvm.tah.landing.model

import com.google.gson.annotations.SerializedName

/**
 * Every section defaults to null, so a key missing from the JSON leaves that section null and
 * callers must null-check it before use.
 */
data class TAHLandingPageModel(
    @SerializedName("tah_content")
    var tahContent: TAHContentModel? = null,
    @SerializedName("tah_faq")
    var tahFaq: TAHFaqModel? = null,
    @SerializedName("tah_review")
    var tahReview: TAHReviewModel? = null,
    @SerializedName("tah_category")
    var tahCategory: TAHCategoryModel? = null,
    @SerializedName("tah_viewall")
    var tahViewAll: ViewAllModel? = null,
    @SerializedName("tah_banner")
    var tahBanner: ItemModel? = null,
    @SerializedName("tah_steps")
    var tahSteps: StepsModel? = null
)
