/*
 * Holds a chosen and a possible delivery date, each raw and formatted, with its time; every field
 * may be null.
 */
package com.symelix.android.mvvm.giftingcheckout.model

data class DateAndTimeData(
    var selectedDate: String? = null,
    var selectedDateFormatted: String? = null,
    var selectedTime: String? = null,
    var possibleDate: String? = null,
    var possibleDateFormatted: String? = null,
    var possibleTime: String? = null
)
