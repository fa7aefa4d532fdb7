/*
 * Carries a booking-confirmation response and moves it across Android Parcel boundaries. The
 * parcel constructor rebuilds an instance by reading fields in exactly the order writeToParcel
 * writes them, and hands the nested appointment details, customer info, each product and the
 * status to their own Parcelable code. Booleans travel as ints, so field order or type changes
 * must be made in both methods together.
 */
package com.symelix.android.mvvm.tah.bookingDetailsv2.model

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.tah.bookingv2.model.TAHCustomerInfo
import com.google.gson.annotations.SerializedName

data class ResConfirmBooking(
    private val allow_add_date: Boolean,
    @SerializedName("appointment_details")
    val appointmentDetails: ResAppointmentDetails,
    @SerializedName("customer_info")
    val customerInfo: TAHCustomerInfo,
    private val otp_verification_required: Boolean,
    @SerializedName("products")
    val products: List<ResProduct>?,
    val status: Status,
    private val subcity: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        ResAppointmentDetails.CREATOR.createFromParcel(parcel),
        TAHCustomerInfo.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else mutableListOf<ResProduct>().apply {
            repeat(parcel.readInt()) {
                add(ResProduct.CREATOR.createFromParcel(parcel))
            }
        },
        Status.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (allow_add_date) 1 else 0)
        appointmentDetails.writeToParcel(parcel, flags)
        customerInfo.writeToParcel(parcel, flags)
        parcel.writeInt(if (otp_verification_required) 1 else 0)
        // For two products this writes 1, then 2, then both products; for null it writes only 0.
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach { it.writeToParcel(parcel, flags)
            }
        }
        status.writeToParcel(parcel, flags)
        parcel.writeString(subcity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResConfirmBooking> {
        override fun createFromParcel(parcel: Parcel): ResConfirmBooking {
            return ResConfirmBooking(parcel)
        }

        override fun newArray(size: Int): Array<ResConfirmBooking?> {
            return arrayOfNulls(size)
        }
    }
}
