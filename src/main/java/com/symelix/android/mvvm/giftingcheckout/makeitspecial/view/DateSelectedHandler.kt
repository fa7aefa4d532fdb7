package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.preferredMsgDeliveryStaticData
import com.symelix.android.mvvm.util.ignoreTrackingEventAlt
import com.symelix.android.mvvm.util.showFragmentToast

/**
 * Applies a picked date to the view model and reconciles the time slot state.
 */
internal class DateSelectedHandler(
    private val fragment: MakeItSpecialFragment,
    private val data: preferredMsgDeliveryStaticData?
) : (String, Int, Int, Int) -> Unit {
    override fun invoke(date: String, year: Int, month: Int, day: Int) {
        ignoreTrackingEventAlt("jordan_jordan", " date1 : $date")
        // Picking the current date again changes no state and sends no tracking.
        if (fragment.getViewModel().dateTextState.value != date) {
            fragment.getViewModel().dateTextState.value = date
            fragment.getViewModel().setSelectedMonth(day)
            fragment.getViewModel().setSelectedDay(month)
            fragment.getViewModel().setSelectedYear(year)
            fragment.getViewModel().trackGiftPageView()
            fragment.getViewModel().trackDateSelection()
            ignoreTrackingEventAlt(
                "jordan_jordan",
                " date2 : ${fragment.getViewModel().dateTextState.value}"
            )

            // When the date equals getFormattedDateTime(), the earlier time choice is reset
            // (slider index and count to -1) and the user is asked to pick a time.
            if (fragment.getViewModel().dateTextState.value ==
                fragment.getViewModel().getFormattedDateTime()
            ) {
                fragment.getViewModel().timeTextState.value = "Time"
                fragment.getViewModel().sliderIndexState.value = -1
                fragment.getViewModel().sliderCountState.value = -1
                fragment.showFragmentToast("Please Select Time to continue")
            } else {
                // Otherwise a chosen slot is re-read from timeSlot; null data, list or entry falls
                // back to "09:00 AM".
                if (fragment.getViewModel().sliderIndexState.value != -1) {
                    fragment.getViewModel().timeTextState.value = if (data != null) {
                        data.timeSlot?.get(
                            fragment.getViewModel().sliderIndexState.value
                        ) ?: "09:00 AM"
                    } else {
                        "09:00 AM"
                    }
                }
            }
        }
    }
}
