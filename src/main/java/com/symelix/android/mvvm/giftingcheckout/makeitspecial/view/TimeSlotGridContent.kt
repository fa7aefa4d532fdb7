/*
 * Builds one lazy grid cell per time slot and decides, cell by cell, whether it can be chosen. If
 * calendar's date equals the ViewModel's selected date, a slot is enabled only when it lies more
 * than maxGapMinutes (15 if null) after calendar's time. On other dates all slots are enabled, and
 * the first is preselected when none is chosen. Selection goes back to the ViewModel through
 * renderTimeSlotItem's lambda.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.symelix.android.mvvm.util.ignoreTrackingEventAlt
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

// TimeSlot grid content lambda
class TimeSlotGridContent(
    private val timeSlots: ArrayList<String>,
    private val calendar: Calendar,
    private val fragment: MakeItSpecialFragment,
    private val maxGapMinutes: String?
) : (LazyGridScope) -> Unit {
    /**
     * With an empty timeSlots no cell is added, so the timeSlots[0] read below never runs on an
     * empty list.
     */
    override fun invoke(gridScope: LazyGridScope) {
        timeSlots.forEachIndexed { index, timeSlot ->
            gridScope.item {

                var isSlotDisabled = true
                val year = calendar.get(
                    android.icu.util.Calendar.YEAR
                )
                val month = calendar.get(
                    android.icu.util.Calendar.MONTH
                )
                val day = calendar.get(
                    android.icu.util.Calendar.DAY_OF_MONTH
                )
                // The calendar's date, with Calendar's zero-based month, is compared as a
                // formatDate string against the ViewModel's selectedDate.
                val selectedDate: String =
                    fragment.formatDate(year, month, day)
                val currentDate =
                    fragment.callGetViewModel().selectedDate.value
                if (currentDate == selectedDate) {
                    // Formatting and reparsing with hh:mm a drops the date and the seconds, so
                    // both times compare by hour and minute alone; 10:07:42 becomes 10:07 AM.
                    val currentTimeString = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(calendar.time)

                    val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
                    val stringCurrentTime = sdf.parse(currentTimeString)
                    // Each slot must parse as hh:mm a in the default locale, or parse throws
                    // ParseException.
                    val stringGridTime = sdf.parse(timeSlot)

                    val calendarTime = Calendar.getInstance()
                    calendarTime.time = stringCurrentTime

                    val calendarGridTime = Calendar.getInstance()
                    calendarGridTime.time = stringGridTime

                    //If you're you are selecting today's date so below logic is used for enable and disable current time-gap selection
                    when {
                        calendarTime.timeInMillis.compareTo(calendarGridTime.timeInMillis) < 0 -> {
                            ignoreTrackingEventAlt(
                                "Jordan_Jordan",
                                "$currentTimeString is less than $timeSlot"
                            )

                            val simpleDateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
                            val stringCurrentTime = simpleDateFormat.parse(currentTimeString)
                            val stringGridTime = simpleDateFormat.parse(timeSlot)

                            val difference = abs(stringCurrentTime.time - stringGridTime.time)
                            val diffHours = difference / (60 * 60 * 1000)
                            // With maxGapMinutes null and the time 10:07 AM: slot 10:30 AM is 0 h
                            // 23 min, and 23 > 15 enables it; 10:20 AM is 13 min and stays
                            // disabled; 11:10 AM is 1 h and is enabled.
                            val diffMinutes = difference % (60 * 60 * 1000) / (60 * 1000)

                            if (diffHours.toInt() == 0) {
                                // The test is strictly greater, so a gap of exactly maxGapMinutes
                                // stays disabled; non-numeric text makes toInt throw
                                // NumberFormatException.
                                if (diffMinutes.toInt() > (maxGapMinutes ?: "15").toInt()) {
                                    isSlotDisabled = false
                                }
                            } else {
                                isSlotDisabled = false
                            }
                        }

                        // Slots earlier than or equal to the current time keep isSlotDisabled
                        // true; these branches only call ignoreTrackingEventAlt.
                        calendarTime.timeInMillis.compareTo(calendarGridTime.timeInMillis) > 0 -> {
                            ignoreTrackingEventAlt(
                                "Jordan_Jordan",
                                "$currentTimeString is greater than $timeSlot"
                            )
                        }

                        else -> {
                            ignoreTrackingEventAlt(
                                "Jordan_Jordan",
                                "$currentTimeString is equal to $timeSlot"
                            )
                        }
                    }
                } else {
                    // For later dates, show the first time slot as selected and enable all slots
                    if (fragment.callGetViewModel().selectedItemIndexState.value == -1) {
                        // Because of the -1 guard, only the first cell to run this makes the
                        // choice; later cells then see 0 and skip it.
                        fragment.callGetViewModel().selectedItemState.value = timeSlots[0]
                        fragment.callGetViewModel().selectedItemIndexState.value = 0
                        fragment.callGetViewModel().selectedTimeSlotIndexState.value = 0
                    }
                    isSlotDisabled = false
                }

                fragment.renderTimeSlotItem(
                    isSlotDisabled,
                    index,
                    timeSlot,
                ) {
                    // The slot becomes the chosen time; selectedItemState keeps its earlier value.
                    fragment.callGetViewModel().selectedTimeSlotIndexState.value = index
                    fragment.callGetViewModel().selectedTimePosition.value = index
                    // Stores the slot text as listed, e.g. 10:30 AM, next to the index written to
                    // both index states.
                    fragment.callGetViewModel().selectedTime.value = timeSlot
                }
            }
        }
    }

}
