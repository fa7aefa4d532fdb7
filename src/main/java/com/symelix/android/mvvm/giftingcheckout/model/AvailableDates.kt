/*
 * Holds one offered delivery date with its time slot strings; the slot list may be null.
 */
package com.symelix.android.mvvm.giftingcheckout.model

data class AvailableDates(
    var date: String,
    var timeSlots: ArrayList<String>?
)
