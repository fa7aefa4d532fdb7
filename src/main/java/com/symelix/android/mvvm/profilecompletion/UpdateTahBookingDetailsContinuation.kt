/*
 * Sends edited booking details for the cart id stored in AppPreferences and hands the repository
 * response to handleStatusResponse.
 */
package com.symelix.android.mvvm.profilecompletion

import com.symelix.android.mvvm.tah.booking.TahBookingRepository
import com.symelix.android.mvvm.util.helpers.AppPreferences
import java.util.HashMap

internal suspend fun ProfileCompletionViewModel.updateTahBookingDetails(
    updatedBookingDetails: HashMap<String, String>
) {
    val resp = TahBookingRepository.updateBookingDetails(
        apptId = AppPreferences.getInstance()?.getTahCartId(),
        details = updatedBookingDetails
    )
    handleStatusResponse(resp)
}
