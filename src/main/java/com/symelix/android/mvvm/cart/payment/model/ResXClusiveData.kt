/*
 * Carries the rewards-points state of a payment response; Gson fills each field from its
 * snake_case key, and all are nullable, so a missing key gives null, not a default.
 */
package com.symelix.android.mvvm.cart.payment.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Two names differ from their keys: icon reads applied_icon and isCouponApplied reads
 * coupon_applied, so renaming a property must keep its SerializedName value.
 */
@Parcelize
data class ResXClusiveData(
    @SerializedName("is_applied") var isApplied: Boolean?,
    @SerializedName("total_points_label") var totalPointsLabel: String?,
    @SerializedName("total_points") var totalPoints: String?,
    @SerializedName("redeem_points") var redeemPoints: String?,
    @SerializedName("redeem_points_label") var redeemPointsLabel: String?,
    @SerializedName("subtitle") var subtitle: String?,
    @SerializedName("info") var info: String?,
    @SerializedName("applied_icon") var icon: String?,
    @SerializedName("coupon_applied") var isCouponApplied: Boolean?,
    @SerializedName("is_applicable") var isApplicable: Boolean?,
    @SerializedName("formatted_total_points") var formattedTotalPoints: String?,
    @SerializedName("formatted_redeem_points") var formattedRedeemPoints: String?,
) : Parcelable
