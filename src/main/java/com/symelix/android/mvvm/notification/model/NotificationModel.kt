/*
 * Gson-mapped model of a notifications response: a header text plus a list of notifications, each
 * holding banners. Every banner carries targets for a listing page, a landing page and a product
 * detail page. JSON keys come from SerializedName where given, and otherwise from the property
 * names exactly as written, such as page_type. notifications is a var, so the list can be replaced
 * after parsing.
 */
package com.symelix.android.mvvm.notification.model

import com.google.gson.annotations.SerializedName

data class NotificationModel(
    @SerializedName("header_text")
    val headerText: String,
    var notifications: ArrayList<NotificationTypeModel>?,
) {
    data class NotificationTypeModel(
        val id: Int,
        val type: String?,
        val header: String?,
        val subject: String?,
        val time: String?,
        private val validity: String?,
        val brand: String?,
        val banners: ArrayList<NotificationBannerModel>,
    ) {
        data class NotificationBannerModel(
            @SerializedName("target_type") val targetType: String,
            @SerializedName("banner_image") val bannerImage: String,
            @SerializedName("banner_width") val bannerWidth: Int,
            @SerializedName("banner_height") val bannerHeight: Int,
            @SerializedName("screen_title") val screenTitle: String,
            val listing: NotificationListingPage,
            val landing: NotificationLandingPage,
            val pdp: NotificationPDPage,
        ) {

            /**
             * The private name is still filled by Gson and used by the generated equals, hashCode
             * and toString, but code outside this class cannot read it.
             */
            data class NotificationPDPage(
                val sku: String,
                private val name: String
            )

            /**
             * filters and filterIds are separate, independently nullable lists. Values in params
             * may be null.
             */
            data class NotificationListingPage(
                val params: HashMap<String, Any?>,
                val filters: List<Int>?,
                @SerializedName("filter_ids") val filterIds: java.util.ArrayList<Int>?
            )

            data class NotificationLandingPage(
                val page_type: String,
                // The country the landing page belongs to; notifications for other countries are dropped.
                val country: String?
            )
        }
    }
}
