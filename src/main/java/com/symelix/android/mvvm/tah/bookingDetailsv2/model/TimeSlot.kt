/*
 * Holds a time slot's id, times, slot count and availability, each with a default.
 */
package com.symelix.android.mvvm.tah.bookingDetailsv2.model

data class TimeSlot(
    private var available_slots : Int =0,
    private var end_time : String ="",
    private var id : Int=0,
    private var is_available : Boolean=false,
    private var start_time : String=""
)
