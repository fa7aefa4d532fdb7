package com.symelix.android.mvvm.notification.model

import com.google.gson.annotations.SerializedName

data class NotificationModel(
    @SerializedName("header_text")
    val headerText: String,
    var notifications: ArrayList<NotificationTypeModel>?,
) {
    /**
     * validity is private but, as a constructor property, still takes part in equals, hashCode,
     * toString and copy.
     */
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
            val target_type: String,
            val banner_image: String,
            val banner_width: Int,
            val banner_height: Int,
            val screen_title: String,
            val listing: NotificationListingPage,
            val landing: NotificationLandingPage,
            val pdp: NotificationPDPage,
        ) {

            /**
             * name is private but still takes part in equals, hashCode, toString and copy.
             */
            data class NotificationPDPage(
                val sku: String,
                private val name: String
            )

            /**
             * filters and filter_ids are separate, independently nullable lists. Values in params
             * may be null.
             */
            data class NotificationListingPage(
                val params: HashMap<String, Any?>,
                val filters: List<Int>?,
                val filter_ids: java.util.ArrayList<Int>?
            )

            data class NotificationLandingPage(val page_type: String)
        }
    }
}
