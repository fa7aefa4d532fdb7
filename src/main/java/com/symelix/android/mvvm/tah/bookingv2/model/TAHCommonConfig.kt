/*
 * Groups the cart, address, confirmation and terms configurations into one Parcelable that is
 * filled from JSON through the @SerializedName keys. For each of the four parts in turn,
 * writeToParcel emits an int flag: 0 for null, or 1 followed by that part's own parcel data.
 * createFromParcel reads the flags and delegates to each part's creator in the same order.
 * Changing the order on one side only would make the later parts read the wrong bytes.
 */
package com.symelix.android.mvvm.tah.bookingv2.model

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.tah.confirmationPage.model.BookingConfirmationPage
import com.google.gson.annotations.SerializedName

data class TAHCommonConfig(
    @SerializedName("booking_cart_page")
    var bookingCartPage: TAHBookingPageConfig?,
    @SerializedName("booking_address_page")
    var bookingAddressPage: TAHAddressPageConfig?,
    @SerializedName("booking_confirmation_page")
    var bookingConfirmationPage: BookingConfirmationPage?,

    @SerializedName("terms_and_condition")
    var termsAndConditions: TermsAndConditionsModel?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy lets the null check smart-cast the mutable property; the same pattern
        // repeats for the next three parts.
        val bookingCartPage = this.bookingCartPage
        if (bookingCartPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bookingCartPage.writeToParcel(parcel, flags)
        }

        val bookingAddressPage = this.bookingAddressPage
        if (bookingAddressPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bookingAddressPage.writeToParcel(parcel, flags)
        }

        val bookingConfirmationPage = this.bookingConfirmationPage
        if (bookingConfirmationPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bookingConfirmationPage.writeToParcel(parcel, flags)
        }

        val termsAndConditions = this.termsAndConditions
        if (termsAndConditions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            termsAndConditions.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TAHCommonConfig> {
        override fun createFromParcel(source: Parcel): TAHCommonConfig {
            // Declared without values and each assigned exactly once below, which keeps the read
            // order visible in one block.
            val bookingCartPage: TAHBookingPageConfig?
            val bookingAddressPage: TAHAddressPageConfig?
            val bookingConfirmationPage: BookingConfirmationPage?
            val termsAndConditions: TermsAndConditionsModel?

            bookingCartPage =
                if (source.readInt() == 0) null else TAHBookingPageConfig.createFromParcel(source)
            bookingAddressPage =
                if (source.readInt() == 0) null else TAHAddressPageConfig.createFromParcel(source)
            // BookingConfirmationPage is read through its CREATOR by name, while the other parts
            // are read by calling createFromParcel on the type name.
            bookingConfirmationPage =
                if (source.readInt() == 0) null else BookingConfirmationPage.CREATOR.createFromParcel(
                    source
                )
            termsAndConditions =
                if (source.readInt() == 0) null else TermsAndConditionsModel.createFromParcel(source)

            return TAHCommonConfig(
                bookingCartPage,
                bookingAddressPage,
                bookingConfirmationPage,
                termsAndConditions
            )
        }

        override fun newArray(size: Int): Array<TAHCommonConfig?> {
            return arrayOfNulls(size)
        }
    }
}
