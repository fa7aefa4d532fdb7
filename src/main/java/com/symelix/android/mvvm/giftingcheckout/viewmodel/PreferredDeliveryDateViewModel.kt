/*
 * Turns a list of available day strings, restored from a saved Bundle, into the days to show as
 * disabled: every day between the first and last entries that is not itself in the list.
 * restoreState must run first to fill the list, and refreshDisabledDates then computes and caches
 * the result for getDisabledDateCalendars. The helpers parse yyyy-MM-dd strings and convert
 * between Date and Calendar in the device's default time zone.
 */
package com.symelix.android.mvvm.giftingcheckout.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class PreferredDeliveryDateViewModel(application: Application) :
    BaseViewModel2(application) {

    private var availableDates: ArrayList<String>? = null
    private var selectedDate: String? = null
    private var disabledDateCalendars: ArrayList<Calendar>? = null

    fun getAvailableDates(): ArrayList<String>? = availableDates

    fun getDisabledDateCalendars(): ArrayList<Calendar>? = disabledDateCalendars

    @Throws(ParseException::class)
    fun refreshDisabledDates() {
        disabledDateCalendars = computeDisabledDates()
    }

    /**
     * Walks one day at a time from the first parsed entry to the last, adding each day not found
     * in the list. It expects at least one entry, since index 0 is read directly, and entries in
     * ascending order. Example: entries D, D+2 and D+3 give one disabled day, D+1.
     */
    @Throws(ParseException::class)
    fun computeDisabledDates(): ArrayList<Calendar> {
        val disabledDateCalendars =
            ArrayList<Calendar>()
        val availableDatesList = ArrayList<Date?>()
        availableDates?.forEach {
            val availableDate = parseDate(dateString = it)
            availableDatesList.add(availableDate)
        }
        val firstDate = availableDatesList[0]
        val toDate = availableDatesList[availableDatesList.size - 1]
        if (firstDate != null && toDate != null) {
            var fromDate: Date = firstDate
            while (fromDate.compareTo(toDate) != 0) {
                if (!availableDatesList.contains(fromDate)) {
                    val calendar = toCalendar(date = fromDate)
                    disabledDateCalendars.add(calendar)
                }
                fromDate = addDays(fromDate, 1)
            }
        }
        return disabledDateCalendars
    }

    fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // These keys must match the ones used when saving. The selected date falls back to an
            // empty string when its key is missing.
            availableDates =
                savedInstanceState.getStringArrayList("available_date_calendar")
            selectedDate =
                savedInstanceState.getString("selected_date",
                    "")
        }
    }

    fun addDays(date: Date, daysToAdd: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DATE, daysToAdd)
        return calendar.time
    }

    @Throws(ParseException::class)
    fun parseCalendar(dateString: String): Calendar? {
        val date = parseDate(dateString)
        if (date != null) {
            return toCalendar(date)
        }
        return null
    }

    @Throws(ParseException::class)
    fun parseDate(dateString: String): Date? {
        @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat("yyyy-MM-dd")
        return format.parse(dateString)
    }

    fun toCalendar(date: Date): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }


}
