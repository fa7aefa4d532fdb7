/*
 * Holds one time slot's label, remaining count and booked/selected flags, all with defaults.
 */
package com.symelix.android.mvvm.tah.bookingv2.model

data class TimeSlot(
    private val time: String? = "12:00 PM",
    private val leftSlot: Int? = 4,
    private val isFullyBooked: Boolean? = false,
    private val isSelected: Boolean? = false
)
