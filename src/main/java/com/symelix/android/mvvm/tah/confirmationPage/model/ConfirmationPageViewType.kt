/*
 * Lists the four kinds of section a confirmation page can show, each wrapping one nullable model;
 * being sealed, a when over these subclasses can be exhaustive without an else branch.
 */
package com.symelix.android.mvvm.tah.confirmationPage.model

sealed class ConfirmationPageViewType{

    data class TopTitleSection(
        val topTitleSectionModel: TopTitleSectionModel?
    ) : ConfirmationPageViewType()

    data class AppointmentForSection(
        val appointmentForSectionModel: AppointmentForSectionModel?
    ) : ConfirmationPageViewType()

    data class BookingInfoSection(
        val bookingInfoModel: BookingInfoModel?
    ) : ConfirmationPageViewType()

    data class ContactUsSection(
        val tahContactUsSectionModel: ContactUsSectionModel?
    ) : ConfirmationPageViewType()
}
