/*
 * Date-picker callback that copies a newly picked date and its year, month and day into the
 * fragment's view model. It then fires the page-view and date-selection tracking and reconciles
 * the time selection against that date. Picking the date that is already selected only logs the
 * first debug event.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.preferredMsgDeliveryStaticData
import com.symelix.android.mvvm.util.ignoreTrackingEventAlt
import com.symelix.android.mvvm.util.showFragmentToast

internal class DateSelectedHandler(
    private val fragment: MakeItSpecialFragment,
    private val data: preferredMsgDeliveryStaticData?
) : (String, Int, Int, Int) -> Unit {
    override fun invoke(date: String, year: Int, month: Int, day: Int) {
        ignoreTrackingEventAlt("jordan_jordan", " date1 : $date")
        // Skipping an unchanged date keeps the tracking calls and the time reset from repeating.
        if (fragment.getViewModel().selectedDate.value != date) {
            fragment.getViewModel().selectedDate.value = date
            fragment.getViewModel().selectedMonth = month
            fragment.getViewModel().selectedDay = day
            fragment.getViewModel().selectedYear = year
            fragment.getViewModel().trackGiftPageView()
            fragment.getViewModel().trackDateSelection()
            ignoreTrackingEventAlt(
                "jordan_jordan",
                " date2 : ${fragment.getViewModel().selectedDate.value}"
            )

            // When the picked date equals the view model's formattedDateTime, the time, slot
            // position and slider count are reset to "Time", -1 and -1, so the user must pick a
            // time again. Otherwise a chosen slot (position not -1) is re-read from data's
            // timeSlot, with "09:00 AM" used when data is null or the lookup yields null.
            if (fragment.getViewModel().selectedDate.value ==
                fragment.getViewModel().formattedDateTime
            ) {
                fragment.getViewModel().selectedTime.value = "Time"
                fragment.getViewModel().selectedTimePosition.value = -1
                fragment.getViewModel().sliderCountState.value = -1
                fragment.showFragmentToast("Please Select Time to continue")
            } else {
                if (fragment.getViewModel().selectedTimePosition.value != -1) {
                    fragment.getViewModel().selectedTime.value = if (data != null) {
                        data.timeSlot?.get(
                            fragment.getViewModel().selectedTimePosition.value
                        ) ?: "09:00 AM"
                    } else {
                        "09:00 AM"
                    }
                }
            }
        }
    }
}
