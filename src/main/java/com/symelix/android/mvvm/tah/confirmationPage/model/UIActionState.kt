package com.symelix.android.mvvm.tah.confirmationPage.model

/**
 * Updates the confirmation page makes in place; the page redraws only the item at position.
 */
sealed class UIActionState {
    data class UpdateAppointmentForSection(val position: Int) : UIActionState()
}
