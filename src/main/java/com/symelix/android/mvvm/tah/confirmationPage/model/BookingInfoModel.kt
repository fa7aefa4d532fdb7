/*
 * Groups a booking's header, product list, and timing and location texts; all nullable.
 */
package com.symelix.android.mvvm.tah.confirmationPage.model

data class BookingInfoModel(
    val header: String?,
    val productList: ArrayList<ProductDetailsModel>?,
    val bookingDetailHeader: String?,
    val timingInfo: String?,
    val locationInfo: String?
)
