/*
 * Describes one cart item's delivery choice: its position in the list, product and engraving data,
 * and the offered date slots. It also keeps whether it was preferred initially, whether the edd
 * option is selected, and the edd date, formatted date and time texts.
 */
package com.symelix.android.mvvm.giftingcheckout.model

import com.symelix.android.models.ProductDetailModel.CartEngraveModel

data class DeliveryDetailsData constructor(
    var positionInList: Int,
    var itemId: String,
    var sku: String,
    var name: String?,
    var fastestDeliveryDate: String?,
    var shipping_date: String?,
    var size: String?,
    var qty: Int,
    var image: String?,
    var engravable: Boolean,
    var engrave_info: Array<CartEngraveModel>,

    var isPreferredInitally: Boolean,
    var availableDateSlots: ArrayList<AvailableDates>,
    var isEddSelected: Boolean,
    var eddDateString: String?,
    var eddDateStringFormatted: String?,
    var eddTimeString: String?
)
