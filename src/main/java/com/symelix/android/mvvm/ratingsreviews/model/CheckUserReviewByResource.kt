/*
 * Gson target for availableResourceIds, a map from resource id to a boolean flag.
 */
package com.symelix.android.mvvm.ratingsreviews.model

import com.google.gson.annotations.SerializedName

data class CheckUserReviewByResource(
    @SerializedName("availableResourceIds")
    val availableResourceIds: HashMap<String, Boolean>
)
