/*
 * Gson fills these nested classes from the occasions response by the SerializedName keys. A Kotlin
 * property can therefore be renamed without harm, but changing a key string stops that field from
 * being read. Lists are ArrayLists, so they keep the order in which the response sends them.
 */
package com.symelix.android.mvvm.occasions.model

import com.google.gson.annotations.SerializedName

/**
 * The occasions landing page: each occasion (birthday, anniversary …) with its banner, its action
 * and the coupons the user can claim for it.
 */
data class OccasionsModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("occasions")
    val occasions: ArrayList<Occasion>?
) {
    /**
     * One entry of the occasions list. Unlike its other fields, eventTitle and coupons are
     * declared non-null.
     */
    data class Occasion(
        @SerializedName("title")
        val title: String?,
        @SerializedName("event_title")
        val eventTitle: String,
        @SerializedName("image_url")
        val imageUrl: String?,
        @SerializedName("action")
        val action: Action?,
        @SerializedName("coupons")
        val coupons: ArrayList<Coupon>
    ) {
        /**
         * Text and brand for the occasion's button, both nullable and both kept as raw strings.
         */
        data class Action(
            @SerializedName("text")
            val text: String?,
            @SerializedName("brand")
            val brand: String?
        )

        /**
         * isClaimed is a plain Boolean, while expiryDate, validity and claimedText stay as the
         * strings that were sent; no date parsing happens here.
         */
        data class Coupon(
            @SerializedName("code")
            val code: String?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("expiry_date")
            val expiryDate: String?,
            @SerializedName("validity")
            val validity: String?,
            @SerializedName("is_claimed")
            val isClaimed: Boolean,
            @SerializedName("claimed_text")
            val claimedText: String?,
            @SerializedName("discount_formatted")
            val discountFormatted: DiscountFormatted?
        ) {
            /**
             * A discount the server has already formatted, kept as a value string and a label
             * string.
             */
            data class DiscountFormatted(
                @SerializedName("value")
                val value: String?,
                @SerializedName("label")
                val label: String?
            )
        }
    }
}
