/*
 * Describes one gift wrap option, with var fields so its selection state can change in place.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel

data class GiftWrapListModel(
    var imgSrc: String?,

    var hasSelected: Boolean?,

    var name: String?,

    var id: Int?,
)
