/*
 * Holds one occasion choice: its name, selected flag, code, date and otherOccasionMessage. All
 * fields are var so they can be updated in place.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel

data class OccasionListModel(
    var occasion: String?,

    var selected: Boolean?,

    var code: String?,

    var occasionDate: String?,

    var otherOccasionMessage: String?,
)
