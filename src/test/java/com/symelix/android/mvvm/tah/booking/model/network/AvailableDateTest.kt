/*
 * Checks that AvailableDate, read by Gson with nested tags and time slots, keeps every field when
 * written to a Parcel and read back. Filled, empty-list and all-default dates are all checked.
 */
package com.symelix.android.mvvm.tah.booking.model.network

import android.app.Application
import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AvailableDateTest {

    /**
     * dataAvail of 0 after reading shows that createFromParcel consumed exactly what writeToParcel
     * wrote.
     */
    private fun roundTrip(date: AvailableDate): AvailableDate {
        val parcel = Parcel.obtain()
        date.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return AvailableDate.createFromParcel(parcel).also { assertEquals(0, parcel.dataAvail()) }
    }

    @Test
    fun bookingDateJsonSurvivesParcel() {
        // The JSON key end_time fills closeTime. Tag fields are left out of the slot's tag so that
        // those nulls are parcelled as well.
        val date = Gson().fromJson("""{"date":"2026-12-18","formatted_date":"18 Dec","is_available":true,
            "is_holiday":false,"available_slots":4,"max_designs":6,"day":"Fri",
            "tag":{"from":1,"to":3,"text":"Fast filling","text_colour":"#fff","bg_colour":"#c00"},
            "time_slots":[{"id":7,"is_available":true,"start_time":"11:00","end_time":"13:00",
            "available_slots":2,"available_designs_count":1,"available_designs":[5],
            "tag":{"from":1,"to":2,"text":"Last slot"}}]}""", AvailableDate::class.java)
        // isSelected is not in the JSON and reads as false.
        assertEquals(false, date.isSelected)
        assertEquals("13:00", date.timeSlots!!.single().closeTime)
        // Setting it to true makes the parcel carry a value other than the default.
        date.isSelected = true
        assertEquals(date, roundTrip(date))
    }

    @Test
    fun emptyDateSurvivesParcel() {
        // An empty time-slot list and a null isSelected must survive as they are, not turn into
        // each other's defaults.
        val date = AvailableDate(timeSlots = emptyList(), isSelected = null)
        assertEquals(date, roundTrip(date))
        assertEquals(AvailableDate(), roundTrip(AvailableDate()))
    }
}
