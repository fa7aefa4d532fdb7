/*
 * Groups the optional values for a gift wrap section. These are titles, first-order and checkbox
 * flags, the list of wrap options, shaya title, image and logo, and the recipient name with a
 * personal message.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel

data class GiftwrapModel(
    val widgetTitle: String?,
    val subTitle: String?,
    val isFirstGiftOrder: Boolean?,
    val isGiftBoxChecked: Boolean?,
    val giftwrap: List<GiftWrapListModel>?,
    val shayaTitle: String?,
    val shayaGiftwrapImg: String?,
    val shayaLogo: String?,
    val recipientName: String?,
    val personalMessage: String?,
    val isGiftWrapBoxChecked: Boolean?,
)
