/*
 * Maps a JSON object of confirmation-page labels onto Kotlin fields through Gson's SerializedName
 * keys, and makes the result Parcelable so Android can flatten it into a Parcel and rebuild it.
 * writeToParcel writes the sixteen values in declaration order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two must stay aligned.
 */
package com.symelix.android.mvvm.tah.confirmationPage.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BookingConfirmationPage(
    @SerializedName("btn_label_continue")
    var btnLabelContinue: String?,
    @SerializedName("btn_myself")
    val btnMyself: String?,
    @SerializedName("btn_someone_else")
    val btnSomeoneElse: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("label_booking_details")
    val labelBookingDetails: String?,
    @SerializedName("label_call")
    val labelCall: String?,
    @SerializedName("label_chat")
    val labelChat: String?,
    @SerializedName("label_contact_us")
    val labelContactUs: String?,
    @SerializedName("label_help_us")
    val labelHelpUs: String?,
    @SerializedName("label_thank_you")
    val labelThankYou: String?,
    @SerializedName("label_this_information")
    val labelThisInformation: String?,
    @SerializedName("label_whatsapp")
    val labelWhatsapp: String?,
    @SerializedName("label_will_bring")
    val labelWillBring: String?,
    @SerializedName("options")
    val options: List<String>?,
    @SerializedName("title")
    val title: String?
) : Parcelable {
    /**
     * Reads fields by position: fourteen strings, then the options list, then title; adding,
     * removing or reordering a field here without the same change in writeToParcel shifts every
     * later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(btnLabelContinue)
        parcel.writeString(btnMyself)
        parcel.writeString(btnSomeoneElse)
        parcel.writeString(description)
        parcel.writeString(label)
        parcel.writeString(labelBookingDetails)
        parcel.writeString(labelCall)
        parcel.writeString(labelChat)
        parcel.writeString(labelContactUs)
        parcel.writeString(labelHelpUs)
        parcel.writeString(labelThankYou)
        parcel.writeString(labelThisInformation)
        parcel.writeString(labelWhatsapp)
        parcel.writeString(labelWillBring)
        // options takes the fifteenth slot as a string list, matching createStringArrayList in the
        // constructor; a null list comes back as null.
        parcel.writeStringList(options)
        parcel.writeString(title)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookingConfirmationPage> {
            override fun createFromParcel(parcel: Parcel): BookingConfirmationPage {
                return BookingConfirmationPage(parcel)
            }

            override fun newArray(size: Int): Array<BookingConfirmationPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
